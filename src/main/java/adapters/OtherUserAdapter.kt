/*
 * Lists conversation avatars and names, plus one extra row at the end whenever the list is
 * non-empty. Every row's nameView gets the same group_member_count text built from all_other_user.
 */
package adapters

import adapter.ItemBindingAdapter
import app.binding.NameContentBinding
import app.model.ChatConversation
import com.bs.chat.R

class OtherUserAdapter(data: List<ChatConversation>) :
    ItemBindingAdapter<NameContentBinding, ChatConversation>(R.layout.item_bs_user_avatar_circle, data) {

    override fun getItem(position: Int): ChatConversation {
        // Position data.size is the extra row added by getItemCount and maps to item 0. For
        // example, 3 conversations give positions 0–3, and position 3 reads item 0.
        return  super.getItem(if(position==data.size) 0 else position)
    }
    override fun bindItem(binding: NameContentBinding, item: ChatConversation, position: Int, payloads: List<Any>) {
        binding.avatarButton.setImage( item.otherHead)
        binding.contentView.text = item.otherName
        val text = binding.formatString( R.string.group_member_count, binding.formatString(R.string.all_other_user))
        binding.nameView.text = text
    }

    override fun getItemCount(): Int {
        // An empty list stays at 0 rows, so the extra row appears only once there is data.
        return  super.getItemCount()+ if(super.getItemCount()>0) 1 else 0
    }
}
