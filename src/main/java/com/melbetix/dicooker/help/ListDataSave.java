/*
 * Stores a list as one JSON string in a private SharedPreferences file under a tag, and reads it
 * back as a typed list.
 */
package com.melbetix.dicooker.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    
    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    
    /**
     * A null list returns at once and leaves any stored value in place; otherwise the JSON
     * replaces the old entry and commit() writes synchronously through the editor made in the
     * constructor.
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        if (null == datalist)
            return;
        
        Gson gson = new Gson();
        
        String strJson = gson.toJson(datalist);
        
        editor.remove(tag);
        
        editor.putString(tag, strJson);
        
        editor.commit();
        
    }
    
    public <T> List<T> getDataList(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        // A missing tag yields an empty, modifiable ArrayList instead of null.
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // getParameterized builds List<clazz> so Gson creates objects of clazz rather than generic
        // maps; malformed JSON makes Gson throw.
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;
        
    }
}
