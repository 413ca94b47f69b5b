package com.valleno.basekit.viewkit.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog: a spinner that the user can't cancel.
 */
public class LoadingDialogShow extends Dialog {
    public LoadingDialogShow(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
