/*
 * Drives MainActivity's Home screen against a StubServer: link buttons, the now-playing card and
 * its polling, the play button with RadioPlaybackService, the hosts list, share and dropdown
 * menus, and the notification bell. Clicks are checked through the activity's shadow, which
 * records started activities and services without running them. For that reason, the service is
 * created and handed its intents through TestHost and its controller. Replies arrive from
 * background fetches, so tests poll with waitUntil and advance or idle the main looper to run
 * scheduled polls and callbacks.
 */
package com.brasarel.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasarel.app.StubServer.Companion.waitUntil
import com.brasarel.app.fragments.MasFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val stub = StubServer()
    private lateinit var main: MainActivity

    @After
    fun stop() {
        // RadioPlaybackService keeps isPlaying and instance in its companion, which outlives a
        // test, so services are torn down here before the stub closes.
        TestHost.destroyServices()
        stub.close()
    }

    private fun startHome() {
        main = TestHost.startMain()
        waitUntil { text(R.id.stationNameLine1).isNotEmpty() }
        // Drops activities started during startup, so click() returns only what the click under
        // test started.
        shadowOf(main).clearNextStartedActivities()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun view(id: Int) = main.findViewById<View>(id)

    /** Clicks a view and returns the activity intent it started. */
    private fun click(v: View): Intent? {
        v.performClick()
        // Idling runs any work the click posted to the main looper before the started activity is
        // read. Null means the click started nothing.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun linksOpenTheConfiguredPagesAndHideEmptyOnes() {
        startHome()
        val base = stub.base
        for ((id, url) in listOf(
            R.id.actionWebsiteButton to "$base/web/",
            R.id.actionWhatsappButton to "https://wa.me/18095550123",
            R.id.actionFacebookButton to "$base/social/facebook",
            R.id.actionYoutubeButton to "$base/social/youtube"
        )) {
            // Each visible link opens an ACTION_VIEW with its configured URL; WhatsApp gets a
            // wa.me link built from the number.
            val intent = click(view(id))!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        assertEquals(View.GONE, view(R.id.actionInstagramButton).visibility)
        // performClick still runs a gone view's listener, so null shows the Instagram button has
        // nothing to open, not just that it is hidden.
        assertNull(click(view(R.id.actionInstagramButton)))
    }

    @Test
    fun nowPlayingCardFollowsTheMetadataEvery15Seconds() {
        startHome()
        // The first metadata poll fills the card.
        waitUntil { text(R.id.nowPlayingTitle) == "Luz de mi camino" }
        assertEquals("Grupo Alabanza", text(R.id.nowPlayingArtist))
        waitUntil { stub.requests("/images/art.png").isNotEmpty() }

        // The next poll has no title or artist: the card falls back to the station name.
        stub.edit("nowplaying.json") { it.replace("Luz de mi camino", "").replace("Grupo Alabanza", "") }
        // 15 seconds on the looper clock fires the next poll. Waiting for the second request makes
        // sure the edited file was served before the fallback text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitUntil { stub.requests("/api/nowplaying/brasarel").size == 2 }
        // With an empty title and artist, the card shows the station name and a fixed live line.
        waitUntil { text(R.id.nowPlayingTitle) == "Radio Brasa Rel RD" }
        assertEquals("Transmitiendo en vivo", text(R.id.nowPlayingArtist))
    }

    @Test
    fun playButtonRunsTheRadioServiceAndFollowsIt() {
        startHome()
        val button = main.findViewById<ImageButton>(R.id.playPauseButton)
        // The click does not play anything itself; it sends a PLAY intent carrying the config's
        // stream URL.
        button.performClick()
        val play = shadowOf(main).nextStartedService
        assertEquals("com.brasarel.app.PLAY", play.action)
        assertEquals("${stub.base}/radio/stream.wav", play.getStringExtra("stream_url"))

        // The system's part: the service is created and handed the intent.
        val service = TestHost.startService(play)
        // A request for the stream shows the service handed the URL to the player.
        waitUntil { stub.requests("/radio/stream.wav").isNotEmpty() }
        // No song is known yet, so the foreground notification's title is the station name.
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Radio Brasa Rel RD", shadowOf(notification).contentTitle)
        // The icon switches only once the service reports that it is playing.
        waitUntil { shadowOf(button.drawable).createdFromResId == android.R.drawable.ic_media_pause }

        // The next now-playing poll shows the song, with its art, in the playback notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        // The poll's song reaches the service, which reposts under the same notification ID, so
        // there is a single notification. Waiting for the large icon also covers the art, which
        // loads after the text.
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        waitUntil {
            val shown = notifications.allNotifications.singleOrNull()
            shown != null && shadowOf(shown).contentTitle == "Luz de mi camino" && shown.getLargeIcon() != null
        }
        assertEquals("Grupo Alabanza", shadowOf(notifications.allNotifications.single()).contentText)

        button.performClick()
        val pause = shadowOf(main).nextStartedService
        assertEquals("com.brasarel.app.PAUSE", pause.action)
        // The recorded PAUSE intent is handed by hand to the same service controller, with a new
        // start ID.
        service.withIntent(pause).startCommand(0, 2)
        waitUntil { shadowOf(button.drawable).createdFromResId == android.R.drawable.ic_media_play }
        // After the pause, playWhenReady is false, so isPlaying turns false and the listener
        // resets the icon.
        assertFalse(RadioPlaybackService.isPlaying)
    }

    private fun playIcon() = shadowOf(main.findViewById<ImageButton>(R.id.playPauseButton).drawable).createdFromResId

    @Test
    fun aPlaybackErrorResetsThePlayButton() {
        // The config points the stream at a file the stub does not have.
        stub.edit("config.json") { it.replace("/radio/stream.wav", "/radio/missing.wav") }
        startHome()
        view(R.id.playPauseButton).performClick()
        TestHost.startService(shadowOf(main).nextStartedService)
        // True straight after the start command, before any load fails, because playWhenReady is
        // set and the player has left idle.
        assertTrue(RadioPlaybackService.isPlaying)
        waitUntil { stub.requests("/radio/missing.wav").isNotEmpty() }
        // The player retries the load on the main looper's clock before it gives up.
        waitUntil(20_000) {
            // Each pass moves the looper clock one second so the player's retry delays elapse. The
            // loop ends once the error has set isPlaying false and the icon back to play.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            !RadioPlaybackService.isPlaying && playIcon() == android.R.drawable.ic_media_play
        }
    }

    @Test
    fun stoppingTheServiceResetsThePlayButton() {
        startHome()
        view(R.id.playPauseButton).performClick()
        val service = TestHost.startService(shadowOf(main).nextStartedService)
        waitUntil { playIcon() == android.R.drawable.ic_media_pause }
        // Destroying the service sets isPlaying false through its setter, which notifies the
        // listener that resets the icon.
        service.destroy()
        waitUntil { playIcon() == android.R.drawable.ic_media_play }
        assertNull(RadioPlaybackService.instance)
        assertFalse(RadioPlaybackService.isPlaying)
    }

    @Test
    fun playDoesNothingBeforeTheConfigHasLoaded() {
        // Without config.json, each config request fails. Two requests are awaited so the click
        // happens while Home still has no config.
        File(stub.data, "config.json").delete()
        main = TestHost.startMain()
        waitUntil { stub.requests("/station/api/config.php").size == 2 }
        view(R.id.playPauseButton).performClick()
        // There is no stream URL yet, so the click starts no service.
        assertNull(shadowOf(main).nextStartedService)
    }

    @Test
    fun hostsSectionListsTheHosts() {
        startHome()
        waitUntil { view(R.id.hostsSection).visibility == View.VISIBLE }
        val list = main.findViewById<RecyclerView>(R.id.hostsRecyclerView)
        // The hosts reply holds three hosts, one row each.
        waitUntil { list.childCount == 3 }
        val names = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.hostName).text.toString() }
        assertEquals(listOf("Ana Pérez", "Luis Gómez", "Marta Ruiz"), names)

        // A row that showed a host's photo and is bound to a host without one shows the layout's image.
        val photo = list.getChildAt(0).findViewById<ImageView>(R.id.hostPhoto)
        // Waits until the first row's photo has loaded and replaced the layout's default drawable.
        waitUntil { shadowOf(photo.drawable).createdFromResId != R.drawable.logo_default }
        (list.adapter as HostAdapter).updateItems(listOf(HostItem(3, "Marta Ruiz", "", "")))
        waitUntil { list.childCount == 1 }
        assertEquals("Marta Ruiz", list.getChildAt(0).findViewById<TextView>(R.id.hostName).text.toString())
        // The sleep and idle let any photo load still running for the reused row finish; the row
        // must still show the default drawable afterwards.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.logo_default, shadowOf(list.getChildAt(0).findViewById<ImageView>(R.id.hostPhoto).drawable).createdFromResId)
    }

    @Test
    fun hostsSectionStaysHiddenWithoutHosts() {
        stub.edit("hosts.json") { """{"hosts": []}""" }
        startHome()
        waitUntil { stub.requests("/station/api/hosts.php").isNotEmpty() }
        // Nothing changes when the list is empty, so there is no condition to wait for. A fixed
        // pause and idle let the reply be handled before the section is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view(R.id.hostsSection).visibility)
    }

    @Test
    fun menuTapSharesTheStation() {
        startHome()
        // A tap shares; a long press opens the dropdown instead, as the next test shows.
        val chooser = click(view(R.id.menuButton))!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is built from the station name and the website URL.
        assertEquals("Escucha Radio Brasa Rel RD 📻 ${stub.base}/web/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun longPressOpensTheDropdownMenu() {
        startHome()
        view(R.id.menuButton).performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The dropdown is a PopupWindow, so it is found through the application's shadow.
        assertTrue(popup.isShowing)
        val menu = popup.contentView
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.dropdownWhatsappButton).visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.dropdownTwitterButton).visibility)
        // As with the Home buttons, entries without a configured link are gone.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.dropdownInstagramButton).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.dropdownTiktokButton).visibility)
        assertEquals("${stub.base}/social/twitter", click(menu.findViewById(R.id.dropdownTwitterButton))!!.dataString)
        // Choosing an entry opens its link and dismisses the popup.
        assertFalse(popup.isShowing)

        view(R.id.menuButton).performLongClick()
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        click(more.contentView.findViewById(R.id.navMas))
        // The dropdown's Más entry replaces Home in the container and adds one back-stack entry.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MasFragment)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun bellOpensTheAppNotificationSettings() {
        startHome()
        val intent = click(view(R.id.notificationBellButton))!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        // The bell opens this app's notification settings page.
        assertEquals("com.brasarel.app", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
