/*
 * Shows a short toast with the context SystemKit.init stored, so init must have run first.
 */
package com.eltara.mhdsystemkit.sytemUtil.uiutil;

import android.widget.Toast;

import com.eltara.mhdsystemkit.sytemUtil.SystemKit;

public class ToastUtils {
    public static void showShort(String message) {
        Toast.makeText(SystemKit.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
