/*
 * Shows a paged list of call records in a toolbar fragment and calls the other party when a record
 * is tapped. A tap stores the record's otherId in targetId, then asks PermissionRequester for
 * audio alone or camera plus audio, depending on the record type. The grant callback reads
 * targetId back and sends the call request through SocketClient, picking the call type by request
 * code. onCreate must run before any click, because it creates the permission helper. The list
 * comes from ProfileBaseVM's listData, rendered by ListLoadHandler2, while refresh and load-more
 * gestures call back into the view model.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener2
import app.binding.SwitchBinding
import app.media.PermissionRequester
import app.model.CallRecord
import app.socket.SocketClient
import app.ui2.BaseToolbarFragment
import app.ui4.InsetsHelper
import app.viewmodel.ProfileBaseVM
import com.bs.chat.R

/**
 * Acts as its own item click listener, receiving each tapped row's item as Any.
 */
class ProfileFragment : BaseToolbarFragment<ViewDataBinding>(), ItemClickListener2<Any> {

    /* ---------------------------------------------------------------------- */
    /* Fields                                                                 */
    /* ---------------------------------------------------------------------- */
    lateinit var permissionHelper: PermissionRequester

    /** ViewModel scoped to this Fragment */
    val viewModel by viewModels<ProfileBaseVM>()

    /** ID of the user to call (null when unknown) */
    var targetId: Long? = null

    /* ---------------------------------------------------------------------- */
    /* Lifecycle / Setup                                                      */
    /* ---------------------------------------------------------------------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.title_call_records)

        // Root layout for the ToolbarFragment
        layoutId = R.layout.fragment_call_records

        // Permission → call routing
        permissionHelper = PermissionRequester(
            this,
            object : PermissionRequester.RequestCallback {
                // A denied result triggers nothing here.
                override fun onDenied(requestCode: Int) {
                    /* no-op */
                }

                override fun onGranted(requestCode: Int) {
                    // A null targetId, such as a grant that arrives before any record click, sends
                    // nothing.
                    val id = targetId ?: return
                    when (requestCode) {
                        // Code 514 sends type = 1, 515 uses sendCallRequest's default type, and
                        // any other code is ignored.
                        514 -> {
                            SocketClient.sendCallRequest(id, type = 1)
                        }

                        515 -> {
                            SocketClient.sendCallRequest(id)
                        }
                    }
                }
            }
        )
    }

    /* ---------------------------------------------------------------------- */
    /* View binding                                                           */
    /* ---------------------------------------------------------------------- */
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws if the inflated layout's binding is not a SwitchBinding, so layoutId and
        // this binding type must stay in step.
        binding as SwitchBinding

        /* 1) keep RecyclerView inside device insets */
        InsetsHelper.instance.applyPaddingInsets(binding.recyclerView)

        /* 2) pull-to-refresh / load-more */
        binding.hintText.setOnRefreshListener { viewModel.refresh() }
        // Refresh and load-more only ask the view model; their results reach the screen solely
        // through listData below.
        binding.recyclerView.setOnLoadMoreListener { viewModel.loadMore() }

        /* 3) LiveData → UI */
        val listHandler = ListLoadHandler2(binding, this)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view gets a handler bound to its new binding.
        viewModel.listData.observe(viewLifecycleOwner) { listHandler(it) }
    }

    /* ---------------------------------------------------------------------- */
    /* Item click → start call after permission check                          */
    /* ---------------------------------------------------------------------- */
    override fun onItemClick(
        recyclerView: ViewGroup, itemView: View, item: Any, position: Int
    ) {
        // The cast assumes the adapter holds only CallRecord items; anything else throws.
        val record = item as CallRecord
        // Stored before the permission request because the grant arrives later, in a separate
        // callback.
        targetId = record.otherId()

        // Type 1 asks for audio only; every other type also asks for the camera.
        when (record.type) {
            1 -> permissionHelper.requestAudioPermission(
                getString(R.string.permission_audio_call_failed_hint)
            )

            else -> permissionHelper.requestCameraAndAudioPermissions(
                getString(R.string.permission_camera_call_failed_hint)
            )
        }
    }
}
