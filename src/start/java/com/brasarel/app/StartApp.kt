package com.brasarel.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app under Robolectric as a device would, against the stand-in backend
 * (stubs/StubBackend.java, started first). The launcher starts SplashActivity; after the splash,
 * MainActivity is started from the intent the splash sent. Once Home shows the station's config,
 * prints the texts it shows and writes target/home.png, then the requests the stub served.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubServer().use { stub ->
            println("Stub backend: ${stub.base}")
            run()
            println("Requests the stub served:")
            synchronized(stub.log) { stub.log.forEach { println("  $it") } }
        }
    }

    private fun run() {
        // The system's part: the manifest's content providers exist before any activity runs.
        TestHost.createProviders()

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.brasarel.app", "com.brasarel.app.SplashActivity")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash started nothing")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        StubServer.waitUntil(15_000) {
            main.findViewById<TextView>(R.id.stationNameLine1).text.isNotEmpty() &&
                main.findViewById<TextView>(R.id.nowPlayingTitle).text.isNotEmpty() &&
                main.findViewById<View>(R.id.hostsSection).isShown
        }
        settle()
        println("Home screen texts:")
        printTexts(main.findViewById(R.id.fragmentContainer))

        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/home.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /** Lets the background fetches finish and their callbacks run on the main thread. */
    private fun settle() {
        repeat(10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotEmpty()) println("  ${view.text}")
            is ImageButton -> println("  [${view.contentDescription}]")
            is ViewGroup -> for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
