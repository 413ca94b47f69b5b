/*
 * Starts an activity of a given class from another activity. It can start it bare, with added
 * intent flags, or with extras given as {key, value} arrays.
 */
package com.eltara.mhdsystemkit.sytemUtil.functionutil;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class IntentToActivity {
    public static void skipActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void skipActivity(Activity activity, Class<?> target, int flags) {
        activity.startActivity(new Intent(activity, target).addFlags(flags));
    }

    /**
     * Opens target with {key, value} extras, given one by one or as one array of pairs; each value
     * is put with its own type.
     */
    public static void skipActivity(Activity activity, Class<?> target, Object[]... pairs) {
        Intent intent = new Intent(activity, target);
        for (Object[] pair : pairs) {
            // An element whose first item is itself an array holds several pairs in one argument.
            // Each inner array is then put as its own pair; any other element is read as a single
            // pair.
            if (pair.length > 0 && pair[0] instanceof Object[]) {
                for (Object inner : pair) {
                    putExtra(intent, (Object[]) inner);
                }
            } else {
                putExtra(intent, pair);
            }
        }
        activity.startActivity(intent);
    }

    private static void putExtra(Intent intent, Object[] pair) {
        // String.valueOf turns a null key into the text "null" and a non-string key into its
        // toString.
        String key = String.valueOf(pair[0]);
        Object value = pair[1];
        // The type checks run in order. A value matching none of them is cast to Serializable,
        // which throws ClassCastException for a type that isn't Serializable.
        if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value == null || value instanceof String) {
            intent.putExtra(key, (String) value);
        } else {
            intent.putExtra(key, (Serializable) value);
        }
    }
}
