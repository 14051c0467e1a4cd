/*
 * Navigates up from the voice-record screen only while its recording task is still running;
 * otherwise it only shows a reservation-success toast.
 */
package app.chat3

import app.net.SocketUtils
import app.speech.VoiceRecordFragment
import app.ui4.ToastUtil
import com.bs.chat.R

class ValidateAndNavigateAction(
    private val fragment: VoiceRecordFragment,
) : () -> Unit {

    override fun invoke() {
      if(!SocketUtils.isRunning(fragment.recordingTask)){
          ToastUtil.show(R.string.reservation_success_hint, false)
      }else{
          androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
      }
    }
}
