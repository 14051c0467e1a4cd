/*
 * Shows a refreshable, paged list of user cards from the activity-scoped IntimacyVM, always asking
 * for request type 0. When the view is bound, it wires pull-to-refresh and load-more to the view
 * model, loads the first page if no items are held yet, and passes every list update to
 * ListLoadedHandler. Two click callbacks open a user page: one works by position and reacts only
 * to the avatar, and the other is given the clicked UserCard.
 */
package app.chat3

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.HeaderListBinding
import app.model.UserCard
import app.navigation.openUserPageWithTitle
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.viewmodel.IntimacyVM

class UserListFragment : BindingFragment<HeaderListBinding>(), ItemClickListener,
    ItemClickListener2<Any> {

    /**
     * Activity-scoped, so the loaded items outlive this fragment's view and are the same instance
     * other fragments of the activity get for IntimacyVM.
     */
    val viewModel by activityViewModels<IntimacyVM>()

    companion object {
        const val REQUEST_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.header_list
    }

    override fun onViewBound(binding: HeaderListBinding, savedInstanceState: Bundle?) {
        binding.listView.setOnRefreshListener {
            viewModel.refresh(REQUEST_TYPE)
        }
        binding.headerView.setOnLoadMoreListener {
            viewModel.loadMore(REQUEST_TYPE)
        }
        // The first page loads when the list first shows.
        if (viewModel.items.value.isNullOrEmpty()) viewModel.refresh(REQUEST_TYPE)
        // Observing with the view lifecycle owner stops the updates when the view is destroyed and
        // gives the current value again when a new view is bound.
        viewModel.items.observe(
            viewLifecycleOwner, ListLoadedHandler(
                binding,
                this
            )
        )
    }

    /**
     * Position-based click: a position outside the current items, or a null list, is ignored, and
     * only taps on the avatar view open the page.
     */
    override fun onItemClick(position: Int, itemView: View) {
        viewModel.items.value?.let {
            val item = it.getOrNull(position)
            if (item != null && itemView.id == R.id.avatar) {
                openUserPageWithTitle(item.userIdx, item.anchorName)
            }
        }
    }

    /**
     * Item-based click: throws if the item is not a UserCard, and it opens the user with type 0.
     */
    override fun onItemClick(parent: ViewGroup, itemView: View, item: Any, position: Int) {
        item as UserCard
        openUserWithType(this, item.useridx, 0)
    }
}
