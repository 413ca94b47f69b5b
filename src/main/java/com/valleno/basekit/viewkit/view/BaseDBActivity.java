package com.valleno.basekit.viewkit.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose layout is bound: mBinding holds the views of getLayoutDBId(). onCreate runs
 * initConfig, initMvp, binds the layout, then initDBView and initDB.
 */
public abstract class BaseDBActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
        initMvp(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutDBId());
        initDBView();
        initDB();
    }

    public abstract int getLayoutDBId();

    public abstract void initConfig();

    public abstract void initMvp(Bundle savedInstanceState);

    public abstract void initDBView();

    public abstract void initDB();

    /** Puts the content back in place of a state view. */
    public abstract void replace();

    /** Loads the page again. */
    public abstract void replaceDBLoad();
}
