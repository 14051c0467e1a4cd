/*
 * Handles a dialog's interaction code. -1 posts an encrypted logout request while a progress
 * dialog shows. Any other code restarts to home unless the activity is MineActivity or
 * SettingsActivity. The reply is ignored, and only errors are reported.
 */
package app.chat

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.chat.ui.ProgressDialogFragment
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.launch.MineActivity
import app.launch.SettingsActivity
import app.model.LoginInfo
import app.model.LoginReply
import app.navigation.restartToHome

class LogOutHandler(private val activity: FragmentActivity, private val user: LoginReply) : (Int) -> Unit {
    override fun invoke(interactionCode: Int) {
        if (interactionCode == -1) {
            val text = BusSubscriptions.lastLabel
            val userIdx = user.userIdx
            val webToken = user.webToken
            ProgressDialogFragment().showDialog(activity.supportFragmentManager, false)
            val charset = Charsets.UTF_8
            // The Authorization value is the UTF-8 bytes of userIdx and webToken joined by a dot,
            // in Base64 without line breaks. For example, userIdx 7 and webToken ab give Ny5hYg==.
            val token = String(Base64.encode("$userIdx.$webToken".toByteArray(charset), Base64.NO_WRAP), charset)
            val request = Http.postEncryptJson("/api/v1/LogOut/UpdateLiveLogOut")
            request.addHeader("Authorization", token)
            // The reply is observed on the main thread, so the dialog is dismissed there. The
            // dialog is found by its class name used as its tag.
            RequestTask(request, ResponseParser(LoginInfo::class.java)).observeOn(AndroidSchedulers.mainThread())
                // The progress dialog shown above closes on the reply and on an error alike.
                .doFinally { (activity.supportFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.name) as? ProgressDialogFragment)?.dismissDialog() }
                .subscribe({}, ErrorReporter)
        } else {
            // These pages are not restarted
            when (activity) {
                is MineActivity -> {

                }
                is SettingsActivity -> {

                }
                else -> {
                    restartToHome(activity)
                }
            }
        }
    }
}
