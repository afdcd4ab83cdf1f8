/*
 * Shows the splash layout for 1600 ms, then opens MainActivity with a fade and finishes itself.
 * The alreadyNavigated flag lets goToMainScreen run only once. Clearing the handler's queue there
 * and in onDestroy keeps a pending delayed callback from firing later.
 */
package com.brasarel.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private var alreadyNavigated: Boolean = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val DISPLAY_MS: Long = 1600L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        handler.postDelayed({ goToMainScreen() }, DISPLAY_MS)
    }

    private fun goToMainScreen() {
        if (alreadyNavigated) return
        alreadyNavigated = true
        // Drops any other queued callbacks on this handler after the first navigation.
        handler.removeCallbacksAndMessages(null)

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Removes the splash from the back stack, so Back from the main screen does not return
        // here.
        finish()
    }

    override fun onDestroy() {
        // A splash left or recreated before the delay ends must not navigate.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
