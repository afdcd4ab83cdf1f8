package com.brasarel.app

import android.os.Handler
import android.os.Looper

import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executors

import org.json.JSONObject

/** Envía las peticiones de canciones al endpoint submit_request.php del servidor. */
object SongRequestRepository {

    /**
     * One background thread, so requests go out one after another in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val SUBMIT_URL: String
        // Parte de la URL de config.php y solo cambia el último archivo.
        get() = ApiConfig.CONFIG_URL.replace("/api/config.php", "/api/submit_request.php")

    /**
     * Intenta mandar la petición al servidor. Devuelve true si respondió con un código 2xx,
     * y false junto con un mensaje de error si falló por cualquier razón.
     */
    fun sendRequest(name: String, song: String, anonymous: Boolean, onResult: (Boolean, String?) -> Unit) {
        executor.execute {
            var ok = false
            var mensajeError: String? = null

            try {
                val connection = URL(SUBMIT_URL).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")

                // The body is sent as UTF-8 JSON of the form
                // {"name":"...","song":"...","anonymous":false}.
                val body = JSONObject().apply {
                    put("name", name)
                    put("song", song)
                    put("anonymous", anonymous)
                }

                // The body must be fully written and the stream closed before responseCode is
                // read.
                connection.outputStream.use { os ->
                    os.write(body.toString().toByteArray(Charsets.UTF_8))
                }

                val code = connection.responseCode
                // Any status outside 200..299 counts as failure, redirects included.
                if (code in 200..299) {
                    ok = true
                } else {
                    // errorStream can be null, and then only the status text is returned; the
                    // server text is cut to 200 characters.
                    val errorBody = connection.errorStream?.bufferedReader()?.use { it.readText() }
                    mensajeError = "El servidor respondió con error $code. " +
                        "Verifica que subiste api/submit_request.php y creaste la tabla song_requests. " +
                        (errorBody?.take(200) ?: "")
                }
            } catch (e: UnknownHostException) {
                // Specific exceptions are caught before the generic one so these messages are not
                // replaced by the raw exception text.
                mensajeError = "No se encontró el servidor. Revisa tu conexión a internet."
            } catch (e: SocketTimeoutException) {
                mensajeError = "El servidor tardó demasiado en responder."
            } catch (e: Exception) {
                mensajeError = "Error de conexión: ${e.message}"
            }

            // ok being true always means the message is null.
            mainHandler.post { onResult(ok, mensajeError) }
        }
    }
}
