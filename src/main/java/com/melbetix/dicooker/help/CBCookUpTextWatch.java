/*
 * A TextWatcher that swaps two icons depending on whether the watched field has text: a non-empty
 * field shows the delete icon and hides the add icon, and an empty field does the reverse.
 */
package com.melbetix.dicooker.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class CBCookUpTextWatch implements TextWatcher {
    private ImageView upDeleteImage;
    private ImageView upAddImage;
    public CBCookUpTextWatch(ImageView upDeleteImage,ImageView upAddImage){
        this.upDeleteImage=upDeleteImage;
        this.upAddImage=upAddImage;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Logs the number of replaced characters on every change. The visibility choice below
        // depends only on the resulting length.
        Log.d("SSSSSSSSSS", "onTextChanged: i1="+before);
        if(s.length()>0){
            upDeleteImage.setVisibility(View.VISIBLE);
            upAddImage.setVisibility(View.INVISIBLE);
        }else {
            upDeleteImage.setVisibility(View.INVISIBLE);
            upAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
