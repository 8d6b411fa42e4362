/*
 * Bitmap and profile-display helpers. They cover sample-size calculation and bounded decoding of
 * image files, a compress-to-file step that also recycles its input, a filler that puts user
 * details into text views and an avatar, and intents that open this app's system settings pages.
 * getSmallBitmap and the private genBitmap both decode in two passes: the first reads only the
 * bounds, the second decodes with inSampleSize set.
 */
package com.melbetix.dicooker.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitUtils {
	/**
	 * Returns the smaller of the rounded height and width ratios. For example, a source 1000 high
	 * and 800 wide with 200x200 requested gives ratios 5 and 4, so 4. Returns 1 when neither side
	 * exceeds the request.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
											int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {// 如果图片的宽高比要求的宽高大
			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 *
	 * 质量压缩，把图片保存为临时文件。
	 *
	 */
	public static File compressImage(Bitmap bitmap) {

		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		// The file name is the current time to the second, so two calls within the same second
		// write to the same file.
		String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date(System.currentTimeMillis()));
		File tempFile = new File(Environment.getExternalStorageDirectory(),
				fileName + ".png");// 创建临时文件
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(tempFile);
			try {
				fos.write(baos.toByteArray());
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// The input bitmap is recycled even when writing failed, so callers must not draw or reuse
		// it after this call. The file object is returned either way.
		recycleBitmap(bitmap);
		return tempFile; // 最后返回临时文件对象
	}
	public static void recycleBitmap(Bitmap... bitmaps) {

		if (bitmaps==null) {

			return;

		}

		// Null entries and already recycled bitmaps are skipped, so passing the same bitmap twice
		// does nothing extra.
		for (Bitmap bm : bitmaps) {

			if (null!=bm && !bm.isRecycled()) {

				bm.recycle();

			}

		}

	}
	public static void initData(String name, String phone, String headUrl,
								String code, TextView tv_code, TextView tv_name, TextView tv_phone,
								CircleImageView iv_head, Context ct) {
		tv_code.setText(code);
		if (name != null && name.length() > 10) {
			tv_name.setText(name.substring(0, 10) + "...");
		} else {
			tv_name.setText(name);
		}
		// 隐藏手机号中间四位
		String maskedPhone = phone.substring(0, phone.length()
				- phone.substring(3).length())
				+ "****" + phone.substring(7);
		// The prefix length is phone.length() minus the length of substring(3), which is always 3.
		// The text therefore keeps the first three characters, then four asterisks, then
		// everything from index 7, so abcdefghijk becomes abc****hijk. phone must be non-null and
		// at least 7 characters long.
		tv_phone.setText(maskedPhone);

		BitmapUtils bu = new BitmapUtils(ct);
		// 网络请求图片
		if (headUrl != null) {
			Picasso.with(ct).load(headUrl)
					.placeholder(R.drawable.normal_head) // 可选
					.error(R.drawable.normal_head)      // 可选
					.into(iv_head);
		}else {
			bu.configDefaultLoadFailedImage(R.drawable.normal_head);
		}

	}
	public static void startAppSettings(Context ct) {
		Intent intent = new Intent(
				Settings.ACTION_MANAGE_WRITE_SETTINGS);
		intent.setData(Uri.parse("package:" + ct.getPackageName()));
		ct.startActivity(intent);

	}
	/**
	 * 启动系统设置
	 *
	 */
	public static void startAppSDkSettings(Context ct) {
		Intent intent = new Intent(
				Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + ct.getPackageName()));
		ct.startActivity(intent);

	}

	/**
	 * Scales down to roughly 90 pixels on the longer side by taking the larger of the two
	 * divisions by 90. For example, 900 by 450 gives 10 and 5, so the scale is 10. Images under 90
	 * on both sides give 0, which the decoder treats as 1.
	 */
	private Bitmap genBitmap(String absolutePath) {
		BitmapFactory.Options ops = new BitmapFactory.Options();
		ops.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(absolutePath, ops);
		int imgw = ops.outWidth;
		int imgh = ops.outHeight;
		int Dy = imgh / 90;
		int Dx = imgw / 90;
		int scale = Dx < Dy ? Dy : Dx;
		ops.inSampleSize = scale;
		ops.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(absolutePath, ops);
	}
	/**
	 * 根据路径获得图片并压缩，返回bitmap用于显示
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 200, 200);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, options);
	}
}
