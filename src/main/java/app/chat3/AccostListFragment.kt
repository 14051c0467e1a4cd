/*
 * Shows one tab of user cards from a fragment-scoped HotAnchorVM, chosen by the tabId argument,
 * and handles taps on those cards. The view model's items LiveData drives the list: the first
 * delivery builds the adapter over that list, and later deliveries only notify it, so the adapter
 * keeps the list instance it was built with. Pull-to-refresh, an empty list at bind time and a new
 * age range from the activity-scoped filter all call refresh, while load-more calls hasMore. The
 * header's visibility follows the banner lists and, on tab 1, the broadcast wall.
 */
package app.chat3

import adapter.ItemClickListener
import adapter.ItemClickListener2
import adapters.ActionListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ToolbarLayoutBinding
import app.chat.AppConfig
import app.chat.MessageSender
import app.chat.RxBus
import app.model.Conversation
import app.model.TabRef
import app.model.UserCard
import app.model.UserSession
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.navigation.openWebPageFromFragment
import app.ui.ActionDispatcher
import app.ui2.BindingFragment
import app.viewmodel.HotAnchorVM
import app.viewmodel.HotRankTabVM
import app.viewmodel.IntLiveDataVM
import adapters.UserCardAdapter2
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.chat.LiveDataValueConsumer
import app.http.lifeOnMain

class AccostListFragment : BindingFragment<ToolbarLayoutBinding>(),
    ItemClickListener2<UserCard>, ItemClickListener {
    /**
     * Read once, on first access; a missing arguments bundle or a missing key both give
     * DEFAULT_TAB_ID, which is 0.
     */
    private val tabIdArg: Int by lazy { arguments?.getInt("tabId", DEFAULT_TAB_ID) ?: DEFAULT_TAB_ID }

    //保存搭讪用户，key为用户useridx,v为位置
    @JvmField val positionsByUserId = HashMap<Long, Int>()

    /**
     * Scoped to this fragment, so each tab instance keeps its own list state across view
     * recreation.
     */
    val chatViewModel: HotAnchorVM by viewModels()
    /**
     * Shared with the activity: onBindingClick writes its two values so that other observers of
     * this model see a tab selection.
     */
    private val tabViewModel: IntLiveDataVM by activityViewModels()
    /** The home list's filter: a new age range reloads this tab's users. */
    private val filterViewModel: HotRankTabVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493086
        // Set here, before onViewBound can start the first refresh.
        chatViewModel.pageIndex2 = tabIdArg
        addClickableIds(2131296882, 2131296886, 2131296821)
    }

    override fun onViewBound(binding: ToolbarLayoutBinding, savedInstanceState: Bundle?) {
        binding.footerView.setOnRefreshListener { chatViewModel.refresh() }
        // Refreshes only when the view model holds no items, so a recreated view reuses the loaded
        // list instead of fetching it again.
        if (chatViewModel.items.value.isNullOrEmpty()) chatViewModel.refresh()
        binding.contentView.setOnLoadMoreListener { chatViewModel.hasMore() }
        // The inequality check stops a repeat of the range already applied, such as the value
        // replayed after the view is recreated, from starting another refresh.
        filterViewModel.ageRange.observe(viewLifecycleOwner, Observer { range ->
            if (range != null && range != chatViewModel.ageRange) {
                chatViewModel.ageRange = range
                chatViewModel.refresh()
            }
        })
        RxBus.observe(TabRef::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer<TabRef>(ActionDispatcher(4, this, binding)))
        chatViewModel.items.observe(viewLifecycleOwner, Observer { list ->
            // A page arrived: both spinners stop; the first list builds the adapter.
            binding.footerView.isRefreshing = false
            binding.contentView.setLoading(false)
            val adapter = binding.contentView.adapter
            if (adapter == null) {
                binding.contentView.adapter = UserCardAdapter2(list).apply {
                    clickListener = this@AccostListFragment
                    childClickListener = this@AccostListFragment
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        })
        // Only this observer can hide the header; the secondaryList and broadcastWall observers
        // can only show it, so when they disagree the last one to emit decides.
        chatViewModel.primaryList.observe(
            viewLifecycleOwner,
            Observer { banners -> binding.headerView.isVisible = !banners.isNullOrEmpty() }
        )
        chatViewModel.secondaryList.observe(viewLifecycleOwner, Observer { banners -> if (!banners.isNullOrEmpty()) binding.headerView.isVisible = true })
        if (tabIdArg == 1) {
            chatViewModel.broadcastWall.observe(
                viewLifecycleOwner,
                Observer { wall -> if (wall != null) binding.headerView.isVisible = true }
            )
        }
        RxBus.observe(Conversation::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer<Conversation>(ActionListener(5, this, binding)))
    }

    override fun onBindingClick(binding: ToolbarLayoutBinding, view: View) {
        when (view.id) {
            // The two buttons both set firstValue to 2 and differ only in secondValue, which is 0
            // or 1.
            2131296882 -> {
                tabViewModel.firstValue.value = 2
                tabViewModel.secondValue.value = 0
            }

            2131296886 -> {
                tabViewModel.firstValue.value = 2
                tabViewModel.secondValue.value = 1
            }

            // If there is no invite entry, null is passed on.
            2131296821 -> openWebPageFromFragment(this, AppConfig.configs["invite"] as String?)
        }
    }

    override fun onItemClick(position: Int, view: View) {
        val s = chatViewModel.items.value
        if (s != null) {
            val model = s.getOrNull(position)
            // Taps on any other child id are ignored, and so are positions outside the current
            // list.
            if (model != null && view.id == 2131296769) {
                // For an already accosted user, the tap opens the user's page instead of sending
                // again.
                if (model.isAccost == 1) {
                    openUserPageWithTitle(model.useridx, model.myname)
                } else {
                    MessageSender.sendGiftMessage(model.useridx, if (UserSession.isGirl) 1 else 0)
                    if (UserSession.isBoy) {
                        positionsByUserId[model.useridx] = position
                    }
                    // The card is marked locally and its row is redrawn with payload 1, so a
                    // second tap takes the open-page branch above.
                    model.isAccost = 1
                    val adapter = getBinding().contentView.adapter
                    adapter?.notifyItemChanged(position, 1)
                }
            }
        }
    }

    /**
     * A tap on the whole card always opens the user with type 0, whatever the accost state is.
     */
    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        data: UserCard,
        position: Int
    ) {
        val model = data
        openUserWithType(this, model.useridx, 0)
    }

    private companion object {
        const val DEFAULT_TAB_ID = 0
    }
}
