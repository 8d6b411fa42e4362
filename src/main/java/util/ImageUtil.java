package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageUtil {

    /**
     * Draws text onto a mutable copy of the bitmap (the bitmap itself when it is already
     * mutable). The text is centred on x with its top at y; size is in dp.
     */
    public static Bitmap drawTextToTopCenter(Context context, Bitmap bitmap, String text, int size,
                                             int color, int x, int y) {
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        new Canvas(result).drawText(text, x, y - bounds.top, paint);
        return result;
    }
}
