/*
 * Covers the screens reached from the Más menu: restart and exit, the news list with its refresh
 * and empty state, the news detail activity, and the privacy policy on the fragment back stack.
 * Each test starts MainActivity against a StubServer, opens Más with showMas and clicks menu rows
 * by view ID. After each click it idles the main looper so posted work runs before the checks.
 * Stopped services and started activities are read from the activity's shadow.
 */
package com.brasarel.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasarel.app.StubServer.Companion.waitUntil
import com.brasarel.app.fragments.MasFragment
import java.io.File
import java.time.Duration
import com.brasarel.app.fragments.PrivacyPolicyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Más menu, news, the news detail and the privacy policy. */
@RunWith(RobolectricTestRunner::class)
class OverlayScreensTest {
    private val stub = StubServer()
    private lateinit var main: MainActivity

    @After
    fun stop() = stub.close()

    private fun openMas() {
        main = TestHost.startMain()
        // Drops activities started during startup so later checks see only what a click started.
        shadowOf(main).clearNextStartedActivities()
        main.showMas()
        idle()
    }

    /**
     * Runs only the tasks already due; delayed polls need idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun restartStopsTheRadioAndStartsMainAfresh() {
        openMas()
        click(R.id.menuReiniciar)
        // Restart stops the playback service before starting a fresh MainActivity.
        assertEquals(RadioPlaybackService::class.java.name, shadowOf(main).nextStoppedService.component?.className)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Both flags together make the new MainActivity replace the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    @Test
    fun exitStopsTheRadioAndClosesTheApp() {
        openMas()
        click(R.id.menuSalir)
        assertEquals(RadioPlaybackService::class.java.name, shadowOf(main).nextStoppedService.component?.className)
        assertTrue(main.isFinishing)
    }

    private fun newsList() = main.findViewById<RecyclerView>(R.id.newsRecyclerView)

    private fun openNews(): RecyclerView {
        openMas()
        click(R.id.menuNoticias)
        // The wait covers the news fetch on a background thread; the stub's reply has two items.
        waitUntil { newsList().childCount == 2 }
        return newsList()
    }

    @Test
    fun newsListsTheCardsWithShortDatesAndOptionalImages() {
        val list = openNews()
        val first = list.getChildAt(0)
        assertEquals("Concierto de Navidad en la plaza", first.findViewById<TextView>(R.id.newsTitle).text.toString())
        // The card shows only year, month and day.
        assertEquals("2026-12-15", first.findViewById<TextView>(R.id.newsDate).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.newsImage).visibility)
        val second = list.getChildAt(1)
        assertEquals("Desde enero los sábados empiezan una hora antes.", second.findViewById<TextView>(R.id.newsSummary).text.toString())
        // An item without an image hides its image view.
        assertEquals(View.GONE, second.findViewById<View>(R.id.newsImage).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyState).visibility)
        waitUntil { stub.requests("/images/news1.png").isNotEmpty() }

        // Every 30 s the list is fetched again; a failed fetch keeps the cards.
        File(stub.data, "news.json").delete()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { stub.requests("/station/api/news.php").size == 2 }
        // The sleep and idle let the failed reply be handled. The adapter must still hold both
        // items and the empty state must stay hidden.
        Thread.sleep(200)
        idle()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyState).visibility)
    }

    @Test
    fun newsShowsTheEmptyStateWithoutNews() {
        stub.edit("news.json") { """{"news": []}""" }
        openMas()
        click(R.id.menuNoticias)
        // An empty news array shows the empty state.
        waitUntil { main.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
    }

    @Test
    fun newsCardOpensTheDetail() {
        openNews().getChildAt(0).performClick()
        // The card starts NewsDetailActivity. Its texts are present right after setup, with no
        // wait for the network.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals("Concierto de Navidad en la plaza", detail.findViewById<TextView>(R.id.detailTitle).text.toString())
        assertEquals("2026-12-15", detail.findViewById<TextView>(R.id.detailDate).text.toString())
        assertEquals(
            "La emisora celebra su concierto anual el 20 de diciembre con artistas invitados.",
            detail.findViewById<TextView>(R.id.detailSummary).text.toString()
        )
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.detailImage).visibility)
        detail.findViewById<View>(R.id.backButton).performClick()
        // The back button finishes the detail activity.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun privacyPolicyOpensOnTheBackStackAndClosesWithItsButton() {
        openMas()
        click(R.id.menuPrivacidad)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PrivacyPolicyFragment)
        // Más is one back-stack entry and the policy adds a second, so the policy's back button
        // pops only itself.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        click(R.id.backButton)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MasFragment)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }
}
