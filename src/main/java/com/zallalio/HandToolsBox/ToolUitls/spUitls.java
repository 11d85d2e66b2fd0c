package com.zallalio.HandToolsBox.ToolUitls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's settings in one SharedPreferences file. The type of a value follows the type of
 * the default it is read with: Boolean, Integer or String.
 */
public class spUitls {
    private static final String FILE_NAME = "HandToolsBox";

    private SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of key, or defaultValue when nothing is stored under it.
     */
    public Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSP(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else {
            return sp.getString(key, (String) defaultValue);
        }
    }

    public void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSP(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void removeSP(Context context, String key) {
        getSP(context).edit().remove(key).apply();
    }
}
