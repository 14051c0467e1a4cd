package app.chat

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.chat.ui.ProgressDialogFragment
import app.launch.MineActivity
import app.launch.SettingsActivity
import app.model.LoginInfo
import app.model.LoginReply
import app.navigation.restartToHome

/**
 * Handles a dialog result. -1 logs out on the server, and any other code restarts to home except
 * on the mine and settings pages.
 */
class LogOutHandler(private val activity: FragmentActivity, private val user: LoginReply) : (Int) -> Unit {
    override fun invoke(interactionCode: Int) {
        if (interactionCode == -1) {
            val text = BusSubscriptions.lastLabel
            val userIdx = user.userIdx
            val webToken = user.webToken
            ProgressDialogFragment().showDialog(activity.supportFragmentManager, false)
            val charset = oa.a_2.b
            // The header is Base64 of "userIdx.webToken" with no line breaks; for example, userIdx
            // 7 and token abc encode "7.abc".
            val token = String(Base64.encode("$userIdx.$webToken".toByteArray(charset), Base64.NO_WRAP), charset)
            val request = cd.l_2.a_2.b("/api/v1/LogOut/UpdateLiveLogOut")
            val param = request.b as cd.b_2
            // Creates the header holder on first use so that Authorization can be added.
            if (param.b == null) {
                param.b = vb.q_2.a_2()
            }
            param.b!!.a("Authorization", token)
            // Errors go to ErrorReporter, and a successful reply is ignored.
            cd.i_2(request, cd.c.b_2.a(LoginInfo::class.java)).e(x8.b_2.a())
                .g({}, ErrorReporter)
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
