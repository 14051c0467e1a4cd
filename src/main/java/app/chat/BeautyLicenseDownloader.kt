package app.chat

import app.http.HttpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * Downloads the beauty-effect SDK's license into the cache directory as `SenseMARS_License.lic`,
 * the file app.stream.EffectManager reads. The URL comes from the server config list
 * (key "beautyLicense", a guess: the recovered code names no key). Failures are only logged.
 */
object BeautyLicenseDownloader {
    const val FILE_NAME = "SenseMARS_License.lic"

    suspend fun down(dir: File) {
        val url = AppConfig.values["beautyLicense"]
        if (url.isNullOrBlank()) return
        withContext(Dispatchers.IO) {
            try {
                val client = HttpConfig.instance.okHttpClient
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        val tmp = File(dir, "$FILE_NAME.tmp")
                        tmp.outputStream().use { body.byteStream().copyTo(it) }
                        tmp.renameTo(File(dir, FILE_NAME))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
