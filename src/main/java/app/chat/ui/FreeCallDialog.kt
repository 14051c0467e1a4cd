/*
 * Non-cancelable dialog that lists users loaded by VideoSpecialVM2 with type 0. Tapping a user
 * stores its useridx and requests camera and audio permissions. When the grant returns with
 * request code 515, the stored id goes to SocketClient as a free call request and the dialog
 * closes. The remaining free-call count from UserSession is shown as HTML in the empty view.
 */
package app.chat.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener2
import adapters.SmallPicAdapter
import app.binding.RecyclerListBinding2
import app.media.PermissionRequester
import app.model.UserSession
import app.model.VipUserInfo
import app.socket.SocketClient
import app.viewmodel.VideoSpecialVM2
import app.base.BaseDialogFragment
import com.bs.chat.R

class FreeCallDialog : BaseDialogFragment(), ItemClickListener2<Any?> {
    private val viewModel by viewModels<VideoSpecialVM2>()
    private lateinit var permissionHelper: PermissionRequester
    /**
     * Set by onItemClick before the permission request and read in onGranted. It stays null until
     * an item is tapped.
     */
    private var userIdx: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        layoutId = R.layout.dialog_free_call
        addClickableIds(R.id.iv_close, R.id.startBtn)
        // Set here, before the refresh that onBindingCreated issues.
        viewModel.type = 0
        permissionHelper =
            PermissionRequester(this@FreeCallDialog, object : PermissionRequester.RequestCallback {
                // A denial does nothing, and the dialog stays open.
                override fun onDenied(requestCode: Int) {

                }

                override fun onGranted(requestCode: Int) {
                    if (userIdx != null) {
                        val id = userIdx!!
                        when (requestCode) {
                            // Only code 515 starts a call. Any other granted code is ignored.
                            515 -> {
                                SocketClient.sendCallRequest(id, freeCall = 1)
                                dismissDialog()
                            }
                        }


                    }
                }

            })
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerListBinding2
        // Refreshes only while no items are loaded, so a recreated view reuses the list already
        // loaded.
        if (viewModel.items.value.isNullOrEmpty()) viewModel.refresh()
        viewModel.specialData.observe(viewLifecycleOwner) {
            val adapter = binding.recyclerView.adapter
            // The first emission builds the adapter around the emitted data. Later emissions only
            // redraw that adapter, so they show whatever the list it already holds contains.
            if (adapter == null) {
                val smallPicAdapter = SmallPicAdapter(it)
                smallPicAdapter.clickListener = this
                binding.recyclerView.adapter = smallPicAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        UserSession.liveFreeCallTimes.observe(viewLifecycleOwner) {
            binding.emptyView.text = Html.fromHtml(getString(R.string.free_call_desc, it))
        }
    }

    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        binding as RecyclerListBinding2
        when (v.id) {
            R.id.startBtn -> dismissDialog()
            R.id.iv_close -> viewModel.refresh()
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, data: Any?, position: Int) {
        // Any item that is not a VipUserInfo throws ClassCastException here.
        val data = data as VipUserInfo
        userIdx = data.useridx
        permissionHelper.requestCameraAndAudioPermissions(getString(R.string.need_media_permission))
    }
}
