/*
 * Once READ_CONTACTS is granted, either at start or after the permission dialog, every phone entry
 * from the contacts provider is loaded into contacts. shown is the subset that matches the search
 * box, and it backs the two-line list. Typing refilters the list, and tapping a row asks for
 * confirmation. addShare then normalizes the number, validates it and sends the share request with
 * the stored phone and token, closing the loading dialog on either outcome.
 */
package com.addpeople;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import activity.ShareActivity;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Picks a number from the phone's contacts (searchable by name or number) and shares the device
 * from the "deviceCode" extra with it, with the same request and checks as AddshareActivity. On
 * success the add-share screen and the old share list close and the list opens anew, reloaded.
 */
public class AddpeopleActivity extends Activity {
    /**
     * Request code checked in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int PERMISSION_CONTACTS = 1;

    private EditText search;
    private ListView listView;
    private String deviceCode;
    /**
     * Not used here except to be handed on, unchanged, to the reopened ShareActivity.
     */
    private String priority;
    /**
     * Every loaded row; the list never draws it directly.
     */
    private final List<Map<String, String>> contacts = new ArrayList<Map<String, String>>();
    /**
     * The adapter's backing list. filter clears and refills it in place, so the adapter keeps
     * seeing the same list object.
     */
    private final List<Map<String, String>> shown = new ArrayList<Map<String, String>>();
    private SimpleAdapter adapter;
    /**
     * Loading dialog of the request in flight; both request callbacks close it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_addpeople);
        BaseApplication.getInstance().addActivity(this);
        deviceCode = getIntent().getStringExtra("deviceCode");
        priority = getIntent().getStringExtra("priority");
        findById();
        initView();
        // With the permission, the query runs at once on the main thread. Without it, the list
        // stays empty until the grant arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CONTACTS);
        }
    }

    private void findById() {
        search = findViewById(R.id.et_addpeople_search);
        listView = findViewById(R.id.lv_addpeople);
        ImageView back = findViewById(R.id.iv_addpeopleback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        adapter = new SimpleAdapter(this, shown, android.R.layout.simple_list_item_2,
                new String[]{"name", "number"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        // With no contacts loaded or no match, the list shows this empty view instead of rows.
        listView.setEmptyView(findViewById(R.id.tv_addpeople_empty));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the full list. Trimming means leading or trailing spaces
                // never narrow the match.
                filter(s.toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shown, the list the adapter draws, not contacts. The item is
                // captured as final so the dialog acts on the row that was tapped.
                final Map<String, String> item = shown.get(position);
                new AlertDialog.Builder(AddpeopleActivity.this)
                        .setTitle("共享设备")
                        .setMessage("将设备共享给\n" + item.get("name") + " " + item.get("number"))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                addShare(item.get("number"));
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CONTACTS) {
            // An empty results array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                Toast.makeText(this, "没有读取通讯录的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every phone number of every contact, one row each, sorted by name.
     */
    private void loadContacts() {
        contacts.clear();
        // Sorting by DISPLAY_NAME in the query gives the name order. A contact with several
        // numbers yields several adjacent rows.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Map<String, String> item = new HashMap<String, String>();
                    // Column indexes follow the projection order: 0 is the name and 1 is the
                    // number. Either may be null, which filter allows for.
                    item.put("name", cursor.getString(0));
                    item.put("number", cursor.getString(1));
                    contacts.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        // Reapplies the current search text, so anything typed before the contacts arrived still
        // filters them.
        filter(search.getText().toString().trim());
    }

    private void filter(String text) {
        shown.clear();
        for (Map<String, String> item : contacts) {
            String name = item.get("name");
            String number = item.get("number");
            // Matching is by case-sensitive substring. The number is compared with spaces and
            // dashes removed, so typing 1380000 finds 138-0000-0000. The query itself is not
            // stripped, so a query containing a dash can match only through the name.
            if (TextUtils.isEmpty(text) || (name != null && name.contains(text))
                    || (number != null && number.replaceAll("[ -]", "").contains(text))) {
                shown.add(item);
            }
        }
        // Must follow every change to shown, or the ListView draws stale rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * AddshareActivity's request: {phone, otherPhone, code} with the caller's phone and token.
     * Contacts keep numbers formatted ("138-0000-0000", "+86 138 0000 0000"), so only the digits
     * are kept and a leading 86 country code is dropped before the same checks.
     */
    private void addShare(String number) {
        // For example, +86 138 0000 0000 becomes 8613800000000, which has 13 digits and starts
        // with 86, so the next step cuts it to 13800000000. 138-0000-0000 becomes 13800000000,
        // already 11 digits, and stays as it is.
        String otherPhone = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (otherPhone.length() == 13 && otherPhone.startsWith("86")) {
            otherPhone = otherPhone.substring(2);
        }
        // A null number, or one with no digits, stops here before any request is made.
        if (TextUtils.isEmpty(otherPhone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!JudgePoneNum.isPhoneNumber(otherPhone)) {
            Toast.makeText(this, "请选择正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is created only for a number that passed both checks. onFailed does
            // nothing but close it.
            dialog = DialogView.createLoadingDialog(this, "加载中...");
            SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
            String phone = sp.getString("phone", null);
            UserInfoBean infoBean = new UserInfoBean();
            infoBean.setPhone(phone);
            infoBean.setOtherPhone(otherPhone);
            // deviceCode is the intent extra read in onCreate.
            infoBean.setCode(deviceCode);
            UserInfoBean user = new UserInfoBean();
            user.setPhone(phone);
            user.setToken(SharePreUtil.GetShareString(this, "token"));
            OkHttpClient.getInstance().getNet(
                    DicookUrl.addShareDevice(new Gson().toJson(infoBean), new Gson().toJson(user)),
                    new OkHttpClient.ResultCallback<CodeMessageBean>() {
                        @Override
                        public void onFailed(Request request, IOException e) {
                            DialogView.closeDialog(dialog);
                        }

                        @Override
                        public void onSuccess(CodeMessageBean result) {
                            DialogView.closeDialog(dialog);
                            // A null result only dismisses the dialog, with no message to the
                            // user.
                            if (result == null) {
                                return;
                            }
                            String loginInfo = result.getData().getLoginInfo();
                            // Any other loginInfo is taken as the server's reason and shown as it
                            // is.
                            if ("true".equals(loginInfo)) {
                                CommonUtils.showTopToast(AddpeopleActivity.this, "添加成功，等待对方确认");
                                // The add-share screen and the old share list close; the list
                                // opens again and reloads ("getInfoList").
                                BaseApplication.destoryActivity("addShare");
                                BaseApplication.destoryActivity("set3");
                                Intent intent = new Intent(AddpeopleActivity.this, ShareActivity.class);
                                intent.putExtra("getInfoList", "getList");
                                intent.putExtra("deviceCode", deviceCode);
                                // deviceCode and priority go back exactly as this screen received
                                // them.
                                intent.putExtra("priority", priority);
                                startActivity(intent);
                                // Finishing removes this picker, so going back from the new list
                                // does not return here.
                                finish();
                            } else {
                                CommonUtils.showTopToast(AddpeopleActivity.this, loginInfo);
                            }
                        }
                    });
        }
    }
}
