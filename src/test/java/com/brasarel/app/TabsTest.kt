package com.brasarel.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasarel.app.StubServer.Companion.waitUntil
import com.brasarel.app.fragments.HomeFragment
import com.brasarel.app.fragments.MasFragment
import com.brasarel.app.fragments.NoticiasFragment
import com.brasarel.app.fragments.ProgramacionFragment
import com.brasarel.app.fragments.VideoFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom-navigation tabs against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val stub = StubServer()
    private lateinit var main: MainActivity

    @After
    fun stop() {
        TestHost.destroyServices()
        stub.close()
    }

    private fun start() {
        main = TestHost.startMain()
        // MainActivity and Home each ask for the config.
        waitUntil { stub.requests("/station/api/config.php").size == 2 }
        Thread.sleep(200)
        idle()
        shadowOf(main).clearNextStartedActivities()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun nav() = main.findViewById<BottomNavigationView>(R.id.bottomNav)
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun tab(itemId: Int) {
        nav().findViewById<View>(itemId).performClick()
        idle()
    }

    @Test
    fun tabsSwapTheFragmentAndBackPopsOverlaysOneAtATime() {
        start()
        tab(R.id.nav_programacion)
        assertTrue(shown() is ProgramacionFragment)
        tab(R.id.nav_video)
        assertTrue(shown() is VideoFragment)
        tab(R.id.nav_inicio)
        assertTrue(shown() is HomeFragment)

        main.showMas()
        idle()
        main.findViewById<View>(R.id.menuNoticias).performClick()
        idle()
        assertTrue(shown() is NoticiasFragment)
        main.onBackPressed()
        idle()
        assertTrue(shown() is MasFragment)
        main.onBackPressed()
        idle()
        assertTrue(shown() is HomeFragment)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun donationOpensTheConfiguredPageAndKeepsTheTab() {
        start()
        tab(R.id.nav_donacion)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("${stub.base}/donar/", intent.dataString)
        assertEquals(R.id.nav_inicio, nav().selectedItemId)
        assertTrue(shown() is HomeFragment)
    }

    @Test
    fun donationOpensTheFallbackBeforeTheConfig() {
        File(stub.data, "config.json").delete()
        start()
        tab(R.id.nav_donacion)
        assertEquals("https://station.example/ofrendar/", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun liveTvButtonOpensTheVideoTab() {
        start()
        main.findViewById<View>(R.id.liveTvButton).performClick()
        idle()
        assertEquals(R.id.nav_video, nav().selectedItemId)
        assertTrue(shown() is VideoFragment)
    }

    private fun scheduleRows(): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.scheduleRecyclerView)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.scheduleProgramName).text.toString()
        }
    }

    /** The stub's program names for a Calendar day, in its order. */
    private fun stubPrograms(day: Int): List<String> =
        Regex("\"program_name\": \"([^\"]+)\"[^\n]*\"day_of_week\": $day\\b")
            .findAll(File(stub.data, "schedule.json").readText()).map { it.groupValues[1] }.toList()

    @Test
    fun scheduleFiltersTodayAndTomorrow() {
        start()
        tab(R.id.nav_programacion)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val tomorrow = today % 7 + 1
        waitUntil { scheduleRows().isNotEmpty() }
        assertEquals(stubPrograms(today), scheduleRows())
        main.findViewById<View>(R.id.tabManana).performClick()
        waitUntil { scheduleRows() == stubPrograms(tomorrow) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyStateSchedule).visibility)
    }

    @Test
    fun scheduleTellsAnEmptyDayFromNoConnection() {
        val tomorrow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1
        stub.edit("schedule.json") { it.replace(Regex("\"day_of_week\": $tomorrow\\b"), "\"day_of_week\": 0") }
        start()
        tab(R.id.nav_programacion)
        val message = main.findViewById<TextView>(R.id.emptyStateScheduleTitle)
        waitUntil { stub.requests("/station/api/schedule.php").isNotEmpty() && scheduleRows().isNotEmpty() }
        main.findViewById<View>(R.id.tabManana).performClick()
        assertEquals("Aún no hay programación publicada para mañana", message.text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyStateSchedule).visibility)

        File(stub.data, "schedule.json").delete()
        tab(R.id.nav_inicio)
        tab(R.id.nav_programacion)
        val fresh = main.findViewById<TextView>(R.id.emptyStateScheduleTitle)
        waitUntil { fresh.text.startsWith("No se pudo conectar con el panel") }
    }

    @Test
    fun videoTabPlaysTheConfiguredStreamAndPausesTheRadio() {
        start()
        val play = Intent(main, RadioPlaybackService::class.java).setAction("com.brasarel.app.PLAY")
            .putExtra("stream_url", "${stub.base}/radio/stream.wav")
        TestHost.startService(play)
        assertTrue(RadioPlaybackService.isPlaying)

        tab(R.id.nav_video)
        assertEquals("com.brasarel.app.PAUSE", shadowOf(main).nextStartedService.action)
        waitUntil { stub.requests("/live/channel.m3u8").isNotEmpty() }
        waitUntil { stub.requests("/live/segment0.ts").isNotEmpty() }

        tab(R.id.nav_inicio)
        assertEquals("com.brasarel.app.RESUME", shadowOf(main).nextStartedService.action)
    }
}
