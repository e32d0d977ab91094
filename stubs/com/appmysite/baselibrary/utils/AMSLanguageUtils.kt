// Stands in for the base library com.appmysite.baselibrary, which no registry serves: its language
// files, fetched from the store server (the system property store.url) and kept in memory.
package com.appmysite.baselibrary.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

object AMSLanguageUtils {
    /** Told, on the download's own thread, how far a download is (0 to 1) and then whether it worked. */
    interface DownloadListener {
        fun onProgress(progress: Float)

        fun onComplete(success: Boolean)
    }

    private val files = HashMap<String, String>()

    /** The language the app shows; a downloaded one becomes current when the app applies it. */
    var currentLanguage = "en"

    fun hasLanguage(language: String) = synchronized(files) { language in files }

    fun downloadExplicitly(language: String, listener: DownloadListener) {
        thread {
            val success = try {
                val connection = URL(System.getProperty("store.url", "http://127.0.0.1:8080/") + "languages/$language.json").openConnection()
                val total = connection.contentLength.toFloat()
                val file = ByteArrayOutputStream()
                connection.getInputStream().use { input ->
                    val buffer = ByteArray(64)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        file.write(buffer, 0, read)
                        listener.onProgress(file.size() / total)
                    }
                }
                synchronized(files) { files[language] = file.toString("UTF-8") }
                true
            } catch (e: IOException) {
                false
            }
            listener.onComplete(success)
        }
    }
}
