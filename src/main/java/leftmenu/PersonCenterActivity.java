/*
 * Fills a profile screen first from the "user_info" preferences, then refreshes the name and
 * avatar from the network. Tapping the rows opens sub-screens. The new sex comes back through
 * onActivityResult, while a new phone number is picked up from preferences in onResume. For the
 * avatar, the camera writes into a cache file through a content URI, and a gallery pick is copied
 * into a cache file; both then go through upload. The changed flag is set by each of these paths
 * and read once in finish to pick the result code.
 */
package leftmenu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.ForgetActivity;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.MyFileProvider;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.PersonBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.CircleImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;

import util.UploadUtil;

/**
 * 个人中心: avatar, name, sex and phone of the signed-in user, with entries for the avatar (camera
 * or gallery, uploaded with UploadUtil), the sex, the phone, the password and logging out.
 * PersonalFragment starts it for request 100 and gets result 50 when something changed (it reloads
 * the profile), else 100 (it refreshes the device counters).
 */
public class PersonCenterActivity extends Activity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult. PERMISSION_CAMERA belongs to the separate
     * permission-request callback.
     */
    private static final int REQUEST_SEX = 5;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int PERMISSION_CAMERA = 3;

    private CircleImageView headImage;
    private TextView tvName, tvSex, tvPhone;
    private SharedPreferences sp;
    /**
     * tag comes from preferences. Only the value "100" adds the phone to the info request and
     * prefixes the returned avatar path with the image host.
     */
    private String phone, name, sex, tag;
    /**
     * The file the camera app writes to, set in openCamera and read when REQUEST_CAMERA returns.
     */
    private File headFile;
    /**
     * Set when the sex, phone or avatar changes. finish turns it into result 50 instead of 100.
     */
    private boolean changed;
    /**
     * Loading dialog for logout, opened before the request and closed in both callbacks.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_person_center);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        // Order matters: the views must exist before setUserData fills them. getUserInfo relies on
        // sp, tag and phone, which setUserData sets.
        findById();
        setUserData();
        getUserInfo();
    }

    private void findById() {
        headImage = findViewById(R.id.iv_person_head);
        tvName = findViewById(R.id.tv_person_name);
        tvSex = findViewById(R.id.tv_person_sex);
        tvPhone = findViewById(R.id.tv_person_phone);
        findViewById(R.id.iv_personback).setOnClickListener(this);
        findViewById(R.id.rl_person_head).setOnClickListener(this);
        findViewById(R.id.rl_person_sex).setOnClickListener(this);
        findViewById(R.id.rl_person_phone).setOnClickListener(this);
        findViewById(R.id.rl_person_password).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    /**
     * Shows what "user_info" holds. UpdatephoneTwoActivity starts a new instance with the new
     * number in "backphone" (it has stored it as "phone" too).
     */
    private void setUserData() {
        sp = getSharedPreferences("user_info", MODE_PRIVATE);
        // With no stored tag the default is used, which is not "100", so both tag checks take the
        // other branch.
        tag = sp.getString("tag", "102");
        name = sp.getString("name", "");
        sex = sp.getString("sex", "男");
        String backphone = getIntent().getStringExtra("backphone");
        // The "backphone" extra wins over the stored number when present.
        phone = backphone != null ? backphone : sp.getString("phone", "");
        tvName.setText(name);
        tvSex.setText(sex);
        tvPhone.setText(phone);
        setHead(sp.getString("manageAddress", null));
    }

    private void setHead(String imagePath) {
        // isEmpty covers both null and "". Either one shows the bundled default head.
        if (!TextUtils.isEmpty(imagePath)) {
            Picasso.with(this).load(imagePath).into(headImage);
        } else {
            headImage.setImageResource(R.drawable.normal_head);
        }
    }

    /**
     * Name and avatar come from the same request PersonalFragment makes.
     */
    private void getUserInfo() {
        UserInfoBean infoBean = new UserInfoBean();
        // The phone goes into the request only for tag "100".
        if ("100".equals(tag)) {
            infoBean.setPhone(phone);
        }
        infoBean.setPlatformType(sp.getString("platformType", null));
        infoBean.setUid(sp.getString("uid", null));
        // onFailed does nothing, so the cached name and avatar simply stay on screen.
        OkHttpClient.getInstance().getNet(DicookUrl.userInfo(new Gson().toJson(infoBean), CommonUtils.getData2(this)),
                new OkHttpClient.ResultCallback<PersonBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {
                    }

                    @Override
                    public void onSuccess(PersonBean bean) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        name = bean.getData().getName();
                        tvName.setText(name);
                        String address = bean.getData().getManageAddress();
                        if (!TextUtils.isEmpty(address) && "100".equals(tag)) {
                            // The server returns a relative path for this tag. For example,
                            // "a/b.jpg" becomes imagePathUrl + "a/b.jpg". Other tags use the value
                            // as given. Neither value is written back to preferences.
                            address = DicookUrl.imagePathUrl + address;
                        }
                        setHead(address);
                    }
                });
    }

    /**
     * A screen left below while the phone was changed in another instance shows the new number
     * when it comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate. Then phone has just come from this key, or from
        // "backphone", which holds the same stored number, so nothing is marked changed.
        String current = sp.getString("phone", "");
        if (!current.equals(phone)) {
            phone = current;
            tvPhone.setText(phone);
            changed = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_personback:
                finish();
                break;
            case R.id.rl_person_head:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // Item 0 is the camera. Any other index opens the gallery picker.
                                if (which == 0) {
                                    openCamera();
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, REQUEST_GALLERY);
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.rl_person_sex:
                Intent sexIntent = new Intent(this, UpdatesexActivity.class);
                sexIntent.putExtra("sex", sex);
                sexIntent.putExtra("phone", phone);
                sexIntent.putExtra("name", name);
                startActivityForResult(sexIntent, REQUEST_SEX);
                break;
            case R.id.rl_person_phone:
                Intent phoneIntent = new Intent(this, UpdatephoneTwoActivity.class);
                // No number yet means binding one. Otherwise the existing number is being
                // replaced.
                phoneIntent.putExtra("phonestatus", TextUtils.isEmpty(phone) ? "bundphone" : "updatephone");
                phoneIntent.putExtra("sex", sex);
                phoneIntent.putExtra("name", name);
                // Started without a result. The new number is read back from preferences in
                // onResume.
                startActivity(phoneIntent);
                break;
            case R.id.rl_person_password:
                Intent passIntent = new Intent(this, ForgetActivity.class);
                passIntent.putExtra("forgetorbund", "update");
                passIntent.putExtra("wordphone", phone);
                startActivity(passIntent);
                break;
            case R.id.btn_logout:
                loginOut();
                break;
        }
    }

    private void openCamera() {
        // Without permission, the method asks for it and returns. onRequestPermissionsResult calls
        // openCamera again once it is granted, and the check then passes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        // The same file name is reused, so each photo overwrites the last one.
        headFile = new File(getCacheDir(), "head.jpg");
        Uri uri = MyFileProvider.getUriForFile(this, getPackageName() + ".fileprovider", headFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the full-size picture to the URI, since the file lives in this
        // app's private cache.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result (a cancelled request) leaves the camera unopened.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 with data carries a new sex. Cancelling leaves the old value.
        if (requestCode == REQUEST_SEX && resultCode == 5 && data != null) {
            sex = data.getStringExtra("backsex");
            tvSex.setText(sex);
            changed = true;
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the photo is in headFile rather than in data, so data is not
            // checked here.
            upload(headFile, "image/jpeg");
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied to a file, which is what UploadUtil sends.
            File file = new File(getCacheDir(), "head_pick");
            // try-with-resources closes both streams, even when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                CommonUtils.showTopToast(this, "图片读取失败");
                // Returning here keeps a partly written file from being uploaded.
                return;
            }
            // Uses the content's own MIME type when the resolver knows it, and falls back to JPEG.
            String type = getContentResolver().getType(data.getData());
            upload(file, type != null ? type : "image/jpeg");
        }
    }

    private void upload(File file, String contentType) {
        // Any exception from the upload shows a toast and leaves the avatar and changed flag as
        // they were.
        try {
            UploadUtil.upload(file, phone, contentType, DicookUrl.savePicture(),
                    SharePreUtil.GetShareString(this, "token"));
        } catch (Exception e) {
            CommonUtils.showTopToast(this, "头像上传失败");
            return;
        }
        // Skipping the memory cache matters because the file names repeat: without it, a new photo
        // in head.jpg could show the old cached image. fit and centerCrop scale the picture to
        // fill the round view.
        Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(headImage);
        changed = true;
    }

    private void loginOut() {
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(phone);
        dialog = DialogView.createLoadingDialog(this, "正在退出...");
        OkHttpClient.getInstance().getNet(DicookUrl.loginOut(new Gson().toJson(bean), CommonUtils.getData2(this)),
                new OkHttpClient.ResultCallback<CodeMessageBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {
                        DialogView.closeDialog(dialog);
                        CommonUtils.showTopToast(PersonCenterActivity.this, "退出失败,请检查网络连接");
                    }

                    @Override
                    public void onSuccess(CodeMessageBean response) {
                        DialogView.closeDialog(dialog);
                        if (response == null) {
                            return;
                        }
                        // The server's loginInfo is the string "true" on success. Any other value
                        // is shown to the user as the message.
                        String loginInfo = response.getData().getLoginInfo();
                        if ("true".equals(loginInfo)) {
                            logOut();
                        } else {
                            CommonUtils.showTopToast(PersonCenterActivity.this, loginInfo);
                        }
                    }
                });
    }

    /**
     * Forgets the session the way SplashActivity and LoginActivity read it (token, login type,
     * login flag) and starts over at the login screen.
     */
    private void logOut() {
        // The token is set to an empty string rather than removed.
        SharePreUtil.SetShareString(this, "token", "");
        // commit writes synchronously, so the cleared values are on disk before the login screen
        // reads them.
        getSharedPreferences("login_type", MODE_PRIVATE).edit().remove("loginType").commit();
        getSharedPreferences("login_info", MODE_PRIVATE).edit().putBoolean("isLogin", false).commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from the login screen
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        // Setting the result here covers every exit (the back icon, the Back key and logout),
        // since each one goes through finish.
        setResult(changed ? 50 : 100);
        super.finish();
    }
}
