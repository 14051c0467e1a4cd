/*
 * Fragment showing a refreshable, load-more list of UserCard items from HotAnchorVM. onCreate sets
 * the layout and copies the tabId argument into pageIndex2 before the view is bound. onViewBound
 * then wires the listeners, fetches only when nothing is cached, and routes every items emission
 * through ListLoadHandler3. Tapping an item opens that user; tapping relativeLayout_view shows
 * OfflineHintFragment as a dialog.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.ItemClickListener2
import androidx.lifecycle.Observer
import com.bs.chat.R
import app.binding.ClickIconBinding
import app.model.UserCard
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.viewmodel.HotAnchorVM

class FeedFragment2 : BindingFragment<ClickIconBinding>(), ItemClickListener2<UserCard> {

    val viewModel by viewModels<HotAnchorVM>()
    /**
     * A missing arguments bundle or a missing key both give 0.
     */
    private val tabIdArg: Int by lazy { arguments?.getInt("tabId", 0) ?: 0 }

    override fun onClick(view: View) {
        if (view.id == R.id.relativeLayout_view) {
            OfflineHintFragment().showDialog(childFragmentManager, false)
        }
    }

    override fun onItemClick(rv: ViewGroup, view: View, data: UserCard, itemIndex: Int) {
        val user = data
        openUserWithType(this, user.useridx, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.view_aim
        viewModel.pageIndex2 = tabIdArg
    }

    override fun onViewBound(binding: ClickIconBinding, savedInstanceState: Bundle?) {

        /* ---------- 控件 & 事件 ---------- */
        binding.clickListener = this

        binding.statusView.setOnRefreshListener { viewModel.refresh() }
        // When the view model still holds items, for example after the view is recreated, no new
        // fetch is started.
        if (viewModel.items.value.isNullOrEmpty()) viewModel.refresh()
        // Scrolling to the end asks the view model for the next page through hasMore.
        binding.customView.setOnLoadMoreListener { viewModel.hasMore() }

        viewModel.run {
            // A new ListLoadHandler3 is built for each emission. It keeps no state, so only the
            // adapter on customView persists between emissions.
            items.observe(viewLifecycleOwner, Observer { ListLoadHandler3(binding, this@FeedFragment2).invoke(it) })
        }
    }
}
