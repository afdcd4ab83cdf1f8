package com.brasarel.app

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Repositorio que obtiene las noticias publicadas desde el servidor.
 *
 * Usa HttpURLConnection + JSONObject (ya incluidos en Android). El request se
 * hace en un hilo de fondo y el resultado se entrega al callback en el hilo
 * principal.
 */
object NewsRepository {

    /**
     * A single thread runs requests one at a time, in the order they were made.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds the news URL by swapping the config.php path for news.php. If the base lacked that
     * suffix, replace would leave it unchanged.
     */
    private val NEWS_URL: String
        get() = ApiConfig.CONFIG_URL.replace("/api/config.php", "/api/news.php")

    fun fetchNews(onResult: (List<NewsItem>?) -> Unit) {
        executor.execute {
            val result = try {
                val conn = URL(NEWS_URL).openConnection() as HttpURLConnection
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.requestMethod = "GET"
                val body = conn.inputStream
                    .bufferedReader()
                    .use { it.readText() }

                val json = JSONObject(body)
                // A missing "news" array gives an empty list, not null. Missing fields become ""
                // or 0.
                val arr = json.optJSONArray("news") ?: JSONArray()
                (0 until arr.length()).map { i ->
                    val obj = arr.getJSONObject(i)
                    NewsItem(
                        id = obj.optInt("id"),
                        title = obj.optString("title"),
                        summary = obj.optString("summary"),
                        imageUrl = obj.optString("image_url"),
                        publishedAt = obj.optString("published_at")
                    )
                }
            } catch (_: Exception) {
                // Null means the request or parsing failed, unlike an empty list.
                null
            }
            // The callback always runs on the main thread, on success and on failure.
            mainHandler.post { onResult(result) }
        }
    }
}
