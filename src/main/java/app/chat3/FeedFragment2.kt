package app.chat3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.ItemClickListener2
import app.media.picker.DispatchCallback
import app.chat.ui.ObserverCallback
import app.chat2.OptionsDialog
import app.binding.ClickIconBinding
import app.input.Dispatcher
import app.ext.fragmentArgument
import app.model.UserCard
import app.navigation.openUserWithType
import app.ui2.BindingFragment
import app.viewmodel.HotAnchorVM

class FeedFragment2 : BindingFragment<ClickIconBinding>(), ItemClickListener2 {

    private val viewModel by viewModels<HotAnchorVM>()
    /**
     * The tab id defaults to 0 when the argument is absent.
     */
    private val tabIdArg: Int by fragmentArgument(0, this, "tabId")

    override fun onClick(view: View) {
        // Only relativeLayout_view opens the options dialog.
        if (view.id == R.id.relativeLayout_view) {
            OptionsDialog().showDialog(childFragmentManager, false)
        }
    }

    override fun onItemClick(rv: ViewGroup, view: View, data: Any?, itemIndex: Int) {
        // Items must be UserCard, or the cast throws.
        val user = data as UserCard
        openUserWithType(this, user.useridx, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before the view is created. The tab id is copied into the
        // view model here.
        layoutId = R.layout.view_aim
        viewModel.pageIndex2 = tabIdArg
    }

    override fun onBindingCreated(binding: ClickIconBinding, savedInstanceState: Bundle?) {

        /* ---------- 控件 & 事件 ---------- */
        binding.clickListener = this

        // Pull-to-refresh and load-more both dispatch with code 12.
        binding.statusView.setOnRefreshListener(DispatchCallback(this, 12))
        binding.customView.setOnLoadMoreListener(Dispatcher(this, 12))

        viewModel.run {
            // Observing with viewLifecycleOwner ties the list updates to the view's lifetime, not
            // the fragment's.
            items.observe(viewLifecycleOwner, ObserverCallback(19,ListLoadHandler3(binding, this@FeedFragment2)))
        }
    }
}
