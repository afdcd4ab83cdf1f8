/*
 * Loads the station's settings from the panel on a background thread and hands them back on the
 * main thread. fetchConfig queues its job on a one-thread executor, so overlapping calls run one
 * after another. The job reads the whole HTTP response, parses it as a JSON object and maps its
 * keys into a StationConfig, using a default for each missing key. Any exception, from connecting
 * to parsing, leaves the result null, and the callback is posted either way.
 */
package com.brasarel.app

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

object ConfigRepository {

    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper so onResult runs on the UI thread and may touch views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchConfig(onResult: (StationConfig?) -> Unit) {
        executor.execute {
            var result: StationConfig? = null
            try {
                val conn = URL(ApiConfig.CONFIG_URL).openConnection() as HttpURLConnection
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.requestMethod = "GET"

                val text = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(text)
                // A missing or non-object "social" entry becomes an empty object, so every social
                // link falls back to an empty string instead of throwing.
                val social = json.optJSONObject("social") ?: JSONObject()

                result = StationConfig(
                    stationName    = json.optString("station_name",   "Station FM"),
                    slogan         = json.optString("slogan",          ""),
                    logoUrl        = json.optString("logo_url",        ""),
                    streamUrl      = json.optString("stream_url",      ""),
                    metadataUrl    = json.optString("metadata_url",    ""),
                    primaryColor   = json.optString("primary_color",   "#E30613"),
                    facebook       = social.optString("facebook",      ""),
                    instagram      = social.optString("instagram",     ""),
                    twitter        = social.optString("twitter",       ""),
                    youtube        = social.optString("youtube",       ""),
                    tiktok         = social.optString("tiktok",        ""),
                    whatsappNumber = json.optString("whatsapp_number", ""),
                    websiteUrl     = json.optString("website_url",     ""),
                    donationUrl    = json.optString("donation_url",    "https://station.example/ofrendar/"),
                    videoUrl       = json.optString("video_url",       "https://livetv.stream.example:3868/live/channel.m3u8")
                )
            } catch (_: Exception) {
                // Any failure reports a null config
            }
            mainHandler.post { onResult(result) }
        }
    }
}
