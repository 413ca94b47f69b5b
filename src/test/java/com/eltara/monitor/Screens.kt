package com.eltara.monitor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.eltara.backend.BackendServer
import com.eltara.monitor.contract.view.activity.LoginActivity
import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.valleno.basekit.viewkit.util.Common
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** Test helpers: the backend stand-in, the main looper, and the screens the app starts. */
object Screens {
    /** One stand-in for the whole run, on the port the app's monitor.http.url names. */
    val backend: BackendServer by lazy { BackendServer().start(Integer.getInteger("backend.port", 18089)) }

    /** Runs the main looper until the condition holds (replies arrive on it), for at most 10 s. */
    fun await(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The next activity the app started, created and resumed as Android would (others, such as a permission request, are skipped). */
    fun next(): Activity? {
        val intent = nextIntent() ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun nextIntent(): Intent? {
        var intent: Intent
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        } while (intent.component == null)
        return intent
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Signs in on the login screen as a user would; the user is then stored in Common. */
    fun login(user: String = "admin", password: String = "monitor123"): LoginActivity {
        backend
        Common.setUserInfo(null)
        ShadowToast.reset()
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_phone).setText(user)
        login.findViewById<EditText>(R.id.et_psw).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        await("login") { Common.getUserInfo() != null || lastToast() != null }
        return login
    }

    fun pressBack(activity: Activity): Boolean =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /** The status the block ended the process with (the exit is stopped), or null if it did not. */
    fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        return status
    }

    /** Records each callback of a request as "name: value". */
    class Recorder<T> : OnNewListener<T>() {
        val calls = mutableListOf<String>()
        var result: T? = null
        var onMainThread = true
        override fun onSuccess(t: T) {
            result = t
            calls += "onSuccess"
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
        }
        override fun onErrorOrExpection(message: String?) { calls += "onErrorOrExpection: $message" }
        override fun onNull(code: String?, message: String?) { calls += "onNull: $code $message" }
        override fun onOtherState(code: String?, message: String?) { calls += "onOtherState: $code $message" }
    }
}
