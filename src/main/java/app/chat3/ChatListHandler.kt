/*
 * Takes the loaded conversation list, moves matching entries into the header texts, fills the
 * fragment's items with the rest and builds or refreshes the conversation adapter. Entries for
 * which m_2.I is true never reach the list; their unread count sets the subtitle instead. After
 * filtering, a fixed entry is built for each of the secretary, system message and call record
 * conversations that is absent from items, and that list goes to SendFilesCoroutine. The adapter
 * is created once over frag.items, so later calls work by refilling that list in place.
 */
package app.chat3

import androidx.lifecycle.m_2
import adapters.ConversationAdapter
import app.binding.HeaderBinding2
import app.callbacks.AdapterCallback
import app.model.ChatConversation
import com.bs.chat.R

class ChatListHandler(private val fragment: ContactFragment, private val binding: HeaderBinding2) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val conversations = value as List<ChatConversation>
        val filteredList = ArrayList<ChatConversation>()
        val headerBinding = binding
        for (conversation in conversations) {
            var showInList = true
            // This conversation is shown in the header badge instead of the list
            if (m_2.I(conversation.getOtherId())) {
                // If several conversations match, the last one's count stays in the header.
                // Visibility is 0 for a positive count and 8 otherwise, and it is applied to both
                // texts.
                val count = conversation.getUnreadCount()
                headerBinding.subtitleText.setText(count.toString())
                val visibility = if (count > 0) 0 else 8
                headerBinding.subtitleText.setVisibility(visibility)
                headerBinding.titleText.setVisibility(visibility)
                showInList = false
            }
            if (!showInList) {
                continue
            }
            filteredList.add(conversation)
        }
        val frag = fragment
        // items is cleared and refilled rather than replaced, because the adapter built below
        // keeps this same list.
        frag.items.clear()
        frag.items.addAll(filteredList)
        // Pinned entries that are missing from the loaded list
        val headerConversations = ArrayList<ChatConversation>()
        var index = frag.items.indexOfFirst { m_2.K((it as ChatConversation).getOtherId()) }
        if (index == -1) {
            val title = frag.getString(R.string.secretary)
            val subtitle = frag.getString(R.string.secretary_desc)
            headerConversations.add(ChatConversation.secretary(title, subtitle))
        }
        index = frag.items.indexOfFirst { m_2.L((it as ChatConversation).getOtherId()) }
        if (index == -1) {
            val title = frag.getString(R.string.system_message)
            val subtitle = frag.getString(R.string.system_message_desc)
            headerConversations.add(ChatConversation.system(title, subtitle))
        }
        // An otherId of -1 identifies the call record entry in items.
        index = frag.items.indexOfFirst { (it as ChatConversation).getOtherId() == -1L }
        if (index == -1) {
            val picUrl = "http://static.example/images/logo/call_record.png"
            val title = frag.getString(R.string.my_call)
            val subtitle = frag.getString(R.string.call_record_content)
            headerConversations.add(ChatConversation.newCallRecord(picUrl, title, subtitle))
        }
        od.a_2.c0(m_2.D(frag), pa.j0_2.b, SendFilesCoroutine(headerConversations, null), 2)
        val adapter = headerBinding.titleBar.getAdapter()
        // On the first call this creates the adapter with the fragment as click and child-click
        // listener. Later calls only notify the adapter that its list was refilled.
        if (adapter == null) {
            val conversationAdapter = ConversationAdapter(frag.items)
            conversationAdapter.setClickListener(frag)
            conversationAdapter.setChildClickListener(frag)
            conversationAdapter.setLongClickListener(AdapterCallback(4))
            val mainRecycler = headerBinding.titleBar
            mainRecycler.setAdapter(conversationAdapter)
            return
        }
        adapter.notifyDataSetChanged()
    }
}
