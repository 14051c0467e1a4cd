/*
 * Logs help-desk callback errors and progress at error level under tag LJX. Success does nothing.
 */
package app.chat

import android.util.Log
import com.hyphenate.helpdesk.callback.Callback

class LogCallback : Callback {
    override fun onError(code: Int, error: String?) {
        Log.e("LJX", "onError code=$code error=$error")
    }

    override fun onProgress(progress: Int, status: String?) {
        Log.e("LJX", "onProgress progress=$progress status=$status")
    }

    override fun onSuccess() {
    }
}
