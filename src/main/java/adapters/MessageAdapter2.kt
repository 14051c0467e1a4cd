/*
 * Binds a chat's Conversation messages to row layouts, one layout for each view type that
 * getItemViewType picks and init registers. bindItem tests the row's binding type in turn, and
 * each branch fills the avatar, side, time label, read label and reward from the same Conversation
 * fields through the three companion helpers. A bind with payloads changes little: the text,
 * image, voice and gift-request rows update only a status bar, progress footer, playback or send
 * button, and the gift rows refresh only their read label. So those rows need a full bind without
 * payloads before any payload bind. onViewRecycled hides the profile card's optional views again,
 * so the next card starts from a hidden state.
 */
package adapters

import app.util.AppUtils

import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentDialogBinding
import app.binding.ExpireTipBinding
import app.binding.ChatGiftMessageBinding
import app.binding.GiftTextMessageBinding
import app.binding.IconTextMessageBinding
import app.binding.MessageBaseBinding
import app.binding.QuickReplyBinding
import app.binding.RichTextMessageBinding
import app.binding.SingleTextBinding
import app.binding.SoulTipBinding
import app.binding.ChatUserCardBinding
import app.binding.VoiceMessageBinding
import app.binding.WantGiftMessageBinding
import app.chat.GiftStore
import app.chat.QuickReplies
import app.model.Album
import app.model.Conversation
import app.model.UserSession
import app.widget.LinkTextView
import adapter.BindingAdapter
import adapter.BindingViewHolder
import adapter.ItemClickListener2
import com.bs.chat.R
import org.json.JSONArray
import org.json.JSONObject
import app.util.Dimens
import com.blankj.utilcode.util.TimeUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * Every view type getItemViewType can return (0, 1, 3, 5, 6, 8, 9, 10, 11, 12, 99, 100 and 101)
 * has a layout mapped in init, so no returned type is left without one.
 */
