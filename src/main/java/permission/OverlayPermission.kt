package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system screen where the overlay (floating window) permission is granted on old Android versions. */
object OverlayPermission {
    @JvmStatic
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
}
