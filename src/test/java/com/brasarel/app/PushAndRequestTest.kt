/*
 * Checks that MainActivity requests the notification permission and that Firebase messaging is set
 * up. It also checks that SongRequestRepository sends song requests to a StubServer and reports
 * success, a server refusal and a connection failure through its callback. send blocks the test
 * until the callback has fired.
 */
package com.brasarel.app

import android.Manifest
import com.brasarel.app.StubServer.Companion.waitUntil
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push topic and song requests. */
@RunWith(RobolectricTestRunner::class)
class PushAndRequestTest {
    private val stub = StubServer()

    @After
    fun stop() = stub.close()

    @Test
    fun mainAsksForNotificationsAndHasMessaging() {
        val main = TestHost.startMain()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(100, request.requestCode)
        assertTrue(FirebaseApp.getApps(main).isNotEmpty())
        assertNotNull(FirebaseMessaging.getInstance())
    }

    private fun send(name: String, song: String): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        // The callback is not assumed to run at once, so the result is polled with waitUntil.
        SongRequestRepository.sendRequest(name, song, false) { ok, message -> result = ok to message }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun songRequestIsStoredAndAnEmptySongRefused() {
        assertEquals(true to null, send("Ana", "Cuán grande es Él"))
        val store = File(stub.data, "song_requests.jsonl")
        val stored = store.readLines()
        assertEquals(1, stored.size)
        // The store holds one JSON line per request; the prefix check ignores any fields after
        // anonymous.
        assertTrue(stored[0].startsWith("""{"name":"Ana","song":"Cuán grande es Él","anonymous":false"""))

        val (ok, message) = send("Ana", "")
        assertFalse(ok)
        // An empty song is answered with HTTP 400 and nothing more is stored; the message begins
        // with that status.
        assertTrue(message!!.startsWith("El servidor respondió con error 400"))
        assertEquals(1, store.readLines().size)

        // With the panel down, the request reports the connection error.
        stub.close()
        // config_url is set to the closed stub's address, so the send finds nothing listening and
        // reports a connection error.
        System.setProperty("config_url", "${stub.base}/station/api/config.php")
        val (sent, error) = send("Ana", "Himno")
        assertFalse(sent)
        assertTrue(error!!, error.startsWith("Error de conexión"))
    }
}
