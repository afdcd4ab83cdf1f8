/*
 * Checks the launch path. SplashActivity shows its logo, waits on the main looper's clock, then
 * starts MainActivity and finishes. MainActivity opens on Home with the first bottom-nav item
 * selected. Time is moved with idleFor, so the splash delay runs without real waiting.
 */
package com.brasarel.app

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.brasarel.app.fragments.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun splashShowsThenOpensMainWithHome() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.brasarel.app", "com.brasarel.app.SplashActivity")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        assertNotNull(splash.findViewById(R.id.splashLogo))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The splash is still open at 1000 ms but has started Main and is finishing at 1600 ms, so
        // its delay lies between those two times.
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Main is built from the intent the splash sent, as the system would do.
        val main = TestHost.startMain(next)
        assertEquals(Lifecycle.State.RESUMED, main.lifecycle.currentState)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment)
        assertEquals(R.id.nav_inicio, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun rotatingDuringTheSplashOpensMainOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Recreating at 1000 ms replaces the splash. 600 ms later, when the first instance would
        // have launched, nothing has started, so its pending start was dropped.
        splash.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The new instance waits its own full delay and then starts Main once; the next assertion
        // shows there is no second start.
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component?.className)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
