/*
 * Stores and reads single values in one private preferences file, choosing the typed put or get
 * from the runtime class of the value. setParam and getParam must be used with matching types for
 * a key. For example, a value saved as a Long has to be read back with a Long default.
 */
package com.example.administrator.yszsapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存登录信息、店铺信息等简单数据，都放在同一个 SharedPreferences 文件里。
 * 按值的类型保存，按默认值的类型读取。
 */
public class SharedPreferencesUtils {

    /** 保存在手机里面的文件名 */
    private static final String FILE_NAME = "share_data";

    /**
     * 保存数据，根据 object 的类型调用对应的 put 方法
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Integer, Boolean, Float and Long keep their type. A null value removes the key, and
        // anything else, Double included, is stored as its toString() text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following getParam already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，根据默认值的类型调用对应的 get 方法
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key stored with another type makes the platform getter throw
        // ClassCastException, for example getInt on a key saved as a String.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        // A null or unsupported default is returned as is, without reading the file. Callers cast
        // the returned Object to the default's type.
        return defaultObject;
    }
}
