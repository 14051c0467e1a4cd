/*
 * Lists UserProfile entries from FansVM; newInstance stores the tab as the "type" argument, and
 * onCreate copies it into fansTab. Tapping a row opens the profile. Tapping a row's button picks
 * status 2 when BlacklistManager lists the user and 1 otherwise. Status 2 first shows a confirm
 * dialog whose callback is UserPageLoader, and status 1 goes straight to sendStatusRequest. That
 * method runs UserStatusRequest on the io scheduler and delivers its result on the main thread,
 * bound to this fragment's lifecycle. Success goes to ItemRefreshConsumer and errors to
 * ErrorToastConsumer.
 */
package app.chat3

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.ToggleBinding
import app.model.UserProfile
import app.ui2.BindingFragment
import app.viewmodel.FansVM
import app.media.picker.DispatchCallback
import app.http.bindLifecycle

class TypedListFragment : BindingFragment<ViewDataBinding>(), ItemClickListener2<Any>, ItemClickListener {
    companion object {
        const val INITIAL_STATE = 0

        fun newInstance(type: Int): TypedListFragment {
            return TypedListFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    val viewModel by viewModels<FansVM>()

    override fun onItemClick(group: ViewGroup, view: View, item: Any, position: Int) {
        app.navigation.openUserWithType(this@TypedListFragment, (item as UserProfile).userIdx, 0)
    }

    override fun onItemClick(position: Int, view: View) {
        // Indexing directly throws when the position is outside the current list, and the cast
        // throws if the item is not a UserProfile.
        val profile = viewModel.getCurrentList()[position] as UserProfile
        val statusType = if (app.chat.BlacklistManager.isBlacklisted(profile.userIdx)) 2 else 1

        if (statusType == 2) {
            val message = getString(R.string.need_to_block_user, profile.anchorName)
            val dialog = app.chat.ui.ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("ok", android.R.string.ok)
                    putInt("cancel", R.string.cancel)
                    putInt("neutralId", 0)
                    putString("message", message)
                }
                // The callback receives the profile, status and position, so it can act on the
                // same row once the user confirms.
                callback = UserPageLoader(this@TypedListFragment, profile, statusType, position)
            }
            dialog.showDialog(childFragmentManager, false)
        } else {
            sendStatusRequest(profile, statusType, position)
        }
    }

    /** Sends the block (2) or unblock (1) request for [profile] and refreshes its row on success. */
    fun sendStatusRequest(profile: UserProfile, statusType: Int, position: Int) {
        run {
            val request = UserStatusRequest(profile.userIdx, statusType)
            // Because of bindLifecycle, the result is handled only while this fragment's lifecycle
            // allows it.
            io.reactivex.rxjava3.core.Observable.fromCallable(request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).bindLifecycle(this@TypedListFragment).subscribe(ItemRefreshConsumer(statusType, this@TypedListFragment, position), ErrorToastConsumer(statusType))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.list_scroll
        // requireArguments throws when the fragment was built without arguments; a missing "type"
        // key reads as 0.
        viewModel.fansTab = requireArguments().getInt("type")
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ToggleBinding
        binding.recyclerView.let {
            app.ui4.InsetsHelper.instance.applyPaddingInsets(it)
            viewModel.listData.observe(viewLifecycleOwner, app.chat.ui.LiveDataObserver(16, ListLoadHandler(binding, this)))
            binding.switchOff.setOnRefreshListener { viewModel.refresh() }
            // The first load happens only when the ViewModel has no items, so the rows survive
            // view recreation.
            if (viewModel.items.value.isNullOrEmpty()) viewModel.refresh()
            it.setOnLoadMoreListener(DispatchCallback(this@TypedListFragment, 9))
        }
    }
}
