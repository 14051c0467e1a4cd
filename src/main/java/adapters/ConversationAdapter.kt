package adapters

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.ListFooterBinding
import app.model.ChatConversation
import com.bs.chat.R
import app.ui.setNickname
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Binds one conversation row. A partial update refreshes only the unread badge; a full bind resets
 * divider, time, preview text, colour and badge.
 */
class ConversationAdapter(data : ArrayList<ChatConversation>) : ItemBindingAdapter<ViewDataBinding, ChatConversation>(R.layout.list_footer, data) {
    init {
        addChildIds(R.id.footer_icon)
    }

    override fun bindItem(
            binding: ViewDataBinding,
            item: ChatConversation,
            position: Int,
            payloads: List<Any>
    ) {
        val binding = binding as ListFooterBinding
        val data = item

        val countView = binding.timeView

        if(!payloads.isNullOrEmpty()) {
            // A partial update must carry the new unread count as an Int in its first payload; the
            // rest of the row keeps what it was last bound with.
            val count = payloads.first() as Int
            countView.isVisible = count > 0
            countView.text = "$count"
            return
        }

        val dividerView = binding.dividerView
        // Both branches set the background because recycled rows would otherwise keep the grey
        // divider of a pinned row.
        if(data.top > 0) {
            dividerView.setBackgroundColor(Color.parseColor("#eeeeee"))
        }
        else {
            dividerView.background = null
        }

        val timestamp = data.timestamp

        // same local calendar day shows only the time
        val time = System.currentTimeMillis()
        val timezone = Calendar.getInstance().timeZone
        val offset = timezone.rawOffset.toLong()
        // Both instants are shifted by the zone offset before integer division by 86,400,000 ms
        // per day, giving local day numbers; at UTC+8 the offset is 28,800,000.
        val c = (time+offset) / 86400000
        val latestDay1 = (timestamp+offset) / 86400000
        val formatText = if(latestDay1 - c == 0L) {
            SimpleDateFormat("HH:mm").format(timestamp)
        }
        else {
            SimpleDateFormat("MM-dd HH:mm").format(timestamp)
        }

        val subtitleView = binding.subtitleView
        subtitleView.text = formatText

        val head = data.otherHead
        val headView = binding.footerIcon
        headView.setImage(head)

        val titleView = binding.titleView
        // Types without an entry yield null, and the row falls back to the raw message content.
        val titleText = when(data.getRealType()) {
            1, 2 -> getString(binding, R.string.title_file)
            3 -> getString(binding, R.string.title_picture)
            5 -> getString(binding, if(data.isVoiceCall()) R.string.title_video_auido else R.string.title_video)
            6 -> getString(binding, R.string.accost_text)
            10 -> getString(binding, R.string.default_uploadportrait_title)
            11 -> getString(binding, R.string.title_red_packet)
            13 -> getString(binding, R.string.title_date_invite)
            14 -> getString(binding, R.string.title_date_time)
            15 -> getString(binding, R.string.title_location)
            else -> null
        }
        val text =
                if (titleText != null) {
                    getString(binding, R.string.title_sended_message_2, titleText)
                }
                else data.content
        titleView.text = text
        // Red text marks rows with unread messages, grey the rest.
        titleView.setTextColor(Color.parseColor(if (data.unreadCount > 0) "#FF6C64" else "#9CA4AD"))

        val unreadCount = data.unreadCount
        // A zero count hides the badge, so empty rows never show "0".
        countView.isVisible = unreadCount > 0
        countView.text = "$unreadCount"

        val nameView = binding.tvTitle
        nameView.setNickname(data.otherName, data.otherId)
    }
}
