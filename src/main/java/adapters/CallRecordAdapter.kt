/*
 * Renders call history rows with the peer's name and avatar and a relative-time title derived from
 * addtime. The subtitle shows either the call length or a failure status, and one colour marks
 * failed calls where fromMe is false. One of eight icons is picked by type (0 or any other),
 * success and fromMe.
 */
package adapters

import app.util.AppUtils

import adapter.ItemBindingAdapter
import android.graphics.Color
import app.binding.CardInfoBinding
import app.model.CallRecord
import app.ui.setNickname
import com.blankj.utilcode.util.TimeUtils
import com.bs.chat.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CallRecordAdapter(data: List<CallRecord>) :
    ItemBindingAdapter<CardInfoBinding, CallRecord>(R.layout.item_mine_space, data) {

    override fun bindItem(binding: CardInfoBinding, item: CallRecord, position: Int, payloads: List<Any>) {
        val nameTextView = binding.item
        nameTextView.setNickname(item.myname, item.otherId())

        binding.icon.setImage(item.smallpic)

        // addtime must match yyyy-MM-dd HH:mm:ss; an unparseable value falls back to 0 ms, whose
        // huge difference lands in the else branch and shows the epoch date.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val time = try {
            inputFormat.parse(item.addtime).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }


        val timeDiff = System.currentTimeMillis() - time

        // Buckets divide as integers, so values round down: a difference of 150000 ms (2.5 min)
        // gives 150000/1000/60 = 2 minutes, and 90 minutes gives 1 hour.
        val title = when {
            // 时间晚于当前时间，直接显示日期
            timeDiff < 0L -> TimeUtils.millis2String(time, AppUtils.getString(R.string.format_date_full))
            timeDiff < 1 * 60 * 1000 -> AppUtils.getString(R.string.format_chat_time_just_now)
            timeDiff < 60 * 60 * 1000 -> AppUtils.getString(R.string.format_chat_time_minute, timeDiff / 1000 / 60)
            timeDiff < 24 * 60 * 60 * 1000 -> AppUtils.getString(R.string.format_chat_time_hour, timeDiff / 60 / 60 / 1000)
            // 7 days is 604800000 ms, which still fits in Int, so these literal products do not
            // overflow before being compared with the Long difference.
            timeDiff < 7 * 24 * 60 * 60 * 1000 -> AppUtils.getString(R.string.format_chat_time_day, timeDiff / 24 / 60 / 60 / 1000)
            // 超过一个星期，直接显示日期
            else -> TimeUtils.millis2String(time, AppUtils.getString(R.string.format_date_full))
        }
        binding.titleText.text = title

        // Successful calls show callTime formatted by AppUtils.formatDuration; failed calls show
        // the peer-unsuccessful text when fromMe is true and the no-answer text otherwise.
        val subtitle =  if (item.callSuccess()) { binding.formatString(R.string.format_call_time, AppUtils.formatDuration(item.callTime)) }
        else { binding.formatString(if (item.fromMe()) R.string.call_status_peer_unsuccessful else R.string.call_status_no_answer) }


        val subtitleTextView = binding.subtitleText
        subtitleTextView.text = subtitle

        // Grey whenever fromMe or callSuccess is true; red only for a failed call that is not
        // fromMe. The same colour goes to both the name and the subtitle.
        val colorHex = if (item.fromMe() || item.callSuccess()) "#9CA4AD" else "#FF6C64"
        subtitleTextView.setTextColor(Color.parseColor(colorHex))
        nameTextView.setTextColor(Color.parseColor(colorHex))

        // Icon suffix: 1 = success and fromMe, 2 = success and not fromMe, 3 = failed and fromMe,
        // 4 = failed and not fromMe. The "a" set is used for type 0 and the "v" set for every
        // other type.
        binding.image.setImageResource(
            if (item.type==0) {
                if (item.callSuccess()) if (item.fromMe()) R.drawable.ic_mine_call_a1 else R.drawable.ic_mine_call_a2 else
                    if (item.fromMe()) R.drawable.ic_mine_call_a3 else R.drawable.ic_mine_call_a4
            } else {
                if (item.callSuccess()) if (item.fromMe()) R.drawable.ic_mine_call_v1 else R.drawable.ic_mine_call_v2 else
                    if (item.fromMe()) R.drawable.ic_mine_call_v3 else R.drawable.ic_mine_call_v4
            }
        )
    }
}
