package com.melbetix.dicooker.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a mobile number in groups of 3-4-4 separated by spaces, e.g. "138 0000 0000". Readers
 * remove the spaces before using the number.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        // Count the non-space characters before the cursor to put it back after the same one.
        int kept = 0;
        for (int i = 0; i < cursor && i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                kept++;
            }
        }
        String digits = text.replaceAll(" ", "");
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i < kept) {
                newCursor = formatted.length();
            }
        }
        if (formatted.toString().equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