class MessageAdapter2(datas: ArrayList<Conversation>) :
    BindingAdapter<Conversation>(datas) {

    /**
     * Pixel sizes converted from dp: imageWidth is the short side of a scaled image, and
     * maxImageHeight caps its long side, whichever axis that turns out to be.
     */
    private val maxImageHeight = Dimens.dpToPx(200f)
    private val imageWidth = Dimens.dpToPx(90f)
    /**
     * Read once when the adapter is built, so every own-message avatar this adapter binds uses
     * that value, even if UserSession.photo changes later.
     */
    private val selfAvatarUrl = UserSession.photo
    /**
     * Handed to a profile card's album adapter only when that adapter is created, so assigning it
     * later does not reach cards that are already bound.
     */
    var albumItems: ItemClickListener2<Album>? = null

    init {
        // Each view type number is paired with a layout resource; the numbers are exactly the ones
        // getItemViewType returns.
        mapLayout(101, 2131493245)
        mapLayout(0, 2131492965)
        mapLayout(1, 2131492962)
        mapLayout(3, 2131492966)
        mapLayout(5, 2131492956)
        mapLayout(6, 2131492959)
        mapLayout(8, 2131492961)
        mapLayout(9, 2131492955)
        mapLayout(10, 2131492967)
        mapLayout(11, 2131492963)
        mapLayout(12, 2131492960)
        mapLayout(99, 2131492957)
        mapLayout(100, 2131492964)
        // Registers child view ids with BindingAdapter; tv_count is written with its full package,
        // which is the same R class imported above.
        addChildIds(
            R.id.avatar_left, R.id.go_end_pay, R.id.iv_image, com.bs.chat.R.id.tv_count, R.id.btn_resend,
            R.id.ll_content, R.id.bottom_right, R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3
        )
        // The voice bubble plays its message (ConversationFragment's voice_status click).
        addChildIds(R.id.voice_status)
        // The red packet of an accost answers it (ConversationFragment's click on 2131296769).
        addChildIds(R.id.view_by_id)
        // A gift request's send button sends the asked gift (ConversationFragment's click on 2131296435).
        addChildIds(R.id.id_b3)
    }

    /**
     * p is the adapter position and dataSet the payload list; an empty list means a full bind.
     * Each branch handles one binding type and returns, and only the profile card branch falls
     * through to the end.
     */
    override fun bindItem(holder: BindingViewHolder<*>, item: Conversation, p: Int, dataSet: MutableList<Any>) {
        val binding = holder.binding
        // Copies of the list and sizes used by every branch; datas.getOrNull(p + 1) is the next
        // row's message, or null for the last row, and that is what moreThan5Minute receives.
        val datas = data
        val imageWidth = imageWidth
        val maxImageHeight = maxImageHeight
        //文本
        if (binding is ContentDialogBinding) {
            // The text is set before the payload check, so every bind refreshes it, as it does the
            // read label just below.
            binding.titleText.text = item.text
            //显示状态,包括已读或未读状态
            bindReadStatus(binding.tvRead, item)
            //载荷不为空时只刷新发送状态
            if (dataSet.isNotEmpty()) {
                //指明该消息是属于发送方的消息
                if (item.fromMe()) {
                    // This row reads the first payload, while the image and voice rows read the
                    // last one. Any other value, or any payload on an incoming message, changes
                    // nothing more.
                    val firstItem = dataSet.first() as Int
                    when (firstItem) {
                        // 200 hides the whole bar together with its status, whereas 201 hides only
                        // the status and keeps the bar visible.
                        200 -> {
                            binding.includeBar.apply {
                                visibility = View.GONE
                                hideStatus()
                            }
                        }
                        201 -> {
                            binding.includeBar.apply {
                                hideStatus()
                                visibility = View.VISIBLE
                            }
                        }
                        101 -> {
                            binding.includeBar.apply {
                                val hideTask = binding.includeBar.hideTask
                                // Removing the pending task before posting it again makes a
                                // repeated 101 restart the 3000 ms delay instead of queuing a
                                // second run of hideTask.
                                removeCallbacks(hideTask)
                                postDelayed(hideTask, 3000)
                            }
                        }
                    }
                }
            } else {
                //特殊账号使用单独的文字颜色和气泡
                if (AppUtils.isSystemNotify(item.fromId) || AppUtils.isSecretary(item.fromId)) {
                    binding.titleText.apply {
                        setTextColor(Color.parseColor("#A3640D"))
                        setBackgroundResource(2131231772)
                    }
                } else {
                    binding.titleText.apply {
                        setTextColor(binding.root.resources.getColorStateList(2131099719))
                        setBackgroundResource(2131231084)
                    }
                }
                //是否显示日期
                val mayShowData = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(binding.tvTime, mayShowData, item.timestamp)
                //是否与本人发送的消息
                val orientation = if (item.fromMe()) 1f else 0f
                ((binding.ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    // The params are assigned back rather than only changed in place, because
                    // setLayoutParams is what requests the new layout.
                    binding.ivHead.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                (binding.clContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = orientation
                    binding.clContent.layoutParams = this
                }
                binding.ivHead.setImage(
                    if (!item.fromMe()) {
                        findOtherHeadUrl()
                    } else selfAvatarUrl
                )
                // Selected marks own messages, which a color state list such as the one set above
                // can resolve against.
                binding.titleText.isSelected = item.fromMe()
                // Ties the status bar to this message's local id, as the image rows do with their
                // bubble and the voice rows with statusView.
                binding.includeBar.setLocalId(item.localId)
                bindCashReward(binding.tvDiamond, item)
            }
            return
        }
        //通知类
        if (binding is SingleTextBinding) {
            // The text is parsed as HTML, so any markup in item.text is rendered as styling rather
            // than shown literally.
            binding.labelText.text = Html.fromHtml(item.text)
            return
        }
        //图片
        if (binding is MessageBaseBinding) {
            bindReadStatus(binding.tvRead, item)
            if (dataSet.isNotEmpty()) {
                // The last payload decides here. 200 and 102 both stop the footer animator and
                // hide the progress views, but only 102 also makes the bubble visible, while 200
                // hides the bubble's status.
                val payload = dataSet.last() as Int
                if (payload == 200) {
                    binding.bubble.hideStatus()
                    binding.footer.animator?.cancel()
                    binding.apply {
                        divider.visibility = View.GONE
                        footer.visibility = View.GONE
                        countText.visibility = View.GONE
                    }
                } else if (payload == 102) {
                    binding.bubble.apply {
                        visibility = View.VISIBLE
                    }
                    binding.footer.animator?.cancel()
                    binding.apply {
                        divider.visibility = View.GONE
                        footer.visibility = View.GONE
                        countText.visibility = View.GONE
                    }
                } else if (payload == 103 || payload == 101) {
                    binding.bubble.apply {
                        val hideTask = binding.bubble.hideTask
                        removeCallbacks(hideTask)
                        postDelayed(hideTask, 3000)
                    }
                } else if (payload in 1..100) {
                    binding.bubble.hideStatus()
                    binding.countText.text = "$payload%"
                    binding.footer.showProgress()
                    binding.apply {
                        divider.visibility = View.VISIBLE
                        footer.visibility = View.VISIBLE
                        countText.visibility = View.VISIBLE
                    }
                }
            } else {
                val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(binding.tvTime, moreThan5Minute, item.timestamp)
                val orientation = if (item.fromMe()) 1f else 0f
                (binding.ivHead.layoutParams as ConstraintLayout.LayoutParams).apply {
                    binding.ivHead.layoutParams = apply {
                        horizontalBias = orientation
                    }
                }
                // The content follows the avatar's side: END for own messages and START for
                // incoming ones.
                val gravity = if (item.fromMe()) {
                    Gravity.END
                } else {
                    Gravity.START
                }
                binding.contentLayout.apply {
                    this.gravity = gravity
                }
                //宽高按比例缩放,长边不超过最大值
                val process = item.width * 1f / (item.height)
                if (process > 1) {
                    val h = (imageWidth * process).toInt()
                    if (h > maxImageHeight) {
                        binding.ivImage.apply {
                            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                                width = maxImageHeight
                                height = imageWidth
                            }
                        }
                    } else {
                        binding.ivImage.apply {
                            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                                width = h
                                height = imageWidth
                            }
                        }
                    }
                } else {
                    // For portrait or square images the width stays at imageWidth and the height
                    // is imageWidth divided by the ratio, capped. For example, 200×400 has ratio
                    // 0.5 and shows 180 high, while 100×400 gives 360 and is capped to 200.
                    val h = (imageWidth / process).toInt()
                    binding.ivImage.apply {
                        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                            width = imageWidth
                            height = if (h > maxImageHeight) maxImageHeight else h
                        }
                    }
                }
                binding.ivImage.setImage(item.url)
                binding.ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                // While uploading is 1 the progress starts at "0%" and later payloads from 1 to
                // 100 advance it. Otherwise the progress views are hidden, so a recycled row does
                // not keep them.
                if (item.uploading == 1) {
                    binding.bubble.hideStatus()
                    binding.countText.text = "0%"
                    binding.footer.showProgress()
                    binding.apply {
                        divider.visibility = View.VISIBLE
                        footer.visibility = View.VISIBLE
                        countText.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        //设置id
                        bubble.setLocalId(item.localId)
                        divider.visibility = View.GONE
                        footer.visibility = View.GONE
                        countText.visibility = View.GONE
                    }
                }
                bindCashReward(binding.tvDiamond, item)
            }
            return
        }
        //语音
        if (binding is VoiceMessageBinding) {
            bindReadStatus(binding.tvRead, item)
            if (dataSet.isNotEmpty()) {
                // As in the image row, the last payload decides.
                val payload = dataSet.last() as Int
                // 112 hides the unread dot as playback starts, and 113 stops playback.
                if (payload == 112) {
                    binding.ivUnread.visibility = View.GONE
                    binding.voiceView.startPlaying()
                } else if (payload == 113) {
                    binding.voiceView.stopPlaying()
                } else if (payload == 102) {
                    binding.statusView.visibility = View.VISIBLE
                } else if (payload == 103 || payload == 101) {
                    binding.statusView.apply {
                        val hideTask = binding.statusView.hideTask
                        removeCallbacks(hideTask)
                        postDelayed(hideTask, 3000)
                    }
                } else if (payload == 200) {
                    binding.statusView.hideStatus()
                } else if (payload in 1..100) {
                    binding.statusView.hideStatus()
                }
            } else {
                val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(binding.tvTime, moreThan5Minute, item.timestamp)
                val orientation = if (item.fromMe()) 1f else 0f
                (binding.ivHead.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = orientation
                    binding.ivHead.layoutParams = this
                }
                binding.contentLayout.gravity = if (item.fromMe()) Gravity.END else Gravity.START
                binding.ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                binding.voiceView.apply {
                    // The duration text sits on the avatar's side and is centred vertically.
                    gravity = (if (item.fromMe()) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
                    isSelected = item.fromMe()
                    setDuration(item.attach.sec)
                }
                binding.statusView.setLocalId(item.localId)
                // Own messages never show the unread dot and carry their icon as the end drawable,
                // while incoming ones carry it as the start drawable.
                if (item.fromMe()) {
                    binding.ivUnread.visibility = View.GONE
                    binding.voiceView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231868, 0)
                } else {
                    //未听过的语音显示提示点
                    binding.ivUnread.visibility = if (item.voiceStatus() == 1) View.GONE else View.VISIBLE
                    binding.voiceView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231861, 0, 0, 0)
                }
                bindCashReward(binding.tvDiamond, item)
            }
            return
        }
        //带图标的文本
        if (binding is IconTextMessageBinding) {
            // This row ignores payloads and rebinds everything on every call.
            binding.apply {
                //是否显示日期
                val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(tvTime, moreThan5Minute, item.timestamp)
                val orientation = if (item.fromMe()) 1f else 0f
                ((ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    ivHead.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                ((llContent.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    llContent.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                llContent.isSelected = item.fromMe()
                // The layout direction mirrors the order of icon and text inside the bubble: LTR
                // for own messages and RTL for incoming ones.
                llContent.layoutDirection =
                    if (item.fromMe()) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
                tvContent.text = item.text
                tvContent.isSelected = item.fromMe()
                ivIcon.setImage(item.attach.url)
                // The icon is tinted white on own messages and dark grey on incoming ones.
                ivIcon.setColorFilter(Color.parseColor(if (item.fromMe()) "#ffffff" else "#333333"))
            }
            return
        }
        //礼物
        if (binding is ChatGiftMessageBinding) {
            bindReadStatus(binding.tvRead, item)
            // With payloads present, only the read label above is refreshed.
            if (dataSet.isEmpty()) {
                ///是否显示日期
                val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(binding.tvTime, moreThan5Minute, item.timestamp)
                val orientation = if (item.fromMe()) 1f else 0f
                ((binding.ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    binding.ivHead.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                binding.contentLayout.gravity = if (item.fromMe()) Gravity.END else Gravity.START
                val avatarUrl = if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl()
                binding.ivHead.setImage(avatarUrl)
                val gift = GiftStore.findGift(item.attach.giftId)
                // A recycled row must not show the last message's gift: with no known gift, the
                // icon and text are hidden.
                binding.ivGift.visibility = if (gift != null) View.VISIBLE else View.INVISIBLE
                binding.tvContent.visibility = if (gift != null) View.VISIBLE else View.INVISIBLE
                if (gift != null) {
                    binding.ivGift.setImage(gift.icon)
                    // The formatted intimacy and the gift name fill one of two string resources,
                    // chosen by sender side, and the result is rendered as HTML.
                    val intimacy = AppUtils.formatNumber(item.attach.intimacy)
                    val content = if (item.fromMe()) getString(binding, 2131952531, gift.name, intimacy)
                    else getString(binding, 2131952455, gift.name, intimacy)
                    binding.tvContent.text = Html.fromHtml(content)
                }
                bindCashReward(binding.tvDiamond, item)
            }
            return
        }
        //带高亮链接和图片的文本
        if (binding is RichTextMessageBinding) {
            // Rich text rows ignore payloads; the text color and background are set in both
            // branches so recycled rows switch cleanly.
            binding.apply {
                if (AppUtils.isSystemNotify(item.fromId) || AppUtils.isSecretary(item.fromId)) {
                    tvContent.setTextColor(Color.parseColor("#A3640D"))
                    llContent.setBackgroundResource(2131231772)
                } else {
                    tvContent.setTextColor(Color.parseColor("#333333"))
                    llContent.setBackgroundResource(2131231146)
                }
                //是否显示日期
                val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                bindTimeLabel(tvTime, moreThan5Minute, item.timestamp)
                val orientation = if (item.fromMe()) 1f else 0f
                ((ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    ivHead.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                ((llContent.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    llContent.layoutParams = this.apply {
                        horizontalBias = orientation
                    }
                }
                ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                val text = item.text
                if (!text.isNullOrBlank()) {
                    val string = SpannableString(text)
                    try {
                        // attach.android must hold a JSON array whose entries parse as JSON objects.
                        val array = JSONArray(item.attach.android)
                        for (index in 0 until array.length()) {
                            // Each array entry is a string that is parsed again as a JSON object.
                            // Entries whose highlight is missing or blank are skipped.
                            val json = JSONObject(array.getString(index))
                            val highLight = json.optString("highlight")
                            if (!highLight.isNullOrBlank()) {
                                // Only the first occurrence of each highlight is styled. For
                                // example, the text "Tap here" with highlight "here" gives start 4
                                // and end 8; a highlight that is not in the text is skipped.
                                val start = text.indexOf(highLight)
                                if (start != -1) {
                                    val end = highLight.length + start
                                    val color = if (AppUtils.isSystemNotify(item.fromId) || AppUtils.isSecretary(item.fromId)) "#FF6B6B" else "#FF4EBB"
                                    string.setSpan(
                                        ForegroundColorSpan(Color.parseColor(color)),
                                        start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    // The link span covers the same range as the color span and
                                    // receives the binding and this entry's JSON.
                                    string.setSpan(TextImageLinkSpan(binding, json), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A missing or malformed array shows the text without highlights.
                    }
                    tvContent.text = string
                    // One LocalLinkMovementMethod is created lazily and then shared by every
                    // rich-text and tip row.
                    if (LinkTextView.LocalLinkMovementMethod.instance == null) {
                        LinkTextView.LocalLinkMovementMethod.instance = LinkTextView.LocalLinkMovementMethod()
                    }
                    tvContent.movementMethod = LinkTextView.LocalLinkMovementMethod.instance
                }
                val url = item.url
                // The image is hidden when there is no url, and the url is still passed to
                // setImage.
                ivImage.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
                ivImage.setImage(item.url)
                //宽高按比例缩放,长边不超过最大值
                val process = item.width * 1f / (item.height)
                // Same scaling as the image rows, with the cap folded into one expression. For
                // example, ratio 3 at width 90 gives 270, which becomes 200.
                if (process > 1) {
                    val h = (imageWidth * process).toInt()
                    ivImage.layoutParams = (ivImage.layoutParams as ViewGroup.LayoutParams).apply {
                        width = if (h > maxImageHeight) maxImageHeight else h
                        height = imageWidth
                    }
                } else {
                    val h = (imageWidth / process).toInt()
                    ivImage.layoutParams = (ivImage.layoutParams as ViewGroup.LayoutParams).apply {
                        width = imageWidth
                        height = if (h > maxImageHeight) maxImageHeight else h
                    }
                }
            }
            return
        }
        //索要礼物
        if (binding is WantGiftMessageBinding) {
            bindReadStatus(binding.tvRead, item)
            if (dataSet.isNotEmpty()) {
                // A first payload of 111 disables the send button; any other payload changes only
                // the read label.
                if (dataSet.first() as Int == 111) {
                    binding.btnSend.isEnabled = false
                }
            } else {
                binding.apply {
                    //是否显示日期
                    val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                    bindTimeLabel(tvTime, moreThan5Minute, item.timestamp)
                    val orientation = if (item.fromMe()) 1f else 0f
                    ((ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                        ivHead.layoutParams = this.apply {
                            horizontalBias = orientation
                        }
                    }
                    ((llContent.layoutParams) as ConstraintLayout.LayoutParams).apply {
                        llContent.layoutParams = this.apply {
                            horizontalBias = orientation
                        }
                    }
                    ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                    tvContent.text = item.text
                    val gift = GiftStore.findGift(item.attach.giftId)
                    // As in the gift row, a gift id not in the store shows no earlier gift or price.
                    ivGift.visibility = if (gift != null) View.VISIBLE else View.INVISIBLE
                    tvPrice.visibility = if (gift != null) View.VISIBLE else View.INVISIBLE
                    if (gift != null) {
                        ivGift.setImage(gift.icon)
                        tvPrice.text = getString(binding, 2131951936, AppUtils.formatNumber(gift.price))
                    }
                    // The send button is hidden on own requests. On incoming ones it stays enabled
                    // until wantGiftSuccess reports true.
                    btnSend.visibility = if (item.fromMe()) View.GONE else View.VISIBLE
                    btnSend.isEnabled = !item.wantGiftSuccess()
                }
            }
            return
        }
        //带礼物图标的文本
        if (binding is GiftTextMessageBinding) {
            bindReadStatus(binding.tvRead, item)
            // Like the gift row, a payload bind refreshes only the read label.
            if (dataSet.isEmpty()) {
                binding.apply {
                    //是否显示日期
                    val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
                    bindTimeLabel(tvTime, moreThan5Minute, item.timestamp)
                    val orientation = if (item.fromMe()) 1f else 0f
                    ((ivHead.layoutParams) as ConstraintLayout.LayoutParams).apply {
                        ivHead.layoutParams = this.apply {
                            horizontalBias = orientation
                        }
                    }
                    ((llContent.layoutParams) as ConstraintLayout.LayoutParams).apply {
                        llContent.layoutParams = this.apply {
                            horizontalBias = orientation
                        }
                    }
                    ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
                    tvContent.text = item.text
                    val gift = GiftStore.findGift(item.attach.giftId)
                    // A gift id unknown to GiftStore hides the icon, so no earlier gift shows on a
                    // recycled row.
                    ivGift.visibility = if (gift != null) View.VISIBLE else View.INVISIBLE
                    if (gift != null) {
                        ivGift.setImage(gift.icon)
                    }
                    bindCashReward(tvDiamond, item)
                }
            }
            return
        }
        //过期提示
        if (binding is ExpireTipBinding) {
            // Expiry tips ignore payloads and always rebind.
            val moreThan5Minute = item.moreThan5Minute(datas.getOrNull(p + 1))
            bindTimeLabel(binding.tvTime, moreThan5Minute, item.timestamp)
            // attach.expire divided by 60 fills the string resource; for example, 600 gives 10.
            // The result is rendered as HTML.
            val spanned = Html.fromHtml(getString(binding, 2131952468, item.attach.expire / 60))
            binding.tvContent.text = spanned
            return
        }
        //高亮提示
        if (binding is SoulTipBinding) {
            // The background is chosen by isLingHun on every bind.
            binding.tvContent.setBackgroundResource(if (item.isLingHun()) 2131231393 else 2131231394)
            val text = item.text
            if (!text.isNullOrBlank()) {
                val string = SpannableString(text)
                // Same highlight parsing as the rich text row, but with one fixed highlight color
                // and TipLinkSpan as the link span.
                try {
                    val array = JSONArray(item.attach.android)
                    for (index in 0 until array.length()) {
                        val json = JSONObject(array.getString(index))
                        val highLight = json.optString("highlight")
                        if (!highLight.isNullOrBlank()) {
                            val start = text.indexOf(highLight)
                            if (start != -1) {
                                val end = highLight.length + start
                                string.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF4EBB")),
                                    start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                string.setSpan(TipLinkSpan(binding, json), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A missing or malformed array shows the text without highlights.
                }
                binding.tvContent.text = string
                if (LinkTextView.LocalLinkMovementMethod.instance == null) {
                    LinkTextView.LocalLinkMovementMethod.instance = LinkTextView.LocalLinkMovementMethod()
                }
                binding.tvContent.movementMethod = LinkTextView.LocalLinkMovementMethod.instance
            }
            return
        }
        //快捷回复
        if (binding is QuickReplyBinding) {
            val mayShowData = item.moreThan5Minute(datas.getOrNull(p + 1))
            bindTimeLabel(binding.tvTime, mayShowData, item.timestamp)
            binding.tvContent.text = item.text
            binding.ivHead.setImage(if (item.fromMe()) selfAvatarUrl else findOtherHeadUrl())
            // Each reply's key becomes a label, and its value is stored as that view's tag.
            val replies = QuickReplies.replies
            var size = replies.size
            val oldReferencedIds = binding.flowReplies.referencedIds
            //复用已有的id,不足的新生成
            val ids = IntArray(size) { oldReferencedIds.getOrNull(it) ?: View.generateViewId() }
            val layout = binding.clReplies
            replies.keys.forEachIndexed { index, key ->
                val id = ids[index]
                // The view is looked up inside clReplies. A missing one is created, styled, tagged
                // and given its listener once; an existing view only gets its text updated.
                var textView: TextView? = layout.findViewById(id)
                if (textView == null) {
                    textView = TextView(binding.root.context)
                    textView.id = id
                    textView.setTextColor(Color.parseColor("#855BE9"))
                    textView.textSize = 14f
                    textView.tag = replies[key]
                    layout.addView(textView)
                    // The listener gets this adapter, the view and the holder.
                    textView.setOnClickListener(QuickReplyClickListener(this, textView, holder))
                }
                textView.text = key as String
            }
            // The flow helper receives the new id list and lays the views out in that order.
            binding.flowReplies.referencedIds = ids
            //移除多余的旧视图
            if (oldReferencedIds.size > size) {
                val length = oldReferencedIds.size
                while (size < length) {
                    layout.removeView(layout.findViewById(oldReferencedIds[size]))
                    size++
                }
            }
            return
        }
        //用户资料卡
        if (binding is ChatUserCardBinding) {
            // Without userDetail the card is left as it was.
            val userDetail = item.userDetail
            if (userDetail != null) {
                val authentication = userDetail.authentication
                // Each badge shows only when its flag equals 1; a null authentication hides both
                // badges.
                binding.ivRealPerson.visibility = if (authentication?.realPerson == 1) View.VISIBLE else View.GONE
                binding.ivRealName.visibility = if (authentication?.realName == 1) View.VISIBLE else View.GONE
                binding.ivOnline.visibility = if (userDetail.userInfo.onlineStatus > 0) View.VISIBLE else View.GONE
                // The tag row is hidden only when none of the three badges would show.
                binding.llTags.visibility =
                    if (authentication?.realPerson != 1 && authentication?.realName != 1
                        && userDetail.userInfo.onlineStatus <= 0
                    ) View.GONE else View.VISIBLE
                binding.tvHeight.text = getString(binding, 2131952765, userDetail.userBase.height)
                val professional = userDetail.userBase.professional
                // Profession, age and signature are made visible here and never hidden in this
                // method.
                if (professional != null) {
                    binding.tvProfession.apply {
                        visibility = View.VISIBLE
                        text = professional
                    }
                }
                val birthday = userDetail.userBase.birthday
                if (birthday != null) {
                    //生日格式为 年-月-日,取年份计算年龄
                    val year = try {
                        birthday.split("-").firstOrNull()?.toInt() ?: -1
                    } catch (e: Throwable) {
                        -1
                    }
                    if (year > 0) {
                        // The age is the current year minus the birth year, ignoring month and
                        // day.
                        val age = Calendar.getInstance().get(Calendar.YEAR) - year
                        binding.tvAge.apply {
                            visibility = View.VISIBLE
                            text = getString(binding, 2131952780, age)
                        }
                    }
                }
                val signature = userDetail.userBase.signature
                if (signature != null) {
                    binding.signatureLabel.visibility = View.VISIBLE
                    binding.tvSignature.apply {
                        visibility = View.VISIBLE
                        text = signature
                    }
                }
                // Voice entries are left out, so a user with only voice entries shows no album
                // section.
                val albums = userDetail.userAlbum.filter { !it.isVoice }
                binding.tvAlbum.visibility = if (albums.isEmpty()) View.GONE else View.VISIBLE
                binding.rvAlbum.apply {
                    visibility = if (albums.isEmpty()) View.GONE else View.VISIBLE
                    // The album adapter is created only once per view. Later binds with a
                    // different album list leave the existing adapter as it is.
                    // onViewRecycled drops it, so a card recycled for another user makes its own.
                    if (albums.isNotEmpty() && adapter == null) {
                        // The listener is cast to the type AlbumAdapter expects.
                        val albumAdapter = AlbumAdapter(albums)
                        @Suppress("UNCHECKED_CAST")
                        albumAdapter.clickListener = albumItems as ItemClickListener2<Any?>?
                        adapter = albumAdapter
                    }
                }
            }
        }
    }

    /**
     * A peer change keeps this adapter, so a profile card may next be bound for another user:
     * what its bind only ever shows, and the album adapter it makes once, are reset here.
     */
    override fun onViewRecycled(holder: BindingViewHolder<*>) {
        super.onViewRecycled(holder)
        val binding = holder.binding
        if (binding is ChatUserCardBinding) {
            binding.tvProfession.visibility = View.GONE
            binding.tvAge.visibility = View.GONE
            binding.signatureLabel.visibility = View.GONE
            binding.tvSignature.visibility = View.GONE
            binding.rvAlbum.adapter = null
        }
    }

    /**
     * A message with userDetail always becomes a profile card (101), whatever its realType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        if (item.userDetail != null) {
            return 101
        }
        // realType 7 and 8 share type 8. Any value not listed, including 0, 2 and 4, falls to type
        // 0.
        return when (item.realType) {
            1 -> 1
            3 -> 3
            99 -> 99
            100 -> 100
            5 -> 5
            6 -> 6
            7, 8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            12 -> 12
            else -> 0
        }
    }

    /**
     * Scans mutableData from the start for the first message not sent by the current user and
     * returns its otherHead. first throws NoSuchElementException when there is no such message.
     */
    private fun findOtherHeadUrl(): String {
        return mutableData.first { !it.fromMe() }.otherHead
    }

    companion object {
        /**
         * 绑定日期
         */
        fun bindTimeLabel(target: TextView, maybe: Boolean, timestamp: Long) {
            // The day check compares yyyy-MM-dd strings. A message from today shows only "HH:mm",
            // for example "09:30", and any other day, including the same date in another year,
            // shows "MM-dd HH:mm".
            if (maybe) {
                target.visibility = View.VISIBLE
                val dateNow = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
                val formatted = TimeUtils.millis2String(timestamp, "yyyy-MM-dd")
                if (dateNow == formatted) {
                    target.text = TimeUtils.millis2String(timestamp, "HH:mm")
                } else {
                    target.text = TimeUtils.millis2String(timestamp, "MM-dd HH:mm")
                }
            } else {
                // Hiding the label here also clears one left visible on a recycled row.
                target.visibility = View.GONE
            }
        }

        fun bindCashReward(target: TextView, item: Conversation) {
            // A reward shows only on incoming messages with gralCash above zero; for example, 2.5
            // shows "+2.5". Every other case hides the view.
            if (!item.fromMe() && item.attach.gralCash > 0.0) {
                target.also {
                    it.visibility = View.VISIBLE
                    it.text = "+${item.attach.gralCash}"
                }
            } else {
                target.visibility = View.GONE
            }
        }

        fun bindReadStatus(target: TextView, item: Conversation) {
            // The read label shows only on own messages that were sent successfully and whose
            // other party is not a service account. Once read, it is disabled and switches to the
            // second string resource.
            if (item.fromMe() && item.isSendSuccess() && !AppUtils.isServiceAccount(item.otherId)) {
                target.also {
                    it.isEnabled = !item.isRead()
                    it.setText(if (item.isRead()) 2131952449 else 2131952672)
                    it.visibility = View.VISIBLE
                }
            } else {
                target.visibility = View.GONE
            }
        }
    }
}
