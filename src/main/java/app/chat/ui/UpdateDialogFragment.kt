/*
 * Non-cancelable prompt to install an app update, built by Factory.newInstance from an AppUpdate.
 * The update button starts a download of updateUrl through ApkUpdater. On a forced update the
 * dialog stays open and shows ConfirmDialogFragment2 over it; otherwise it shows a toast and
 * closes.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AvatarRowBinding
import app.model.ApkUpdater
import app.model.AppUpdate
import app.ui4.ToastUtil
import app.base.BaseDialogFragment
import app.navigation.argumentOrDefault
import app.navigation.intArgument
import app.navigation.stringArgument
import com.bs.chat.R

class UpdateDialogFragment : BaseDialogFragment() {

    val updateUrl: String by stringArgument(this, "update_url")
    /**
     * Defaults to 0 when absent. Only the value 1 counts as forced, which hides avatarImage and
     * keeps the dialog open after the update click.
     */
    val forceUpdate: Int by intArgument(0, this, "force_update")
    /**
     * Null when absent, which leaves nameText empty.
     */
    val updateInfo: String? by argumentOrDefault(this, "update_info", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493242
        setCancelable(false)
        addClickableIds(2131296790, R.id.btn_update)
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as AvatarRowBinding
        binding.avatarImage.visibility = if (forceUpdate == 1) View.GONE else View.VISIBLE
        binding.nameText.text = updateInfo // Set update info
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_update -> {
                ApkUpdater().startDownload(context, updateUrl, getString(R.string.app_name), "Sample.apk")
                if (forceUpdate == 1) {
                    // This dialog is not dismissed here, and neither it nor the child dialog can
                    // be cancelled by back press.
                    ConfirmDialogFragment2().showDialog(childFragmentManager, false)
                } else {
                    ToastUtil.show(R.string.downloading_update, false)
                    dismiss()
                }
            }

            2131296790 -> dismiss() // Close the dialog
        }
    }

    class Factory {

        companion object {

            @JvmStatic
            fun newInstance(update: AppUpdate): UpdateDialogFragment {
                val fragment = UpdateDialogFragment()
                val bundle = Bundle()
                bundle.putInt("force_update", update.isForceUpdate)
                bundle.putString("update_url", update.updateUrl)
                bundle.putString("update_info", update.updateInfo)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
