package com.brasarel.app

import android.os.Looper
import java.io.Closeable
import java.io.File
import java.nio.file.Files
import java.util.Collections
import org.robolectric.Shadows.shadowOf

/**
 * Runs the stand-in backend, stubs/StubBackend.java, on a free loopback port with its own copy of
 * stubs/data, and points the app at it through the config_url setting.
 */
class StubServer : Closeable {
    val data: File = Files.createTempDirectory("stub-data").toFile()
        .also { File("stubs/data").copyRecursively(it, overwrite = true) }
    private val process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/StubBackend.java", "0", data.path
    ).redirectErrorStream(true).start()
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val base: String

    init {
        val reader = process.inputStream.bufferedReader()
        val first = reader.readLine() ?: error("the stub backend did not start")
        base = Regex("listening on (\\S+)").find(first)?.groupValues?.get(1) ?: error(first)
        Thread { reader.forEachLine { log.add(it) } }.apply { isDaemon = true }.start()
        System.setProperty("config_url", "$base/station/api/config.php")
    }

    /** The logged requests ("METHOD PATH STATUS") for a path. */
    fun requests(path: String): List<String> = synchronized(log) { log.filter { it.split(" ").getOrNull(1) == path } }

    /** Rewrites one of the stub's data files, as an operator would. */
    fun edit(file: String, change: (String) -> String) {
        val f = File(data, file)
        f.writeText(change(f.readText()))
    }

    override fun close() {
        System.clearProperty("config_url")
        process.destroy()
        process.waitFor()
        data.deleteRecursively()
    }

    companion object {
        /** Runs the main looper until [done] holds: background fetches post their results there. */
        fun waitUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out waiting" }
                Thread.sleep(20)
            }
        }
    }
}
