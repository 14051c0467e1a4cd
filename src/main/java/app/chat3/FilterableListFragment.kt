/*
 * Shows the users of stored conversations in a horizontal tab bar row on a title bar page.
 * onViewBound wires click handling and insets, observes the shared view model's list data and
 * Conversation events from RxBus, then loads conversations from the database in a coroutine.
 * Clicking a user opens their page and drops them from the row, which is hidden once it is empty.
 * The filter icon opens an offline hint dialog.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import adapters.OtherUserAdapter
import app.binding.ImageIndicatorPagerBinding
import app.chat.RxBus
import app.chat.LiveDataValueConsumer
import app.chat2.DatabaseHelper
import app.http.bindLifecycle
import app.ui.ActionDispatcher
import androidx.core.view.isVisible
import app.ui4.InsetsHelper
import adapter.ItemClickListener2
import app.model.ChatConversation
import app.model.Conversation
import app.navigation.openUserPage
import app.ui2.BindingFragment
import app.viewmodel.HotRankTabVM
import com.bs.chat.R
import kotlinx.coroutines.launch

class FilterableListFragment : BindingFragment<ImageIndicatorPagerBinding>(), ItemClickListener2<ChatConversation> {
    /**
     * Scoped to the activity, so sibling fragments share this view model instance.
     */
    private val viewModel: HotRankTabVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the layout is chosen before the lifecycle reaches view creation.
        layoutId = R.layout.fragment_expandable_layout
    }

    override fun onViewBound(binding: ImageIndicatorPagerBinding, savedInstanceState: Bundle?) {
        binding as ImageIndicatorPagerBinding
        binding.setClickListener(this)
        InsetsHelper.instance.applyTitleBarInsets(binding.container)
        // Bound to viewLifecycleOwner, so LiveData removes the observer when the view is
        // destroyed.
        viewModel.listData.observe(viewLifecycleOwner, ListDataObserver(binding, this))
        // Conversation events from the bus reach ActionDispatcher through LiveDataValueConsumer.
        RxBus.observe(Conversation::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer<Any>(ActionDispatcher(10, this, binding)))
        // The load runs on lifecycleScope; the row is filled only after loadAllSuspend returns.
        lifecycleScope.launch { binding.loadOtherUsers(this@FilterableListFragment) }
    }

    /**
     * 列表项点击，点击后将该项从列表中移除，列表为空时隐藏
     *
     * @param item 被点击的会话
     */
    override fun onItemClick(parent: ViewGroup, view: View, item: ChatConversation, position: Int) {
        // Navigation happens first, whether or not the item can be removed below.
        openUserPage(item.otherId, 0)

        // With no OtherUserAdapter on the row, for example when the load found no conversations,
        // only the navigation happens.
        val adapter = getBinding().tabBar.adapter as? OtherUserAdapter ?: return
        val items = adapter.mutableData
        // remove returns false for an item that is not in the list, and then nothing is redrawn.
        if (items.remove(item)) adapter.notifyDataSetChanged()
        // Once the last user is removed the row stays GONE until loadOtherUsers runs again.
        if (items.isEmpty()) getBinding().tabBar.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the filter icon is handled; clicks on other ids are ignored.
            R.id.iv_filter -> OfflineHintFragment().show(childFragmentManager)
        }
    }
}

/**
 * Loads every conversation; with any, shows them in the tab bar row (clicks go to [fragment]).
 * With none, the row is left as it is.
 */
suspend fun ImageIndicatorPagerBinding.loadOtherUsers(fragment: FilterableListFragment) {
    val relationList = DatabaseHelper.getConversationDao().loadAllSuspend()
    if (relationList.isNotEmpty()) {
        tabBar.isVisible = true
        // Each load builds a new adapter, and setting the fragment as listener routes clicks to
        // onItemClick.
        tabBar.adapter = OtherUserAdapter(relationList).apply { clickListener = fragment }
    }
}
