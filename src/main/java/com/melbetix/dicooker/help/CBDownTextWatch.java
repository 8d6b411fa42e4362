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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(charSequence.length()>0){
            downDeleteImage.setVisibility(View.VISIBLE);
            downAddImage.setVisibility(View.INVISIBLE);
        }else {
            downDeleteImage.setVisibility(View.INVISIBLE);
            downAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
