/*
 * Starts the app the way the launcher would and follows it for a fixed time, reporting on standard
 * output. The launcher activity is found by asking the package manager for the MAIN and LAUNCHER
 * intent in the app's own package and is then started through Screens. A loop of about eight
 * seconds lets the main looper run in 100 ms slices and asks Screens.next for each newly opened
 * screen, filling in and submitting the login form when the login properties are set. Finally the
 * last screen's window is drawn into a bitmap and written as a PNG.
 */
package com.eltara.monitor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.EditText
import com.eltara.mhdsystemkit.sytemUtil.SystemKit
import com.eltara.monitor.contract.view.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android does (README: the start command): App, then the manifest's launcher
 * activity, then each screen the app opens, printed, with a screenshot of the last in
 * target/screenshot.png. With -Dlogin.user and -Dlogin.password it signs in on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        // Read first so whatever its getter sets up exists before the launcher activity starts.
        Screens.backend
        // The port defaults to 18089 when the backend.port property is unset.
        println("backend stand-in: http://127.0.0.1:${Integer.getInteger("backend.port", 18089)}/")
        val app = RuntimeEnvironment.getApplication()
        println("App started: ${app.javaClass.name}, SystemKit initialised: ${SystemKit.getContext() === app}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() fails the run when the manifest declares no launcher activity; with several, the
        // first match is used.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = Screens.start(Class.forName(launcher) as Class<Activity>, launch.setClassName(app, launcher))
        println("screen: ${screen.javaClass.simpleName}")
        // The window is measured by the wall clock, so a slow machine sees fewer loop passes in
        // the same eight seconds.
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            // No new screen since the last pass means nothing to report, so the loop goes on
            // idling.
            val next = Screens.next() ?: continue
            println("screen: ${next.javaClass.simpleName}${if (screen.isFinishing) " (${screen.javaClass.simpleName} finished)" else ""}")
            screen = next
            val user = System.getProperty("login.user")
            if (screen is LoginActivity && user != null) {
                screen.findViewById<EditText>(R.id.et_phone).setText(user)
                // Without login.password an empty password is submitted.
                screen.findViewById<EditText>(R.id.et_psw).setText(System.getProperty("login.password", ""))
                screen.findViewById<Button>(R.id.btn_login).performClick()
                println("signing in as $user")
            }
        }
        Screens.lastToast()?.let { println("last toast: $it") }
        val root = screen.window.decorView
        // Bitmap.createBitmap rejects a width or height of 0, which a window that was never laid
        // out reports, so both are raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder is relative to the working directory of the test run.
        File("target").mkdirs()
        FileOutputStream("target/screenshot.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot of ${screen.javaClass.simpleName}: target/screenshot.png")
    }
}
