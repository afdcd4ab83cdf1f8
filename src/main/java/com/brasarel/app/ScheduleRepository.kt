package com.brasarel.app

import android.os.Handler
import android.os.Looper

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

/**
 * Descarga la programación (programa, locutor y horario) desde el endpoint schedule.php del servidor.
 */
object ScheduleRepository {

    /**
     * One background thread, so fetches run one at a time in call order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Swaps only the last path part of the config.php address, so ".../station/api/config.php"
     * becomes ".../station/api/schedule.php".
     */
    private val SCHEDULE_URL: String
        // Parte de la URL de config.php y solo cambia el nombre del archivo para apuntar a la programación.
        get() = ApiConfig.CONFIG_URL.replace("/api/config.php", "/api/schedule.php")

    fun fetchSchedule(onResult: (List<ScheduleItem>?) -> Unit) {
        executor.execute {
            var result: List<ScheduleItem>? = null
            try {
                val connection = URL(SCHEDULE_URL).openConnection() as HttpURLConnection
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.requestMethod = "GET"

                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val obj = JSONObject(body)
                // A missing "schedule" key gives an empty list, not null; null is kept for failed
                // requests or bad JSON.
                val scheduleArray = obj.optJSONArray("schedule") ?: JSONArray()

                val tempList = mutableListOf<ScheduleItem>()
                for (i in 0 until scheduleArray.length()) {
                    // An entry that is not an object throws, making the whole fetch return null.
                    // Absent fields fall back to 0 or "", and an empty or null photo URL hides the photo.
                    val item = scheduleArray.getJSONObject(i)
                    tempList.add(
                        ScheduleItem(
                            id = item.optInt("id"),
                            programName = item.optString("program_name"),
                            hostName = item.optString("host_name"),
                            hostPhotoUrl = if (item.isNull("host_photo_url")) "" else item.optString("host_photo_url"),
                            startTime = item.optString("start_time"),
                            endTime = item.optString("end_time"),
                            dayOfWeek = item.optInt("day_of_week")
                        )
                    )
                }
                result = tempList
            } catch (e: Exception) {
                // Si falla internet o el servidor, simplemente devolvemos null
            }
            // The callback always runs once, on the main thread.
            mainHandler.post { onResult(result) }
        }
    }
}
