/*
 * Lists chat conversations by observing all rows of the conversation DAO. A tap opens a user page
 * or the notice screen, and a long press opens a delete menu. Each emission is copied into
 * contactList, which the adapter holds by reference, so the adapter is created on the first
 * emission and only notified afterwards. When an emission contains no call-record entry, one is
 * built and passed to sendFiles on the IO dispatcher.
 */
package app.chat3

import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ToggleBinding2
import adapters.ConversationAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.chat2.DatabaseHelper
import app.ui2.BaseToolbarFragment
import app.model.ChatConversation
import app.navigation.openUserPageWithTitle
import adapter.ItemClickListener2
import app.ui4.InsetsHelper
import app.widget.ContextMenuRecyclerView
import com.bs.chat.R

class ContactListFragment : BaseToolbarFragment<ToggleBinding2>(), ItemClickListener2<ChatConversation> {

    companion object {
        @JvmField
        val DEFAULT_ID = 0
    }

    /**
     * Mutated in place and never reassigned, because the adapter shares this instance; replacing
     * it would leave the adapter showing a stale list.
     */
    val contactList =
        ArrayList<ChatConversation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.app_chat)
        layoutId = R.layout.nav_header_main
    }

    override fun onViewBound(viewBinder: ToggleBinding2, savedState: Bundle?) {
        val binding = viewBinder
        binding.setClickListener(this)
        InsetsHelper.instance.applyPaddingInsets(binding.recyclerView)
        // Without this registration, a long press on the recycler view would not call
        // onCreateContextMenu.
        registerForContextMenu(binding.recyclerView)
        DatabaseHelper.getConversationDao().observeAll().observe(viewLifecycleOwner, Observer<List<ChatConversation>> { list ->
            contactList.clear()
            contactList.addAll(list)
            // The call-record entry (otherId -1) is added once; call messages then raise its count.
            if (list.none { it.isCallRecord() }) {
                val record = ChatConversation.newCallRecord("http://static.example/images/logo/call_record.png",
                    getString(R.string.my_call), getString(R.string.call_record_content))
                // The coroutine runs in the view lifecycle's scope, so it is cancelled if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { sendFiles(mutableListOf(record)) }
            }
            // The list shows while there are conversations, the empty view while there are none.
            binding.setExpanded(list.isNotEmpty())
            val adapter = binding.recyclerView.adapter
            if (adapter == null) {
                binding.recyclerView.adapter = ConversationAdapter(contactList).apply { clickListener = this@ContactListFragment }
            } else {
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Other menu info types, including null, add no items, and getOrNull skips a position past
        // the end of contactList.
        val info = menuInfo as? ContextMenuRecyclerView.PositionContextMenuInfo ?: return
        val item = contactList.getOrNull(info.position) ?: return
        menu.setHeaderTitle(item.otherName)
        val deleteItem = menu.add(R.string.delete)
        deleteItem.setOnMenuItemClickListener(MenuItemClickListener(item, 0))
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: ChatConversation, position: Int) {
        val conversation = item
        // The call-record entry opens NoticeActivity instead of a user page.
        if (conversation.isCallRecord()) {
            startActivity(android.content.Intent(requireContext(), app.launch.NoticeActivity::class.java))
            return
        }
        openUserPageWithTitle(conversation.otherId, conversation.otherName)
    }
}
