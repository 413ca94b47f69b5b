package com.valleno.basekit.viewkit.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils;
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter;
import com.valleno.basekit.viewkit.view.BaseDBActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * An MVP screen: its presenter is attached in onCreate and detached in onDestroy. Besides the
 * content it can show a loading dialog and the state views registered in stateMapConfig
 * ("NET_NO_DATA", "NET_ERROR"); tapping a state view loads the page again through replaceLoad().
 */
public abstract class BaseMvpActivity<P extends BasePresenter, C, B extends ViewDataBinding> extends BaseDBActivity<B> {
    public static final String NET_NO_DATA = "NET_NO_DATA";
    public static final String NET_ERROR = "NET_ERROR";

    protected P presenter;
    protected C config;
    protected Map<String, Class<?>> stateMapConfig = new HashMap<>();
    private final Map<String, View> stateViews = new HashMap<>();
    private Class<? extends Dialog> dialogClass;
    private Dialog dialog;

    public abstract int getLayoutId();

    public abstract P creatPresenter();

    public abstract C creatConfig();

    public abstract void initView();

    public abstract void init();

    public abstract void replaceLoad();

    public void initStateMapConfig() {
    }

    @Override
    public int getLayoutDBId() {
        return getLayoutId();
    }

    @Override
    public void initConfig() {
        config = creatConfig();
        initStateMapConfig();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initMvp(Bundle savedInstanceState) {
        presenter = creatPresenter();
        presenter.onMvpAttachView(this, savedInstanceState);
    }

    @Override
    public void initDBView() {
        initView();
    }

    @Override
    public void initDB() {
        init();
    }

    @Override
    public void replace() {
        setIsShow(false);
    }

    @Override
    public void replaceDBLoad() {
        replaceLoad();
    }

    /** Light status bar, so its icons stay readable on the light pages. */
    public void setStatusBarMode() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setDialog(Class<? extends Dialog> dialogClass) {
        this.dialogClass = dialogClass;
    }

    /** Shows the loading dialog set by setDialog, once. */
    public void showLoading() {
        if (dialogClass == null || (dialog != null && dialog.isShowing()) || isFinishing()) {
            return;
        }
        try {
            dialog = dialogClass.getConstructor(Context.class).newInstance(this);
            dialog.show();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** Closes the loading dialog. */
    public void dismiss(int type) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showProgressDialog() {
        showLoading();
    }

    /** Closes the loading dialog and shows: 1 the content, 2 the NET_NO_DATA view, 4 the NET_ERROR view. */
    public void hideProgressDialog(int type) {
        dismiss(type);
        if (type == 2) {
            showState(NET_NO_DATA);
        } else if (type == 4) {
            showState(NET_ERROR);
        } else {
            setIsShow(false);
        }
    }

    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    /** false shows the content and hides the state views; true hides both, for showState to show one. */
    public void setIsShow(boolean isShow) {
        for (View state : stateViews.values()) {
            state.setVisibility(View.GONE);
        }
        mBinding.getRoot().setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showState(String key) {
        Class<?> stateClass = stateMapConfig.get(key);
        if (stateClass == null) {
            return;
        }
        View state = stateViews.get(key);
        if (state == null) {
            try {
                state = (View) stateClass.getConstructor(Context.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            state.setOnClickListener(v -> {
                replace();
                replaceDBLoad();
            });
            ((ViewGroup) findViewById(android.R.id.content)).addView(state,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(key, state);
        }
        setIsShow(true);
        state.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        dismiss(1);
        presenter.onMvpDestory();
        super.onDestroy();
    }
}
