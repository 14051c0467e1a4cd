/*
 * Shows a Badge's name, icon and description, and closes on the OK button. When dismissed, it
 * opens FreeCallDialog for boy users who still have free call times.
 */
package app.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.model.Badge
import app.model.UserSession
import app.binding.ActionBarBinding2
import app.base.BaseDialogFragment
import com.bs.chat.R

class InfoDialog : BaseDialogFragment() {

    /**
     * Must be set before the view is bound. While it is null, the texts and the image receive
     * null.
     */
    var item: Badge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.layout_info_dialog
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ActionBarBinding2
        binding.clickListener = this
        binding.subtitleText.text = item?.name
        binding.actionView.setImage(item?.icon)
        binding.titleText.text = item?.desc
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                dismissDialog()
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Errors from parentFragmentManager or from showing the next dialog are swallowed, for
        // example when the fragment is no longer attached to a manager.
        try {
            val fragmentManager = parentFragmentManager
            if (UserSession.isBoy && UserSession.haveFreeCallTimes()) {
                val dialog = FreeCallDialog()
                dialog.show(fragmentManager,false)
            }
        } catch (t: Throwable) {
        }

    }

}
