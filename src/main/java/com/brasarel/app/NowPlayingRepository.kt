/*
 * Polls a now-playing JSON endpoint repeatedly and hands a parsed summary to a callback on the
 * main thread. One Runnable reposts itself on the main Handler, and each run passes the HTTP
 * request to a single-thread executor, so requests never run on the main thread and run one at a
 * time. Any network or JSON failure reaches the callback as null. startPolling first cancels an
 * earlier loop, so only one loop runs at a time.
 */
package com.brasarel.app

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

/**
 * Consulta el endpoint de "now playing" de AzuraCast cada [intervalMs] ms.
 *
 * Polling simple con Handler — sin librerías externas.
 */
object NowPlayingRepository {

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the active loop's Runnable so it can be removed; it is null when no loop is running.
     */
    private var pollRunnable: Runnable? = null

    /**
     * Inicia el polling. Llama a [onUpdate] en el hilo principal con la info más reciente.
     * Llama a [stopPolling] para detenerlo.
     */
    fun startPolling(nowPlayingUrl: String, intervalMs: Long = 15_000L, onUpdate: (NowPlayingInfo?) -> Unit) {
        stopPolling()
        val runnable = object : Runnable {
            override fun run() {
                fetchOnce(nowPlayingUrl, onUpdate)
                // The next run is scheduled as soon as the fetch is queued, so the interval counts
                // from dispatch, not from completion.
                mainHandler.postDelayed(this, intervalMs)
            }
        }
        pollRunnable = runnable
        mainHandler.post(runnable)
    }

    fun stopPolling() {
        // Drops only pending posts; a fetch already on the executor still delivers its result.
        pollRunnable?.let { mainHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    private fun fetchOnce(nowPlayingUrl: String, onUpdate: (NowPlayingInfo?) -> Unit) {
        executor.execute {
            val result = try {
                val conn = URL(nowPlayingUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 8_000
                conn.readTimeout = 8_000
                conn.requestMethod = "GET"
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                parseAzuraCast(body)
            } catch (_: Exception) {
                null
            }
            mainHandler.post { onUpdate(result) }
        }
    }

    @Throws(JSONException::class)
    private fun parseAzuraCast(body: String): NowPlayingInfo {
        val json = JSONObject(body)

        // ¿Hay DJ en vivo?
        val isLive = json.optJSONObject("live")?.optBoolean("is_live", false) ?: false
        val liveDj = json.optJSONObject("live")?.optString("streamer_name", "")
            .takeIf { !it.isNullOrBlank() }

        // Canción actual
        val song = json.optJSONObject("now_playing")?.optJSONObject("song")
        val text   = song?.optString("text",   "").takeIf { !it.isNullOrBlank() }
        val title  = song?.optString("title",  "").takeIf { !it.isNullOrBlank() }
        val artist = song?.optString("artist", "").takeIf { !it.isNullOrBlank() }
        val artUrl = song?.optString("art",    "").takeIf { !it.isNullOrBlank() }

        val display = when {
            // The live label needs both is_live true and a non-blank streamer name; a live stream
            // with a blank name falls through to the song text.
            isLive && liveDj != null -> "🔴 En vivo: $liveDj"
            text != null             -> text
            else                     -> "Transmitiendo en vivo"
        }

        // A missing title or artist becomes an empty string, while a missing art URL stays null.
        return NowPlayingInfo(
            displayText = display,
            title = title.orEmpty(),
            artist = artist.orEmpty(),
            artUrl = artUrl
        )
    }
}
