/*
 * Accepts only an 11-character string of digits whose first digit is 1 and second is 3 to 9;
 * anything else, including empty or null, gives false.
 */
package com.melbetix.dicooker.help;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 判断手机号码的工具类
 */
public class JudgePoneNum {

    public static boolean isPhoneNumber(String telStr) {
        if (TextUtils.isEmpty(telStr))
            return false;
        else {
            //第一位为1，第二位为3到9，共11位数字
            String telRegex = "[1][3456789]\\d{9}";
            if (telStr.length() == 11) {
                char[] chars = new char[11];
                for (int i = 0; i < 11; i++) {
                    chars[i] = telStr.charAt(i);
                    // PhoneNumberUtils.isISODigit accepts only 0 to 9, so any other character
                    // rejects before the regex runs. For example, "13812345678" then passes and
                    // "12812345678" fails.
                    if (!PhoneNumberUtils.isISODigit(chars[i])) {
                        return false;
                    }
                }
                return Pattern.compile(telRegex).matcher(telStr).matches();
            }
        }
        return false;
    }
}
