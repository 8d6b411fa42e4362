/*
 * Applies the same visibility toggle as the up-field watcher to the down field's delete and add
 * icons. Hidden icons use INVISIBLE, so they keep their layout space.
 */
package com.melbetix.dicooker.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public class CBDownTextWatch implements TextWatcher {
    private ImageView downDeleteImage;
    private ImageView downAddImage;
    public CBDownTextWatch(ImageView downDeleteImage,ImageView downAddImage){
        this.downDeleteImage=downDeleteImage;
        this.downAddImage=downAddImage;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so clearing the field by any means, including setText with an empty
        // string, brings the add icon back.
        if(s.length()>0){
            downDeleteImage.setVisibility(View.VISIBLE);
            downAddImage.setVisibility(View.INVISIBLE);
        }else {
            downDeleteImage.setVisibility(View.INVISIBLE);
            downAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
