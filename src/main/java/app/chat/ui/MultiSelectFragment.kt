/*
 * Presents a non-cancelable list of users from TodaysFateVM's todaysFate and lets the user toggle
 * users by tapping their image. On confirm it sends a type 15 conversation to each chosen user,
 * then closes.
 */
package app.chat.ui

import adapter.ItemClickListener
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.AbstractButtonListBinding
import app.json.JsonUtil
import app.model.Conversation
import app.socket.SocketClient
import app.viewmodel.TodaysFateVM
import app.base.BaseDialogFragment
import androidx.fragment.app.createViewModelLazy
import com.bs.chat.R

class MultiSelectFragment : BaseDialogFragment() , ItemClickListener {

    /**
     * Scoped to the activity's store, so it shares one TodaysFateVM instance with other fragments
     * of that activity.
     */
    val viewModel: TodaysFateVM by createViewModelLazy(TodaysFateVM::class,
        { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, {
            requireActivity().defaultViewModelProviderFactory })

    /**
     * The set ignores repeat adds, and insertion order decides the order in which messages are
     * sent.
     */
    val selectedIds = LinkedHashSet<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493233
        addClickableIds(2131296785)
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as AbstractButtonListBinding
        binding.setClickListener(this)
        setCancelable(false)
        viewModel.todaysFate.observe(viewLifecycleOwner, LiveDataObserver(2, FriendListUpdater(this, binding)))
    }

    override fun onItemClick(position: Int, view: View) {
        // A position outside the current list yields null, and the tap is ignored.
        val user = viewModel.todaysFate.value?.list?.getOrNull(position)
        if (user != null && view.id == R.id.imageView) {
            view.isSelected = view.isSelected.not()
            if (view.isSelected) {
                selectedIds.add(user.useridx)
            } else {
                selectedIds.remove(user.useridx)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            2131296785 -> dismiss()

            2131296416 -> {
                // With nothing selected, no message is sent, but the dialog still closes.
                selectedIds.forEach {
                    val conversation = Conversation(type = 15, otherId = it)
                    SocketClient.sendChatMessage(conversation.otherId, JsonUtil.toJson(conversation))
                }
                dismiss()
            }
        }
    }
}
