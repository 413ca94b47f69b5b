/*
 * Stand-in for Android-PickerView's PickerHelper (not served): a one-column picker shown as a list
 * dialog; the picked item and its index go to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOneOptionSelectListener;

import java.util.List;

public class PickerHelper {
    public static AlertDialog showOnePickerView(Context context, OnOneOptionSelectListener listener,
                                                String selected, List<String> items, String title) {
        String[] options = items.toArray(new String[0]);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(options, selected == null ? -1 : items.indexOf(selected),
                        (d, which) -> {
                            d.dismiss();
                            listener.onOptionSelect(options[which], which);
                        })
                .create();
        dialog.show();
        return dialog;
    }
}
