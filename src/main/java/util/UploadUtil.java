/*
 * Uploads a picture file as a multipart POST together with two DES-encrypted JSON fields. One
 * field carries the phone and the file's content type, and the other carries the phone and the
 * session token. The request runs asynchronously, and the only check on its result is for an
 * invalid-token code, which sends the user to LoginActivity. Any other outcome is dropped.
 */
package util;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DefaultText;
import com.melbetix.dicooker.push.BaseApplication;

import java.io.File;

import org.apache.http.Header;

public class UploadUtil {


    public static  void upload(final File file,String phone, final String fileContentType, String newUrl,String token) throws Exception {
        // If the file is missing or empty, the method returns without sending anything or telling
        // the caller.
        if (file.exists()&&file.length()>0){
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            UserInfoBean userInfoBean=new UserInfoBean();
            userInfoBean.setPhone(phone);
            userInfoBean.setFileContentType(fileContentType);
            params.put("picture", file);
            // Both payloads are serialized with Gson and then passed through
            // SecurityHelp.desEncrypt with the same key literal. An exception thrown there
            // propagates out of upload before any request is made.
            params.put("data", SecurityHelp.desEncrypt(new Gson().toJson(userInfoBean),"DES_KEY_PLACEHOLDER"));
            UserInfoBean tokenB=new UserInfoBean();
            tokenB.setPhone(phone);
            tokenB.setToken(token);
            params.put("data2",SecurityHelp.desEncrypt(new Gson().toJson(tokenB),"DES_KEY_PLACEHOLDER"));

            client.addHeader("user-agent","android");

            client.post(newUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode,  Header[] headers, byte[] responseBody) {//请求成功后回调
                    String body=new String(responseBody);
                    Gson gson=new Gson();
                    CodeMessageBean codeMessageBean;
                    try {
                        codeMessageBean=gson.fromJson(body,CodeMessageBean.class);
                    } catch (JsonParseException e) {//回复不是JSON（如错误页）
                        return;
                    }
                    // A null bean, which Gson returns for an empty body, and any code other than
                    // INVALID_TOKEN are both ignored.
                    if (codeMessageBean!=null&&DefaultText.INVALID_TOKEN.equals(codeMessageBean.getCode())){
                        Intent intent=new Intent(BaseApplication.getBaseApplication().getApplicationContext(), LoginActivity.class);
                        intent.putExtra("errorCode",DefaultText.INVALID_TOKEN);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getBaseApplication().getApplicationContext().startActivity(intent);

                    }
                }
                @Override
                public void onFailure(int statusCode,  org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {//请求失败后回调

                }
            });
        }

    }
}
