/*
 * Shows the blacklist as a list that can be refreshed and extended page by page. Each emission of
 * the view model's items is pushed into the RecyclerView adapter and ends the refresh indicator.
 * Pull-to-refresh and load-more both only call into BlacklistVM. A row's cancel button removes the
 * user through BlacklistManager and then drops the row locally, and a tap elsewhere on a row opens
 * that user's page.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.ExpandableRowBinding
import app.chat.BlacklistManager
import app.model.UserCard2 as UserInfo
import app.navigation.openUserWithType
import app.ui2.BaseToolbarFragment
import app.ui4.InsetsHelper
import app.viewmodel.BlacklistVM

class UserListFragment : BaseToolbarFragment<ExpandableRowBinding>(),
    ItemClickListener2<Any>, ItemClickListener {

    /**
     * Scoped to this fragment, unlike the activity-scoped view models on the other settings
     * screens, so the list is lost when the fragment goes.
     */
    private val viewModel: BlacklistVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.black_list)
        layoutId = R.layout.loadmore_recyclerview
    }

    override fun onViewBound(binding: ExpandableRowBinding, savedInstanceState: Bundle?) {
        val recyclerView = binding.headerView
        InsetsHelper.instance.applyPaddingInsets(recyclerView)
        viewModel.items.observe(viewLifecycleOwner) {
            // The refresh spinner is cleared on every emission, whether the emission came from a
            // refresh, a load-more or a removal.
            binding.detailView.isRefreshing = false
            (recyclerView.adapter as? androidx.recyclerview.widget.ListAdapter<UserInfo, *>)?.submitList(it)
        }
        //加载更多
        recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
        //刷新
        binding.detailView.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onItemClick(position: Int, view: View) {
        // getOrNull makes a position outside the current list return without doing anything.
        val userInfo = viewModel.getCurrentList().getOrNull(position) ?: return
        //取消拉黑
        when (view.id) {
            R.id.cancelBlackBtn -> {
                BlacklistManager.removeFromBlacklist(userInfo.useridx) {
                    // The row is removed from the local list inside the callback, not when the
                    // button is pressed.
                    // The row is looked up again by user, as the list may have changed meanwhile; a
                    // user no longer listed gives -1, which removeAt ignores.
                    val position = viewModel.getCurrentList().indexOfFirst { it.useridx == userInfo.useridx }
                    viewModel.removeAt(position)
                }
            }

        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: Any,
        position: Int
    ) {
        // The cast assumes every item is a UserInfo; the user is opened with type 0.
        val user = item as UserInfo
        openUserWithType(user.useridx, 0)
    }
}
