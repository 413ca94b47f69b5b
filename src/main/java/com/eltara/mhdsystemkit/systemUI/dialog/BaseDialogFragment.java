/*
 * Base for dialog fragments that inflate a data-bound layout and size their own window. The
 * setters only store values in fields. onCreateView inflates getLayoutId() into mBinding, then
 * calls initView and then init. onStart runs once the dialog's window exists and copies those
 * fields into the window's layout params. Setters called after onStart change nothing until the
 * dialog starts again.
 */
package com.eltara.mhdsystemkit.systemUI.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog whose layout getLayoutId() is bound into mBinding; initView and then init run once the
 * views exist. Its window takes the height, width, gravity and animation set beforehand.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    protected B mBinding;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 by default, which onStart reads as the full width (MATCH_PARENT) rather than as zero
     * pixels.
     */
    private int widthPercent;
    private int gravity = Gravity.CENTER;
    private int animations;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void init();

    /** height: a layout height; widthPercent: the share of the screen's width, 0 for all of it. */
    public void setDialogSizeRatio(int height, int widthPercent) {
        this.height = height;
        this.widthPercent = widthPercent;
    }

    public void settWindowAnimations(int animations) {
        this.animations = animations;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void showDialog(FragmentActivity activity) {
        // The fragment tag is the subclass's simple name, so two instances of the same subclass
        // get the same tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root to its window itself.
        // mBinding is set here, before initView and init read it.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080-pixel-wide screen with widthPercent 80 gives 1080*80/100 = 864 pixels.
        // Multiplying before dividing keeps integer division from turning the share into 0.
        params.width = widthPercent > 0 ? metrics.widthPixels * widthPercent / 100 : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
        // animations stays 0 unless settWindowAnimations was called before the dialog started.
        window.setWindowAnimations(animations);
    }
}
