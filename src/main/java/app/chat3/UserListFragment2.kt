/*
 * Shows a pageable, pull-to-refresh list of visitor profiles from VisitorListVM, with the "type"
 * argument stored as visitType. Each items emission stops both loading indicators and either
 * redraws the AnchorAdapter or builds it once. Tapping a row opens that user's page through the
 * four-argument click callback.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ThreeSlotBinding
import app.navigation.openUserWithType
import app.viewmodel.VisitorListVM
import app.ui2.BindingFragment
import app.ui4.InsetsHelper
import adapter.ItemClickListener
import adapter.ItemClickListener2
import com.bs.chat.R
import app.model.UserProfile
import adapters.AnchorAdapter

class UserListFragment2 : BindingFragment<ThreeSlotBinding>(), ItemClickListener,
    ItemClickListener2<Any> {
    val viewModel by viewModels<VisitorListVM>()

    companion object {
        const val defaultType = 0
    }

    /**
     * Position-only clicks do nothing; row taps are handled by the overload below.
     */
    override fun onItemClick(position: Int, child: View) {

    }

    override fun onItemClick(parent: ViewGroup, child: View, rawData: Any, position: Int) {
        // rawData must be a UserProfile; anything else, including a different model, throws here.
        rawData as UserProfile
        openUserWithType(rawData.userIdx, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_mine_visitor
        // requireArguments throws if the fragment has no arguments; a missing "type" key reads as
        // 0.
        viewModel.visitType = requireArguments().getInt("type")
    }

    override fun onViewBound(binding: ThreeSlotBinding, savedInstanceState: Bundle?) {

        InsetsHelper.instance.applyPaddingInsets(binding.secondaryView)

        viewModel.items.observe(viewLifecycleOwner, Observer {
            binding.tertiaryView.setRefreshing(false)
            binding.secondaryView.apply {
                setLoading(false)
                adapter?.apply {
                    notifyDataSetChanged()
                } ?: run {
                    setAdapter(
                        // Visitor rows: mode 0 hides the block button.
                        AnchorAdapter(0, it).apply {
                            clickListener = this@UserListFragment2
                            childClickListener = this@UserListFragment2
                        }
                    )
                }
            }

        })
        binding.tertiaryView.setOnRefreshListener {
            viewModel.refresh()
        }
        // Loads only when no items are held yet, so recreating the view while the view model still
        // has data does not reload it. The observer is registered above first, so the loaded
        // result is drawn.
        if (viewModel.items.value.isNullOrEmpty()) viewModel.refresh()

        binding.secondaryView.setOnLoadMoreListener {
            viewModel.loadMore()
        }

    }

}
