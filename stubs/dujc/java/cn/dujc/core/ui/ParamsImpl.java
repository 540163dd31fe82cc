// Stand-in for the cn.dujc base library, written from the app's calls: reads extras or arguments.
package cn.dujc.core.ui;

import android.os.Bundle;

public class ParamsImpl implements IBaseUI.IParams {

    private final Bundle mBundle;

    public ParamsImpl(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
        mBundle.setClassLoader(getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) mBundle.get(key);
    }

    /** The value when present and of the default's type (text parsed for numbers and booleans), else the default. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = mBundle.get(key);
        if (value == null) return defaultValue;
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) return (T) value;
        try {
            if (defaultValue instanceof String) return (T) String.valueOf(value);
            if (value instanceof Number || value instanceof String) {
                String text = String.valueOf(value).trim();
                if (defaultValue instanceof Integer) return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
                if (defaultValue instanceof Long) return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
                if (defaultValue instanceof Double) return (T) Double.valueOf(text);
                if (defaultValue instanceof Float) return (T) Float.valueOf(text);
                if (defaultValue instanceof Boolean && value instanceof String) return (T) Boolean.valueOf(text);
            }
        } catch (NumberFormatException ignored) {
        }
        return defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> clazz) {
        Object value = mBundle.get(key);
        return clazz == null || clazz.isInstance(value) ? (T) value : null;
    }
}
