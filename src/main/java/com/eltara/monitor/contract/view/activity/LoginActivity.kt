/*
 * Login screen that checks the account and password fields, sends the trimmed values to the
 * presenter and leaves for the main screen once a user is returned. A tap on the login button runs
 * onClick, which validates the fields, opens the loading dialog and calls presenter.login. The
 * view callbacks then end the request: resetView stores the user and opens MainActivity, while
 * toastMessage shows the error. Both callbacks close the loading dialog.
 */
package com.eltara.monitor.contract.view.activity

import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.jaeger.library.StatusBarUtil
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto
import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.view.dialog.LoadingDialogShow
import com.valleno.basekit.viewkit.view.webview.MHDWebViewActivity
import com.eltara.mhdsystemkit.sytemUtil.functionutil.IntentToActivity
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.ILoginContract
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.presenter.LoginPresenterImpl
import com.eltara.monitor.databinding.ActivityLoginBinding

@Route(path = "/main/loginActivity")
class LoginActivity : BaseMvpActivity<LoginPresenterImpl, CommonConfig, ActivityLoginBinding>(), ILoginContract.View,
    View.OnClickListener {

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always lands far more than 2000 ms after it.
     */
    private var mExitTime: Long = 0

    override fun replaceLoad() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun creatPresenter(): LoginPresenterImpl {
        return LoginPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

 
    override fun initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // Both fields get the same watcher, which keeps the login button's background in step with
        // their contents.
        setEditClick(mBinding.etPhone, mBinding.etPsw)
        setDialog(LoadingDialogShow::class.java)
        mBinding.btnLogin.setOnClickListener(this)
    }

    override fun init() {
        mBinding.tvPrivacy.setOnClickListener {
            // The two arrays are extra pairs for the web view, each a key followed by its value: a
            // title and a url.
            IntentToActivity.skipActivity(
                this@LoginActivity, MHDWebViewActivity::class.java,
                arrayOf<Any>("title", "隐私协议"), arrayOf<Any>("url", "https://privacy.example/")
            )
        }
    }


    /**
     * The user info is stored before the screen closes. Calling finish before starting
     * MainActivity keeps the login screen out of the back stack.
     */
    override fun resetView(userInfoBean: UserInfoDto?) {
        Common.setUserInfo(userInfoBean)
        dismiss(1)
        finish()
        IntentToActivity.skipActivity(this, MainActivity::class.java)
    }

    /**
     * This is the failure path, so the loading dialog must close here too, or the user could not
     * try again.
     */
    override fun toastMessage(message: String?) {
        super.toastMessage(message)
        dismiss(1)
    }

    /**
     * Checks run in order and the first failure stops the login. Input is trimmed first, so a
     * password like " abcdefg " becomes 7 characters and is rejected.
     */
    override fun onClick(v: View?) {
        val phone = mBinding.etPhone.text.toString().trim()
        val psw = mBinding.etPsw.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入登录账号")
            return
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showShort("请输入密码")
            return
        }
        if (psw.length < 8) {
            ToastUtils.showShort("密码至少8位")
            return
        }
        showLoading()
        presenter.login(phone, psw)
    }

    private fun setEditClick(vararg et: EditText) {
        for (e in et) {
            e.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // The watcher reads both fields on every edit, not just the one that changed. The
                // button only changes its background and is never disabled, so onClick still has
                // to validate.
                override fun afterTextChanged(editable: Editable) {
                    val phone = mBinding.etPhone.text.toString().trim()
                    var isEnable = false
                    if (!TextUtils.isEmpty(phone)) {
                        val psw = mBinding.etPsw.text.toString().trim()
                        if (!TextUtils.isEmpty(psw)) {
                            isEnable = true
                            mBinding.btnLogin.setBackgroundResource(R.mipmap.btn_bg_check)
                        }
                    }
                    // Any case with a blank field, trimmed or not, falls back to the unchecked
                    // background.
                    if (!isEnable) mBinding.btnLogin.setBackgroundResource(R.mipmap.btn_bg_uncheck)
                }
            })
        }
    }

    // A second back press within 2 seconds exits the app
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With presses at 10000 and 11500 ms the difference is 1500, so the app exits; a gap
            // of exactly 2000 also exits. A press at 12500 instead shows the prompt again and
            // resets the timer.
            if (System.currentTimeMillis() - mExitTime <= 2000) System.exit(0) else {
                ToastUtils.showShort("再按一次退出应用")
                mExitTime = System.currentTimeMillis()
            }
            // Returning true consumes the back key, so the default handling never closes the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
