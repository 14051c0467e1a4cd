/*
 * Fragment that lists user entries from VideoSpecialVM2 with search, pull-to-refresh and
 * load-more, and starts calls from list rows. A row tap opens that user's page. A tap on one child
 * view stores the row's user id and requests camera and audio permissions; only the grant callback
 * then sends the call through SocketClient. selectedUserId is the state shared between that click
 * and the callback.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.InputBinding
import app.chat.ui.LiveDataObserver
import app.chat.ui.ObserverCallback
import app.chat.AppConfig
import app.media.PermissionRequester
import androidx.lifecycle.Observer
import app.model.UserSession
import app.model.VipUserInfo
import app.navigation.openUserWithType
import app.navigation.showWebDialog
import app.socket.SocketClient
import app.ui2.BindingFragment
import app.viewmodel.VideoSpecialVM
import app.viewmodel.VideoSpecialVM2

class ChatFragment2 : BindingFragment<ViewDataBinding>(), ItemClickListener2<VipUserInfo>, ItemClickListener {

    /**
     * Never cleared, so each later grant with code 515 calls the last selected user.
     */
    private var selectedUserId: Long? = null
    private lateinit var permissionHelper: PermissionRequester

    val convert: VideoSpecialVM2 by viewModels()
    val messageViewModel: VideoSpecialVM by viewModels({ requireParentFragment() })

    override fun onItemClick(parent: ViewGroup, view: View, item: VipUserInfo, position: Int) {
        val items = item
        openUserWithType(this, items.useridx, 0)
    }

    /**
     * getOrNull drops positions outside the current list, such as a stale position after the list
     * shrank.
     */
    override fun onItemClick(position: Int, view: View) {
        if (view.id == 2131297659) {
            val label = convert.getCurrentList().getOrNull(position) ?: return
            selectedUserId = label.useridx
            // Only asks for permissions; the call itself is sent from onGranted.
            permissionHelper.requestCameraAndAudioPermissions(getString(2131951859))
        }
    }

    /**
     * Handles the two ids registered in onCreate. One empties the input and clears the search; the
     * other opens a web dialog with the videoSpecialRule config value, which may be null.
     */
    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        val discountText = binding as InputBinding
        val discountId = v.id
        if (discountId != 2131296788) {
            if (discountId == 2131297435) {
                showWebDialog(AppConfig.configs["videoSpecialRule"] as String?)
            }
        } else {
            discountText.etInput.setText("")
            convert.clearSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493250
        addClickableIds(2131297435, 2131296788)
        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {
            }

            override fun onGranted(requestCode: Int) {
                val time = selectedUserId
                if (time != null) {
                    val userId = time
                    // 515: call permissions granted
                    if (requestCode == 515) {
                        // The free-call flag is sent while free call times remain; otherwise the
                        // discount flag is sent.
                        if (UserSession.haveFreeCallTimes()) {
                            SocketClient.sendCallRequest(userId, freeCall = 1)
                        } else {
                            SocketClient.sendCallRequest(userId, discount = 1)
                        }
                    }
                }
            }
        })
    }

    override fun onViewBound(viewBinding: ViewDataBinding, savedBundle: Bundle?) {
        val stateView = viewBinding as InputBinding
        stateView.statusView.setOnRefreshListener { convert.refresh() }
        // Loads only when no items exist yet, so a re-created view keeps the current list.
        if (convert.items.value.isNullOrEmpty()) convert.refresh()
        stateView.footerView.setOnLoadMoreListener { convert.hasMore() }
        val monthObserver = SimpleListLoadHandler(stateView, this)
        // Observers use viewLifecycleOwner, so they stop with the view and don't pile up when the
        // view is re-created.
        convert.listLiveData.observe(viewLifecycleOwner, Observer { monthObserver(it) })
        val arrayList = FlagChangeHandler(this)
        convert.flagLiveData.observe(viewLifecycleOwner, Observer { arrayList(it) })
        val tags = stateView.etInput
        tags.addTextChangedListener(ClearButtonWatcher(stateView, this))
        tags.setOnEditorActionListener(EditorActionListener(this, 0))
        val taskNumber = BadgeUpdater(stateView)
        // A null free-call count is shown as 0.
        UserSession.liveFreeCallTimes.observe(viewLifecycleOwner, Observer { taskNumber(it ?: 0) })
    }
}
