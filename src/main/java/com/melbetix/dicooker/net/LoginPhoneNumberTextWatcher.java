package com.melbetix.dicooker.net;

import android.widget.EditText;

/**
 * The login screen's phone field: the same 3-4-4 grouping with spaces as PhoneNumberTextWatcher.
 */
public class LoginPhoneNumberTextWatcher extends PhoneNumberTextWatcher {

    public LoginPhoneNumberTextWatcher(EditText editText) {
        super(editText);
    }
}
