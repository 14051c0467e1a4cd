/*
 * Shows the users who liked one moment and opens a user's page when one of them is tapped.
 * onCreate reads the moment id from the host activity's intent and asks MomentViewModel to load
 * it. Once the view is bound, each loaded moment is observed and passed to a LikeUsersAction,
 * together with the recycler binding and this fragment as the click listener. Taps on a row
 * therefore arrive in onItemClick.
 */
package app.chat3

import com.bs.chat.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener2
import app.binding.RecyclerBinding
import app.model.Moment
import app.navigation.openUserWithType
import app.ui2.BaseToolbarFragment
import app.ui4.InsetsHelper
import app.viewmodel.MomentViewModel

/**
 * 动态页面
 */
class DynamicFragment : BaseToolbarFragment<ViewDataBinding>(), ItemClickListener2<Any?> {
    private val momentViewModel: MomentViewModel by viewModels()
    /**
     * Read once on first use. A missing extra gives id 0, and that 0 is still passed to
     * loadMoment.
     */
    private val dynamicId by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent.getIntExtra(EXTRA_DYNAMIC_ID, 0)
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val dataBinding = binding as RecyclerBinding
        InsetsHelper.instance.applyPaddingInsets(dataBinding.recyclerView)
        val action = LikeUsersAction(dataBinding, this)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // action never receives a moment after its binding is gone.
        momentViewModel.momentLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { action(it) })
    }

    override fun onItemClick(viewGroup: ViewGroup, view: View, item: Any?, position: Int) {
        // Only Moment.LikeUser items may reach this listener; any other item type throws
        // ClassCastException here.
        val likeUser = item as Moment.LikeUser
        openUserWithType(this, likeUser.userIdx, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.dynamic_details)
        layoutId = R.layout.recycler_default_title
        momentViewModel.loadMoment(dynamicId)
    }

    companion object {
        const val EXTRA_DYNAMIC_ID = "dynamicId"
    }
}
