package com.valleno.basekit.viewkit.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * Asks where a photo comes from: position 0 the camera, 1 the gallery, told through onItemClick.
 */
public class PhotoSelectDialog {
    public interface SelectDialogListener extends AdapterView.OnItemClickListener {
    }

    /** items: the rows to show, or null for 拍照 and 从相册选择. */
    public static AlertDialog showDialog(Activity activity, SelectDialogListener listener, List<String> items) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                items != null ? items : Arrays.asList("拍照", "从相册选择")));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(list).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        dialog.show();
        return dialog;
    }
}
