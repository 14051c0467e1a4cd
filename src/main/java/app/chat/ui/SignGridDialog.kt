/*
 * Sign-in dialog that shows the SignInfo passed under the "signTask" argument in a four-column
 * grid and sends packet type 1003 when the sign button is pressed. It closes itself when a Badge
 * event arrives on the bus, and records in preferences, keyed by user id, that it has been shown.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import adapters.TitledItemAdapter
import app.binding.RecyclerClickBaseBinding
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.model.Badge
import app.model.SignInfo
import app.model.UserSession
import app.navigation.argument
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import app.base.BaseDialogFragment
import com.bs.chat.R
import app.http.bindLifecycle

class SignGridDialog : BaseDialogFragment() {

    private val listViewModel: SignInfo by argument<SignInfo>("signTask")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_sign_grid
        val onBadgeReceived: (Badge) -> Unit = { dismissDialog() }
        RxBus.observe(Badge::class.java).bindLifecycle(this).subscribe(LiveDataValueConsumer(onBadgeReceived))
        // Written on creation, before any sign-in, so the flag is set even if the dialog is closed
        // without signing.
        PreferenceUtil.putBoolean("already_show_sign_df_" + UserSession.id, true)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerClickBaseBinding
        binding.clickListener = this
        val layoutManager = GridLayoutManager(context, 4)
        // Decides how many of the 4 spans each item occupies.
        val spanSizeLookup = DynamicSpanSizeLookup()
        layoutManager.spanSizeLookup = spanSizeLookup
        val itemList = binding.itemList
        itemList.layoutManager = layoutManager
        val adapter = TitledItemAdapter(listViewModel.data)
        itemList.adapter = adapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sign_btn -> {
                SocketClient.sendPacket(0, ITEM_TYPE, null)
            }
        }
    }

    companion object {
        private const val ITEM_TYPE = 1003
    }


}
