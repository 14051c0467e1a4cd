package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapters.OtherUserAdapter
import app.binding.ImageIndicatorPagerBinding
import app.core.eventsOf
import app.dialog.OfflineHintFragment
import app.ext.bindLifecycle
import app.ui4.InsetsHelper
import adapter.ItemClickListener
import app.model.ChatConversation
import app.model.Conversation
import app.navigation.openUserPage
import app.ui2.BindingFragment
import app.viewmodel.HotRankTabVM
import com.bs.chat.R
import kotlinx.coroutines.launch

class FilterableListFragment : BindingFragment(), ItemClickListener<ChatConversation> {
    private val viewModel: HotRankTabVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_expandable_layout
    }

    override fun onViewBound(binding: ViewDataBinding?, savedInstanceState: Bundle?) {
        binding as ImageIndicatorPagerBinding
        binding.setClickListener(this)
        InsetsHelper.applyTitleBarInsets(binding.rlTitle)
        // Bound to viewLifecycleOwner, so these stop when the view is destroyed, not the fragment.
        viewModel.listData.observe(viewLifecycleOwner, ListDataObserver(binding, this))
        eventsOf(Conversation::class.java).bindLifecycle(viewLifecycleOwner).subscribe(ActionDispatcher(this, binding))
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { binding.loadOtherUsers(this@FilterableListFragment) }
    }

    /**
     * 列表项点击，点击后将该项从列表中移除，列表为空时隐藏
     *
     * @param item 被点击的会话
     */
    override fun onItemClick(parent: ViewGroup?, view: View, item: ChatConversation, position: Int) {
        openUserPage(item.otherId, this@FilterableListFragment, null)

        // The user page still opens when the adapter is missing or of another type.
        val adapter = (binding as ImageIndicatorPagerBinding).tabBar.adapter as? OtherUserAdapter ?: return
        val items = adapter.items
        // Only a successful removal refreshes; an item already gone changes nothing.
        if (items.remove(item)) adapter.notifyDataSetChanged()
        // The tab bar hides once the last item is removed.
        if (items.isEmpty()) (binding as ImageIndicatorPagerBinding).tabBar.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_filter -> OfflineHintFragment().show(childFragmentManager)
        }
    }
}
