/*
 * Fetches the host list on a background thread and returns it on the main thread, the same way
 * ConfigRepository does. Each entry of the "hosts" array becomes a HostItem, and any exception
 * yields null.
 */
package com.brasarel.app

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

object HostRepository {

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Re-read on each access, so a changed config_url property is followed; a URL ending in
     * /api/config.php ends in /api/hosts.php instead.
     */
    private val HOSTS_URL get() = ApiConfig.CONFIG_URL.replace("/api/config.php", "/api/hosts.php")

    fun fetchHosts(onResult: (List<HostItem>?) -> Unit) {
        executor.execute {
            var result: List<HostItem>? = null
            try {
                val conn = URL(HOSTS_URL).openConnection() as HttpURLConnection
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.requestMethod = "GET"

                val text = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(text)
                // A response without a "hosts" array yields an empty list rather than null, so
                // callers can tell it from a failed request.
                val arr  = json.optJSONArray("hosts") ?: JSONArray()

                result = (0 until arr.length()).map { i ->
                    val obj = arr.getJSONObject(i)
                    HostItem(
                        id       = obj.optInt("id"),
                        name     = obj.optString("name"),
                        photoUrl = if (obj.isNull("photo_url")) "" else obj.optString("photo_url"),
                        role     = obj.optString("role")
                    )
                }
            } catch (_: Exception) {}
            mainHandler.post { onResult(result) }
        }
    }
}
