/*
 * Checks how Home splits and colours the station name, shows the slogan and shows only the link
 * buttons whose config entries are set. Values come from a StubServer that is created per test and
 * closed after it. Each test waits for the first name line to fill before reading views. The
 * second test edits config.json between polls and moves the main looper's clock 20 seconds to
 * trigger each refresh.
 */
package com.brasarel.app

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brasarel.app.StubServer.Companion.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeConfigTest {
    /**
     * A new StubServer per test, so each test starts from its own server.
     */
    private val stub = StubServer()

    @After
    fun stop() = stub.close()

    private fun homeWithConfig(): MainActivity {
        val main = TestHost.startMain()
        // The first name line fills only once the config reply has been handled, so this waits for
        // the network rather than the layout.
        waitUntil { main.findViewById<TextView>(R.id.stationNameLine1).text.isNotEmpty() }
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun showsStationNameSloganAndConfiguredLinks() {
        val main = homeWithConfig()
        // A three-word name is upper-cased and split one word per line; the last line gets the
        // colour checked next.
        assertEquals("RADIO", main.text(R.id.stationNameLine1))
        assertEquals("BRASA REL", main.text(R.id.stationNameLine2))
        assertEquals("RD", main.text(R.id.stationNameLine3))
        assertEquals(Color.parseColor("#E30613"), main.findViewById<TextView>(R.id.stationNameLine3).currentTextColor)
        assertEquals("La voz que enciende tu fe", main.text(R.id.sloganText))
        assertEquals(View.VISIBLE, main.visibility(R.id.sloganText))
        // The stub's config has website, WhatsApp, Facebook and YouTube, but no Instagram.
        assertEquals(View.VISIBLE, main.visibility(R.id.actionWebsiteButton))
        assertEquals(View.VISIBLE, main.visibility(R.id.actionWhatsappButton))
        assertEquals(View.VISIBLE, main.visibility(R.id.actionFacebookButton))
        assertEquals(View.GONE, main.visibility(R.id.actionInstagramButton))
        assertEquals(View.VISIBLE, main.visibility(R.id.actionYoutubeButton))
        // The logo URL from the config is actually fetched.
        waitUntil { stub.requests("/images/logo.png").isNotEmpty() }
    }

    @Test
    fun oneWordNameAndEmptySloganUseOneLine() {
        stub.edit("config.json") {
            it.replace("Radio Brasa Rel RD", "Emanuel").replace("La voz que enciende tu fe", "")
        }
        val main = homeWithConfig()
        assertEquals("EMANUEL", main.text(R.id.stationNameLine1))
        assertEquals(View.GONE, main.visibility(R.id.stationNameLine2))
        assertEquals(View.GONE, main.visibility(R.id.stationNameLine3))
        assertEquals(View.GONE, main.visibility(R.id.sloganText))

        // Home asks for the config again every 20 s.
        stub.edit("config.json") { it.replace("\"Emanuel\"", "\"Radio Emanuel\"") }
        // Moving the looper clock 20 seconds fires the next config poll. Its reply is handled
        // after a background fetch, so waitUntil follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitUntil { main.text(R.id.stationNameLine2) == "EMANUEL" }
        assertEquals("RADIO", main.text(R.id.stationNameLine1))
        assertEquals(View.VISIBLE, main.visibility(R.id.stationNameLine2))
        assertEquals(View.GONE, main.visibility(R.id.stationNameLine3))

        stub.edit("config.json") { it.replace("\"Radio Emanuel\"", "\"Radio Emanuel Santo\"") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitUntil { main.text(R.id.stationNameLine3) == "SANTO" }
        // The third line is white here but had the accent colour in the first test, so its colour
        // is not fixed by its position alone.
        assertEquals(Color.WHITE, main.findViewById<TextView>(R.id.stationNameLine3).currentTextColor)
    }
}
