/*
 * Logs every help-desk logout callback (errors, progress and success) at error level under tag
 * LJX, with a logout prefix.
 */
package app.chat

import android.util.Log
import com.hyphenate.helpdesk.callback.Callback

class LogoutCallback : Callback {
    override fun onError(code: Int, error: String?) {
        Log.e("LJX", "logout onError code=$code error=$error")
    }

    override fun onProgress(progress: Int, status: String?) {
        Log.e("LJX", "logout onProgress progress=$progress status=$status")
    }

    override fun onSuccess() {
        Log.e("LJX", "logout onSuccess")
    }

}
