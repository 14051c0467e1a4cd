/*
 * Turns a download response into a local file path, and skips the download when the file already
 * on disk hashes to the response's ETag. The file is streamed through an MD5 digest and the digest
 * is hex-encoded. The result is compared with the ETag header after its quotes are stripped. On a
 * match the response is closed and the path returned; otherwise the response goes to a lazily
 * built progress converter that writes to the same path.
 */
package app.comment

import android.util.Log
import download.FileTarget
import download.BodyConverter
import download.ProgressBodyConverter
import okhttp3.Response
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CachedFileConverter(private val localPath: String) : BodyConverter<String> {

    /**
     * Built only on first use, so a cache hit never creates the file target.
     */
    private val lazyConverter by lazy {
        ProgressBodyConverter(FileTarget(localPath))
    }

    override fun convert(v: Response): String {

        var fIn: DigestInputStream? = null
        // A blank path gives no file and no hash, so the response is always downloaded. A missing
        // file makes FileInputStream throw, which is caught below and also leads to a download.
        val file = if (localPath.isBlank()) null else File(localPath)
        val localMd5 = try {
            val fis = file?.let { FileInputStream(it) }
            fis?.let {
                val md5 = MessageDigest.getInstance("MD5")
                fIn = DigestInputStream(it, md5)
                val buffer = ByteArray(256 * 1024)
                //noinspection StatementWithEmptyBody
                while (fIn!!.read(buffer) > 0);
                fIn!!.messageDigest.digest()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                // Closing the digest stream also closes the FileInputStream it wraps.
                fIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Each digest byte becomes two lowercase hex digits, so byte 0x0a gives "0a" and the
        // 16-byte MD5 gives 32 characters.
        val localDataMd5 = localMd5?.joinToString("") { "%02x".format(it) } ?: ""
        return when {
            localDataMd5.isEmpty() -> lazyConverter.convert(v)
            // 本地文件的MD5与ETag一致时直接返回本地路径
            localDataMd5 == v.header("ETag")?.replace("\"", "") -> {
                Log.d("Download", "cached: $localPath ${v.request.url}")
                v.close()
                localPath
            }
            else -> lazyConverter.convert(v)
        }
    }
}
