/*
 * Drives the add-people screen against a fake contacts provider. The signed-in owner of device C1
 * picks a contact, and the screen refuses a number that is not a mobile one. It then filters the
 * list by typed text and, on a valid pick, shares the device and returns to the share screen.
 * pick() clicks a row, confirms the dialog that click raises and drains the main looper so the
 * confirmation's work runs. The test relies on AppTest's cloud and signIn, and on Devices holding
 * each device's sharers.
 */
package com.addpeople;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import activity.ShareActivity;
import standin.Devices;

public class AddpeopleActivityTest extends AppTest {

    /** The phone's address book: two people, one with a mobile number written the contacts' way. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes its columns from whatever projection the screen asks for, and each
            // row supplies exactly two values, a name then a number, so a projection of any other
            // length makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "+86 139-0000-0002"});
            // A fixed-line style number, which the test expects the screen to refuse when picked.
            cursor.addRow(new Object[]{"公司", "021-12345678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void pick(ListView list, int position) {
        // The view is null and the position doubles as the row id.
        list.performItemClick(null, position, position);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirmation posted to the main thread before the test checks
        // toasts or state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharesWithAContactsMobileNumber() throws Exception {
        signIn("13800000001");
        Devices.bind("13800000001", "C1", "饭宝一号", "fb");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent().putExtra("deviceCode", "C1").putExtra("priority", "1");
        AddpeopleActivity a = Robolectric.buildActivity(AddpeopleActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_addpeople);
        assertEquals(2, list.getAdapter().getCount());

        pick(list, 1);
        assertEquals("请选择正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_addpeople_search)).setText("张");
        assertEquals(1, list.getAdapter().getCount());
        pick(list, 0);
        waitUntil(a::isFinishing);
        Intent back = started(a);
        assertEquals(ShareActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("getList", back.getStringExtra("getInfoList"));
        // The share is stored under the contact's number with the "+86" prefix, spaces and dashes
        // removed, and its value is "0".
        assertEquals("0", Devices.get("C1").sharers.get("13900000002"));
    }
}
