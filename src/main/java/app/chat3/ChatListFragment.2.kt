/*
 * Shows a searchable, pull-to-refresh list of VipUserInfo entries from VideoSpecialVM2, alongside
 * a VideoSpecialVM scoped to the parent fragment. Tapping a row opens that user's page. Tapping
 * the call button stores the user's idx and asks for microphone permission, and the socket call
 * request is sent only from the grant callback. Help and reset clicks arrive through
 * onBindingClick, and the search box reaches search() through EditorActionListener. onCreate must
 * run before onViewBound, because it sets the layout and creates the permission helper that the
 * call button relies on.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.AbstractEditBinding
import app.media.PermissionRequester
import app.model.UserSession
import app.model.VipUserInfo
import app.ui2.BindingFragment
import androidx.lifecycle.Observer
import app.navigation.showWebDialog
import com.bs.chat.R
import app.viewmodel.VideoSpecialVM
import app.viewmodel.VideoSpecialVM2

class ChatListFragment2 : BindingFragment<ViewDataBinding>(), ItemClickListener2<Any?>, ItemClickListener {
    companion object {
        const val INITIAL_STATE = 0
    }
    val listViewModel by viewModels<VideoSpecialVM2>()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and any sibling
     * fragments that use the same scope.
     */
    val inputViewModel by viewModels<VideoSpecialVM>({ requireParentFragment() })
    private lateinit var permissionHelper: PermissionRequester
    /**
     * Carries the chosen user from the click to the asynchronous permission result; while it is
     * null, onGranted does nothing.
     */
    private var selectedUserIdx: Long? = null

    override fun onItemClick(group: ViewGroup, view: View, item: Any?, position: Int) {
        app.navigation.openUserWithType(this@ChatListFragment2, (item as VipUserInfo).useridx, 0)
    }

    override fun onItemClick(position: Int, view: View) {
        if (view.id == R.id.tv_call) {
            // getOrNull plus the safe cast means an out-of-range position or a non-VipUserInfo
            // item ends the click without asking for permission.
            val item = listViewModel.getCurrentList().getOrNull(position) as VipUserInfo? ?: return
            selectedUserIdx = item.useridx
            permissionHelper.requestAudioPermission(getString(R.string.allow_vipcall_microphone_permission))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.list_chat
        listViewModel.specialType = 1
        addClickableIds(R.id.iv_help, R.id.btn_reset)
        permissionHelper = app.media.PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {
            }
            override fun onGranted(requestCode: Int) {
                val userIdx = selectedUserIdx ?: return
                // Only a grant reported with request code 514 sends a call; any other grant is
                // ignored.
                if (requestCode == 514) {
                    app.socket.SocketClient.sendCallRequest(userIdx, type = 1, discount = 1)
                }
            }
        })
    }

    override fun onBindingClick(itemBinding: ViewDataBinding, view: View) {
        val binding = itemBinding as AbstractEditBinding
        when (view.id) {
            R.id.iv_help -> {
                showWebDialog(app.chat.AppConfig.configs["videoSpecialRule"] as String?)
            }
            R.id.btn_reset -> {
                // The text box is cleared before the refresh, so the box is empty when the
                // reloaded list arrives.
                binding.etInput.setText("")
                listViewModel.refresh()
            }
        }
    }

    /** Reloads the list for [key] (the search box's IME action). */
    fun search(key: String?) {
        listViewModel.searchKey = key
        listViewModel.refresh()
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as AbstractEditBinding
        binding.dataRow.setOnRefreshListener { listViewModel.refresh() }
        // The list loads only when the ViewModel holds no items, so a recreated view reuses the
        // rows it already has instead of fetching them again.
        if (listViewModel.items.value.isNullOrEmpty()) listViewModel.refresh()
        binding.dataCell.setOnLoadMoreListener { listViewModel.hasMore() }
        // A new ListUpdateHandler2 is built for each emission and applies that list to this
        // binding.
        listViewModel.listData.observe(viewLifecycleOwner, Observer { ListUpdateHandler2(binding, this).invoke(it) })
        listViewModel.joinState.observe(viewLifecycleOwner, Observer { FlagUpdateHandler(this@ChatListFragment2).invoke(it ?: false) })
        val etInput = binding.etInput
        etInput.addTextChangedListener(EmptyHintWatcher(binding, this))
        etInput.setOnEditorActionListener(EditorActionListener(this@ChatListFragment2, 1))
        // When the free call count changes, every visible row is rebound so that rows showing the
        // count stay current.
        UserSession.liveFreeCallTimes.observe(viewLifecycleOwner, Observer { binding.dataCell.adapter?.notifyDataSetChanged() })
    }
}
