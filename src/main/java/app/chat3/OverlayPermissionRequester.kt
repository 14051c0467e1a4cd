/*
 * On a RESULT_OK code, opens the system overlay-permission settings screen for the fixed package,
 * launched from the host fragment.
 */
package app.chat3

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION

class OverlayPermissionRequester(private val host: VideoCallFragment) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        // Any other result code does nothing.
        if (resultCode == RESULT_OK) {
            val intent = Intent(
                ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.bs.chat")
            )
            // Request code 0 is what the host sees when this screen returns.
            host.startActivityForResult(intent, 0)
        }
    }
}
