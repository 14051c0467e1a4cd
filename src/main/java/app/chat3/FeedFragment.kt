/*
 * Shows a refreshable, pageable list backed by MyMomentsVM: pull-to-refresh reloads the data,
 * load-more asks for the next page, and each liveData emission is passed to a ListResultHandler.
 * One click callback opens the user at a position, the other opens the moment detail for a
 * ShareInfo item. onCreate sets the title and layout before the view exists, as the fragment
 * lifecycle runs it first.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.ToggleHeaderBinding
import androidx.lifecycle.Observer
import com.bs.chat.R
import app.model.ShareInfo
import app.navigation.openMomentDetail
import app.navigation.openUserWithType
import app.ui2.BaseToolbarFragment
import app.viewmodel.MyMomentsVM

class FeedFragment : BaseToolbarFragment<ViewDataBinding>(), ItemClickListener2<Any?>, ItemClickListener {
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    private val viewModel: MyMomentsVM by viewModels()
    
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val toggleHeaderBinding = binding as ToggleHeaderBinding
        toggleHeaderBinding.listView.setOnRefreshListener { viewModel.loadDataLiveData() }
        toggleHeaderBinding.headerView.setOnLoadMoreListener { viewModel.loadMore() }
        // A new ListResultHandler is built for each emission, given the binding and this fragment.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { ListResultHandler(toggleHeaderBinding, this).invoke(it) })
    }
    
    override fun onItemClick(position: Int, view: View) {
        // An empty LiveData or an out-of-range position does nothing, because getOrNull returns
        // null; 0 is passed as the type.
        viewModel.liveData.value?.getOrNull(position)?.let {
            openUserWithType(it.userId, 0)
        }
    }
    
    override fun onItemClick(parent: ViewGroup, view: View, item: Any?, position: Int) {
        // Any item that is not a ShareInfo throws ClassCastException here.
        openMomentDetail(momentId = (item as ShareInfo).momentId)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.feed_topic)
        layoutId = R.layout.toggle_header_layout
    }
}
