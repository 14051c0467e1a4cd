/*
 * Shows one conversation with a single peer, identified by otherId, as a list backed by
 * conversationList and a MessageAdapter2 that reads that same list. initConversation switches
 * peers: it notifies the socket, creates or clears the adapter and starts loadHistory, whose
 * queryConversations pages messages from the local DAO and may append a profile card fetched over
 * HTTP. Live changes arrive through RxBus and UploadQueue subscriptions set up in onViewBound; new
 * messages go to index 0, older pages are appended at the end, and each change is followed by a
 * notify on the adapter. Row clicks go to onItemClick and clicks on the fragment's own views go to
 * onBindingClick, which send text, images, gifts and call offers through SocketClient, ChatClient,
 * UploadQueue and DatabaseHelper, and play voice through voicePlayer. onCreate assigns
 * permissionHelper before either click path can run, and initConversation must run before
 * getMessageAdapter, which throws while no adapter is set.
 */
package app.chat3

import app.util.AppUtils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bs.chat.R
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.Message
import kotlinx.coroutines.launch
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.ProfileDetailBinding2
import app.chat.AppConfig
import app.chat.BlacklistManager
import app.chat.GiftStore
import app.chat.LiveDataValueConsumer
import app.chat.MessageSender
import app.chat.RxBus
import app.chat.SendGiftCallback
import app.chat.SendTextCallback
import app.chat.UploadQueue
import app.chat.ui.ChatInputFragment
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.chat.ui.GiftFragment
import app.chat.ui.ChatHeaderFragment
import app.chat2.DatabaseHelper
import app.chat2.ConversationUpdater
import app.media.MediaItem
import app.insets.InsetsPaddingListener
import app.insets.EditTextInsetsCallback
import app.insets.RecyclerInsetsCallback
import app.json.JsonUtil
import app.launch.PrivacyActivity
import app.media.PermissionRequester
import app.media.SettingsClickListener
import app.media.picker.ImageViewerFragment
import app.media.picker.DispatchCallback
import app.model.Album
import app.model.ChatAttachment
import app.model.Conversation
import app.model.DefaultHolder
import app.model.GiftMessage
import app.model.IntimacyInfo
import app.model.PeerId
import app.model.ServerReply
import app.model.ServiceProfile
import app.model.UploadItem
import app.model.UserDetail
import app.model.UserSession
import app.navigation.getSelectedPhotoList
import app.navigation.getUserIdExtra
import app.navigation.openMomentDetail
import app.navigation.openUserProfile
import app.navigation.openUserWithType
import app.navigation.startCropPicker
import app.navigation.UserIdExtraLambda
import app.navigation.findChildFragment
import app.http.Http
import app.http.timeout
import app.http.tryAwait
import app.http.toAwait
import app.http.lifeOnMain
import app.socket.ConversationSaver
import app.socket.SocketClient
import app.ui.ActionDispatcher
import app.ui2.BackPressedCallback
import app.ui2.BindingFragment
import app.ui4.KeyboardUtil
import app.ui4.ToastUtil
import adapters.MessageAdapter2
import mm.VoicePlayer

/**
 * Every change to conversationList is followed by a notify call on the adapter, because
 * MessageAdapter2 reads the list instance directly and would otherwise go out of step with it.
 */
class ConversationFragment : BindingFragment<ProfileDetailBinding2>(), ItemClickListener {
    /**
     * Newest rows sit at index 0, where insertMessage puts live messages, and queryConversations
     * appends older pages at the end. Writes happen in main-thread callbacks and in the coroutine
     * started by loadHistory.
     */
    val conversationList = ArrayList<Conversation>()
    val chatDialog by lazy { ChatInputFragment() }
    /** The hold-to-talk recording dialog, created on first use (VoiceRecordStateHandler). */
    val voiceRecordDialog = lazy { app.chat.ui.VoiceRecordDialogFragment() }
    /**
     * Stays 0 until an intent carries a different user id. An intent without the extra also yields
     * 0, which matches the initial value, so initConversation returns early and nothing loads.
     */
    var otherId = 0L
    /**
     * Filled only by ServiceProfile events. While it is null, the tagged-text click and the
     * pending-text send both return without doing anything.
     */
    var otherHeadUrl: String? = null
    /**
     * Assigned in onCreate, so requestCallPermission called before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionRequester
    /**
     * Adapter index of the voice row now playing, or -1 when none is. It is used to redraw the
     * previous row with payload 113 before another voice starts.
     */
    var playingPosition = -1
    /**
     * Bound to viewLifecycleOwner, so the first access must happen while the view exists; reading
     * viewLifecycleOwner without a view throws IllegalStateException.
     */
    val voicePlayer: VoicePlayer by lazy{
        VoicePlayer(viewLifecycleOwner)
    }
    /** A new intent to the hosting activity (another peer) re-initialises the conversation. */
    val activityListener = androidx.core.util.Consumer<Intent> { initConversation(getBinding(), it) }

    /**
     * Holds a snapshot written by initConversation, so a missing adapter can be traced to the peer
     * ids and adapter state seen at the last switch.
     */
    var debugInfo = ""

    /**
     * Returns the adapter that initConversation attached. Any call before that, or after the view
     * is gone, throws with the detach flag and debugInfo in the message.
     */
    fun getMessageAdapter():RecyclerView.Adapter<*>{
        return getBinding().recyclerView.adapter
            ?: throw NullPointerException("fragment isDetached = $isDetached \n$debugInfo")
    }

    fun initConversation(binding: ProfileDetailBinding2, intent: Intent) {
        // A missing extra gives 0, which is the same value otherId starts with.
        val newId = intent.getUserIdExtra(0L)
        val title = intent.getStringExtra("title")
        // This is recorded before the early return, so repeated calls for the same peer still
        // refresh the snapshot.
        debugInfo = "newId = $newId otherId = $otherId recyclerView.adapter = ${binding.recyclerView.adapter}"
        // The same peer keeps its list, scroll position and loaded pages untouched.
        if (newId == otherId) {
            return
        }
        otherId = newId
        // Sends status notice 0 for the new peer before any local state is reset.
        SocketClient.sendStatusNotice(0, newId)
        // The 16-byte buffer receives the 8-byte id. Skipping 8 more bytes leaves the position at
        // 16 when sendPacket receives it.
        val buffer = SocketClient.newByteBuffer(16).putLong(otherId)
        // leave 8 empty bytes after the user id
        buffer.position(buffer.position() + 8)
        SocketClient.sendPacket(6, 310012, buffer)

        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter

        // Only the first call builds the adapter. Later peer switches reuse it and empty the
        // shared list, so rows from the previous peer disappear at once.
        if (adapter == null) {
            recyclerView.adapter = MessageAdapter2(conversationList).apply{
                childClickListener = this@ConversationFragment
                // Album clicks preview the last list entry, which is where queryConversations
                // appends the profile card on a first page.
                albumItems = object : ItemClickListener2<Album> {
                    override fun onItemClick(
                        holder: ViewGroup,
                        itemView: View,
                        item: Album,
                        position: Int
                    ){
                        val album = item
                        showPhotoPreview(conversationList.last(), position)
                    }
                }
            }
        } else {
            conversationList.clear()
            adapter.notifyDataSetChanged()
        }
        // Offset 0 is the first page, and it takes the clearing path in queryConversations.
        loadHistory(binding, 0)

        // A null title shows as empty text.
        binding.countText.text = title

        // System-notice and secretary peers get mapView disabled and clContent hidden. For every
        // other peer, mapView is enabled only on API level 30 and above, and service accounts also
        // lose four header icons.
        if (AppUtils.isSystemNotify(otherId) || AppUtils.isSecretary(otherId)) {
            binding.mapView.isEnabled = false
            binding.clContent.visibility = View.GONE
        } else {
            binding.mapView.isEnabled = Build.VERSION.SDK_INT >= 30
            binding.clContent.visibility = View.VISIBLE

            if (AppUtils.isServiceAccount(otherId)) {
                binding.avatarIcon.visibility = View.GONE
                binding.editIcon.visibility = View.GONE
                binding.closeIcon.visibility = View.GONE
                binding.backIcon.visibility = View.GONE
            }
        }
    }

    /**
     * The list insert and the adapter notification stay paired, so indices match. The list scrolls
     * only for position 0, which is where new messages land, so the newest one becomes visible.
     */
    fun insertMessage(message: Conversation, position: Int) {
        val recyclerView = getBinding().recyclerView
        conversationList.add(position, message)
        getMessageAdapter().notifyItemInserted(position)
        if (position == 0) {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * what is passed to the adapter as a change payload; 101, 112 and 113 are the values used
     * here, and null asks for a full rebind of the row.
     */
    fun refreshItem(index: Int, what: Int?) {
        getMessageAdapter().notifyItemChanged(index, what)
    }

    /**
     * callType 1 requests audio only under request code 100, which onGranted turns into a call
     * offer of type 1. Any other value asks for camera and audio together.
     */
    fun requestCallPermission(callType: Int) {
        // A selected editIcon blocks the call and shows a toast built with the formatted call
        // limit instead.
        if (getBinding().editIcon.isSelected) {
            val msg = getString(
                2131951858,
                AppUtils.formatNumber(AppConfig.callLimit())
            )
            ToastUtil.show(msg, false)
            return
        }

        if (callType == 1) {
            permissionHelper.requestPermissions(
                getString(2131951861),
                100,
                arrayOf("android.permission.RECORD_AUDIO")
            )
        } else {
            permissionHelper.requestCameraAndAudioPermissions(getString(2131951859))
        }
    }

    /**
     * A gift needs either a cartoon or a webp icon to animate. A null msg leaves both values null
     * and returns.
     */
    fun showGiftDialog(msg: GiftMessage?) {
        val source = msg?.giftCartoon
        val webp = msg?.webpIcon
        if (source.isNullOrBlank() && webp.isNullOrBlank()) {
            return
        }
        // A running GiftAnimationFragment gets the gift queued. Otherwise a new one is added with
        // commitNow, so it is attached before enqueueGift is called on it.
        val fragment = findChildFragment(GiftAnimationFragment::class)
        if (fragment != null) {
            fragment.enqueueGift(msg)
        } else {
            val newFragment = GiftAnimationFragment()
            childFragmentManager.beginTransaction()
                .add(2131296523, newFragment, GiftAnimationFragment::class.java.name)
                .commitNow()
            newFragment.enqueueGift(msg)
        }
    }

    /**
     * Returns when the entry has no userDetail. Voice entries are dropped first, so selectedIndex
     * counts only photos; for an album of [voice, A, B], index 1 opens B.
     */
    fun showPhotoPreview(message: Conversation, selectedIndex: Int) {
        val detail = message.userDetail ?: return
        val photos = detail.userAlbum.filter {
            !it.isVoice
        }
        val medias = ArrayList<MediaItem>()
        photos.forEach { item ->
            medias.add(MediaItem(item.imgUrl))
        }
        val viewer = ImageViewerFragment.newInstanceWithSelection(medias, null, selectedIndex, 0, true)
        viewer.show(childFragmentManager, "")
        // The profile-card photos have no list thumbnail to animate from.
        viewer.thumbnailProvider = ImageViewerFragment.ThumbnailProvider { null }
    }

    /**
     * index points into conversationList, and the clicked view's id picks the action.
     */
    override fun onItemClick(
        index: Int,
        view: View
    ) {
        val itemHolder = conversationList
        val message = itemHolder[index]
        when (view.id) {
            2131296435 -> {
                // Sends that message's gift id to the message's peer through the socket.
                SocketClient.sendGift(message.otherId, message.attach.giftId, 1, 0)
            }

            2131296769 -> {
                // Only red-packet accost messages get a reply here, which is sent with value 2 to
                // the current peer.
                if (message.isRedPacketAccostMsg()) {
                    MessageSender.sendRedPacketReply(otherId, 2)
                }
            }

            R.id.ll_content -> {
                // Checks run in order: a call message first, then a moment, then any gift id above
                // 0. Other content clicks do nothing.
                when{
                    // A voice-call message requests callType 1 (audio only); any other call
                    // message requests 0.
                    message.isCallMsg() -> requestCallPermission(if (message.isVoiceCall()) 1 else 0)
                    message.isMomentMsg() ->
                        openMomentDetail(message.attach.momentId)
                    message.attach.giftId > 0 -> {
                        val gift = GiftStore.findGiftById(message.attach.giftId)
                        showGiftDialog(gift)
                    }
                }
            }

            R.id.iv_image ->{
                // Only real types 1, 7 and 8 open the image viewer.
                when (message.realType){
                    1, 7, 8 -> {}
                    else -> return
                }

                val medias = ArrayList<MediaItem>()
                // Collect the image messages, then reverse them to the opposite list order
                itemHolder.forEach { item ->
                    val url = item.url
                    when(item.realType){
                        1, 7, 8 ->{
                            if (!url.isNullOrEmpty()) {
                                medias.add(MediaItem(url).apply {
                                    originalUrl = item.attach.url
                                    size = item.attach.fileSize
                                    width = item.attach.width
                                    height = item.attach.height
                                })
                            }
                        }
                    }
                }
                // The viewer therefore pages from the oldest image to the newest. For example, a
                // list of [img3, text, img1] yields medias [img1, img3].
                medias.reverse()

                // Stays -1 when no collected image has the clicked message's url, for example when
                // that url is empty. The viewer then receives -1 as the selection.
                var targetIndex = -1
                for ((position, e) in medias.withIndex()) {
                    if (e.path == message.url) {
                        targetIndex = position
                        break
                    }
                }

                ImageViewerFragment.newInstanceWithSelection(medias, null, targetIndex, 0, true).also {
                    it.show(childFragmentManager, "")
                    // Both helpers receive the same medias list, so viewer pages map back to the
                    // reversed image order built above.
                    it.thumbnailProvider = ActionDispatcher(6, this, medias)
                    it.pageCallback = ScrollToSelectedPageCallback(this, medias)
                }
            }
            // Opens the profile of the message's sender.
            2131296810 ->
                openUserWithType(message.fromId, 0)
            // The three photo views map to album indices 0, 1 and 2 of the filtered photo list.
            R.id.iv_photo1 -> showPhotoPreview(message, 0)
            R.id.iv_photo2 -> showPhotoPreview(message, 1)
            R.id.iv_photo3 -> showPhotoPreview(message, 2)

            // Retry view: it is hidden first, and only messages with a positive localId are
            // resent.
            2131296799 -> {
                view.visibility = View.GONE
                if (message.localId <= 0) {
                    return
                }
                // retry is set before serialisation, so the resent JSON carries it.
                message.retry = 1
                val type = message.type
                val url = message.url
                // Text (type 0) and media whose url already starts with http are resent as JSON.
                // Media with a local path is uploaded again with its thumbnail. Media with an
                // empty url sends nothing, but its row is still redrawn with 101.
                if (type == 0) {
                    val toId = message.otherId
                    val json = JsonUtil.toJson(message)
                    SocketClient.sendChatMessage(toId, json)
                } else if (!url.isNullOrEmpty()) {
                    if (url.startsWith("http")) {
                        val toId = message.otherId
                        val json = JsonUtil.toJson(message)
                        SocketClient.sendChatMessage(toId, json)
                    } else {
                        val item = UploadItem(message.type, message.localId, message.attach.url)
                        item.thumbUrl = message.attach.thumbUrl
                        UploadQueue.upload(item)
                    }
                }
                refreshItem(index, 101)
            }
            // Voice row: the row playing before is redrawn with 113 first, so only one row shows
            // as playing.
            2131297593 -> {
                if (playingPosition >= 0) {
                    refreshItem(playingPosition, 113)
                }
                // An incoming voice is marked as played in memory and, on the io scheduler, in the
                // message DAO.
                if (!message.fromMe()){
                    message.attach.voiceStatus = 1
                    DatabaseHelper.getMessageDao()
                        .markVoicePlayed(otherId, message.msgId)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
                refreshItem(index, 112)
                // A null url returns after the 112 redraw, and playingPosition is not set in that
                // case.
                voicePlayer.play(message.attach.url ?: return) {
                    // Finished or failed: the row leaves its playing state.
                    playingPosition = -1
                    refreshItem(index, 113)
                }
                // Set after play is called. The completion callback resets it to -1.
                playingPosition = index
            }
            else->{
                val text = (view as? TextView)?.text
                val targetLang = (view as? TextView)?.tag as? String
                if(!targetLang.isNullOrBlank()){
                    val sourceLang = getBinding().countText.text.toString()
                    val headUrl = otherHeadUrl ?: return
                    val sender = Conversation.Sender(otherId, sourceLang, headUrl)
                    val conversation = Conversation(
                        type = 0,
                        timestamp = System.currentTimeMillis(),
                        text = targetLang,
                        user = sender,
                        userId = UserSession.id,
                        otherId = otherId,
                        otherName = sourceLang,
                        otherHead = headUrl
                    )
                    DatabaseHelper.update(arrayOf(conversation), ConversationSaver(conversation, 1))
                    Observable.just(arrayListOf(conversation) as List<Conversation>)
                        .subscribeOn(Schedulers.io())
                        .subscribe(ConversationUpdater)
                }
            }
        }
    }


    /**
     * layoutId is set before super's view creation uses it. The ids passed to addClickableIds are
     * the ones onBindingClick switches over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131492958
        addClickableIds(
            2131296781, R.id.iv_more, 2131296887, 2131297598,
            R.id.iv_image, R.id.iv_frequent_phrases,
            R.id.iv_voice_call, R.id.iv_video_call,
            R.id.iv_gift, R.id.iv_other_head,
            R.id.iv_self_head, R.id.tv_intimacy,
            2131297602, 2131297675, 2131296791
        )

        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {

            }

            // onDenied does nothing. A grant with 100 sends the audio call offer and 515 the
            // other type; any other code is ignored.
            override fun onGranted(requestCode: Int) {
                if (requestCode == 100) {
                    SocketClient.sendCallRequest(otherId, type = 1)
                } else if (requestCode == 515) {
                    SocketClient.sendCallRequest(otherId)
                }
            }
        })
    }

    /**
     * Starts in the fragment's lifecycleScope, so the query keeps running across a peer switch;
     * queryConversations then checks the peer again.
     */
    fun loadHistory(binding: ProfileDetailBinding2, offset: Int) {
        lifecycleScope.launch {
            queryConversations(offset, binding)
        }
    }

    /**
     * requestId is the page offset, meaning the number of messages already shown. peerId is
     * captured before the suspending calls, so a peer switch during them can be detected.
     */
    suspend fun queryConversations(requestId: Int, binding: ProfileDetailBinding2) {
        val peerId = otherId
        val list = DatabaseHelper.getMessageDao()
            .loadMessagesSuspend(otherId, requestId)
        val results = list.toMutableList()

        // A thin first page of fewer than 5 messages, for a peer that is not a system-notice or
        // secretary account, gets the peer's card. The request times out after 3000 ms, and
        // tryAwait yields null on failure, so the card is then skipped.
        if (results.size < 5 && requestId == 0 && !AppUtils.isSystemNotify(otherId) && !AppUtils.isSecretary(otherId)) {
            val url = Http.post("/api/v1/UserInfo/QueryUserCardVm")
            url.addParam("useridx", otherId)
            val card = url.toAwait<UserDetail>().timeout(3000L).tryAwait()
            if (card != null) {
                // The card is an otherwise empty Conversation carrying only userDetail. With 3
                // stored messages, the list shows 4 rows with the card last.
                val instance = Conversation()
                instance.userDetail = card
                results.add(instance)
            }
        }
        // Results for a peer that is no longer shown are dropped.
        if (peerId != otherId) {
            return
        }
        binding.recyclerView.setLoading(false)
        // An empty page leaves the current list as it is.
        if (results.isEmpty()) {
            return
        }

        // A first page replaces the list unless the list holds exactly one system message. For
        // example, [system] plus 4 loaded rows gives [system, rows...].
        if (requestId == 0) {
            // keep a lone system message, clear anything else
            if (conversationList.size != 1 || !conversationList.first().isSystemMsg()) {
                conversationList.clear()
            }
        }

        conversationList.addAll(results)
        getMessageAdapter().notifyDataSetChanged()
        // Only the first page scrolls to the newest row. Later pages keep the position the user
        // scrolled to.
        if (requestId == 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The service-account path sends each picked image through the ChatClient chat manager.
        // The other path stores local image messages and uploads them.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val sources = getSelectedPhotoList(data)
            if(AppUtils.isServiceAccount(otherId)){
                if (sources.isNullOrEmpty()){
                    return
                }
                for (source in sources) {
                    val originPath = source.path
                    val msg =
                        Message.createImageSendMessage(originPath, false, "KEFU_IM_SERVICE_ID")
                    ChatClient.getInstance()
                        .chatManager()
                        .sendMessage(msg, SendGiftCallback(originPath, source))
                }

            } else {
                if (sources.isNullOrEmpty()){
                    return
                }
                // The value is incremented per image, so timestamps and negative msgIds stay
                // distinct. With 1000 and three images, timestamps are 1001–1003 and msgIds are
                // −1001 to −1003.
                var offsetTime = System.currentTimeMillis()
                val messages = sources.map { item ->
                    val oneCopy = item.showOriginal
                    // The original path and size go into the attachment only when the item has
                    // showOriginal set; otherwise they are null and 0.
                    val origin = if (oneCopy) item.path else null
                    val fileSize = if (oneCopy) item.size else 0L
                    offsetTime++
                    Conversation(
                        localId = MessageSender.nextLocalId(),
                        msgId = -offsetTime,
                        timestamp = offsetTime,
                        type = 1,
                        attach = ChatAttachment(
                            origin,
                            item.path,
                            fileSize,
                            item.width,
                            item.height,
                        ),
                        user = Conversation.Sender(
                            useridx = UserSession.id,
                        ),
                        userId = UserSession.id,
                        otherId = otherId,
                        otherName = "",
                        otherHead = "",
                    )
                }
                // Rows are written to the database before uploading, so each upload's localId
                // matches a stored message.
                DatabaseHelper.insert(*messages.toTypedArray())
                // Each picture is uploaded; UploadProgressHandler sends it once it has its URLs.
                messages.forEach { UploadQueue.upload(app.model.MediaItem(it.type, it.localId, it.attach.thumbUrl)) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the listener added in onViewBound, so a new intent never reaches a fragment
        // whose view is gone.
        activity?.removeOnNewIntentListener(activityListener)
    }

    override fun onPause() {
        super.onPause()
        // Each pause marks the current peer's conversation as read on the io scheduler. The result
        // is not observed.
        DatabaseHelper.getConversationDao()
            .markRead(otherId)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onBindingClick(
        binding: ProfileDetailBinding2,
        v: View
    ) {
        when (v.id) {

            // Closes the hosting activity.
            2131296781 -> {
                activity?.finish()
            }

            // The audio-only call path.
            R.id.iv_voice_call -> {
                requestCallPermission(1)
            }

            // callType 0 asks for camera and audio.
            R.id.iv_video_call -> {
                requestCallPermission(0)
            }

            R.id.iv_other_head ->
                openUserWithType(otherId, 0)
            R.id.iv_self_head ->
                openUserWithType(UserSession.id, 0)

            R.id.iv_gift -> {
                KeyboardUtil.hide(activity)
                // The keyboard is hidden before the gift dialog opens. The dialog receives the
                // peer as toId and a RechargeCallback bound to this fragment.
                GiftFragment().also {
                    val bundle = Bundle()
                    bundle.putLong("toId", otherId)
                    it.arguments = bundle
                    it.callback = RechargeCallback(this)
                    it.showDialog(childFragmentManager, false)
                }
            }

            R.id.iv_image ->{
                // A selected imageIcon blocks picking, except for service accounts, and shows a
                // toast with the formatted image limit.
                if (getBinding().imageIcon.isSelected && !AppUtils.isServiceAccount(otherId)) {
                    ToastUtil.show(getString(2131952532, AppUtils.formatNumber(AppConfig.imageLimit())), false)
                    return
                }
                // The 100 passed here is the same value onActivityResult tests for picked photos.
                startCropPicker(this, null, 9, 0, true, 100)
            }

            R.id.iv_more -> {
                // The menu comes from an array resource. For a blacklisted peer, its last entry is
                // replaced with another string before the dialog shows.
                val options = resources.getStringArray(2130903043)
                if (BlacklistManager.blacklist.contains(otherId)) {
                    options[options.size - 1] = getString(2131951983)
                }
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setItems(options, SettingsClickListener(this, 1))
                    .show()
            }

            2131296791 -> {
                binding.containerLayout.visibility = View.GONE
            }

            // switch between the text input and the voice record view
            2131296887 -> {
                val input = binding.etInput
                // INVISIBLE keeps the input's layout space while the record view shows, whereas
                // GONE removes rootLayout completely.
                if (input.visibility == View.VISIBLE) {
                    binding.switchIcon.setImageResource(2131231081)
                    binding.rootLayout.visibility = View.VISIBLE
                    input.visibility = View.INVISIBLE
                } else {
                    binding.switchIcon.setImageResource(2131231088)
                    binding.rootLayout.visibility = View.GONE
                    input.visibility = View.VISIBLE
                }
            }

            R.id.iv_frequent_phrases ->{
                // Opens PrivacyActivity with the peer's id as the user-id extra.
                val extras = UserIdExtraLambda(otherId)
                val intent = Intent(activity, PrivacyActivity::class.java)
                extras.invoke(intent)
                startActivity(intent)
            }

            R.id.tv_intimacy ->{
                // The dialog receives the intimacy text currently shown in titleText and the
                // peer's head url, which may be null.
                ChatHeaderFragment().also {
                    it.arguments = bundleOf(
                        "intimacy" to binding.titleText.text.toString(),
                        "otherHead" to otherHeadUrl
                    )
                }.showDialog(childFragmentManager, false)
            }

            // Send button: the trim loop below moves i forward past leading characters up to ' ',
            // then moves n3 back past trailing ones.
            2131297598 ->{
                var n: Int
                var b = false
                val source = binding.etInput.text.toString()
                var i = 0
                var n3 = source.length - 1
                // trim characters <= ' ' from both ends
                while (i <= n3) {
                    val index2  = if (!b){ i }else{ n3 }
                    val index = source[index2]
                    n = if (index <= ' ') 1 else 0
                    if (!b) {
                        if (n == 0) {
                            b = true
                        } else {
                            i++
                        }
                    } else {
                        if (n == 0) break
                        n3--
                    }
                }
                // Trace for "  hi ": i becomes 2 and n3 becomes 3, giving "hi". Blank or empty
                // input leaves i past n3, so the span is empty and nothing is sent. The text sent
                // afterwards is source as typed.
                if (TextUtils.isEmpty(source.subSequence(i, n3 + 1).toString())) {
                    return
                }

                // Service accounts go through the ChatClient chat manager. All other peers get a
                // MessageSender text message serialised to JSON over the socket.
                if(AppUtils.isServiceAccount(otherId)){
                    val msg = Message.createTxtSendMessage(source,"KEFU_IM_SERVICE_ID")
                    ChatClient.getInstance().chatManager().sendMessage(msg, SendTextCallback(source))
                } else {
                    val message =
                        MessageSender.createTextMessage(otherId, source)
                    val toId = otherId
                    val json = JsonUtil.toJson(message)
                    SocketClient.sendChatMessage(toId, json)
                }
                // The input is cleared after either send path.
                binding.etInput.setText("")
            }

            // send GiftStore.pendingText as a message
            2131297602 -> {
                // Returns without sending when there is no pending text or the peer's head url is
                // not known yet. The entry is saved with type 100 and published the same way as
                // the tagged-text row.
                val text = GiftStore.pendingText ?: return
                val sourceLang = getBinding().countText.text.toString()
                val headUrl = otherHeadUrl ?: return
                val sender = Conversation.Sender(otherId, sourceLang, headUrl)
                val conversation = Conversation(
                    type = 100,
                    timestamp = System.currentTimeMillis(),
                    text = text,
                    user = sender,
                    userId = UserSession.id,
                    otherId = otherId,
                    otherName = sourceLang,
                    otherHead = headUrl
                )
                DatabaseHelper.update(arrayOf(conversation), ConversationSaver(conversation, 1))
                Observable.just(arrayListOf(conversation) as List<Conversation>)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ConversationUpdater)
            }

            2131297675 -> {
                // Opens the peer's profile.
                openUserProfile(otherId)
            }

        }
    }

    override fun onViewBound(
        binding: ProfileDetailBinding2,
        savedState: Bundle?
    ) {
        // Registered per view and removed in onDestroyView, so later intents from the activity
        // re-run initConversation.
        activity?.addOnNewIntentListener(activityListener)
        val subscriptMsg = getString(2131952755)
        // The colour spans characters 3 to 17 and the underline spans 46 to 50. The string
        // resource must therefore be at least 50 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val spannable = SpannableString(subscriptMsg).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFEA0E")),
                3,
                17,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                UnderlineSpan(),
                46,
                50,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.footerText.text = spannable
        // One listener instance serves as both the insets listener and the insets animation
        // callback for bottomLayout.
        val rootViewSpecActor = InsetsPaddingListener()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottomLayout,
            rootViewSpecActor
        )
        ViewCompat.setWindowInsetsAnimationCallback(binding.bottomLayout, rootViewSpecActor)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.clContent,
            ElementsInsetsCallback(
                arrayListOf<View>(
                    binding.clContent,
                    binding.tvService
                )
            )
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.recyclerView,
            RecyclerInsetsCallback(binding.recyclerView)
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.etInput,
            EditTextInsetsCallback(binding.etInput)
        )

        // Runs before the load-more listener and the subscriptions below, because they call
        // getMessageAdapter, which needs the adapter created here.
        val intent = requireActivity().intent
        initConversation(binding, intent)

        // Load-more fetches the next page, counted from the messages already shown.
        binding.recyclerView.setOnLoadMoreListener { loadHistory(binding, conversationList.size); true }

        // DefaultHolder events go to an ActionDispatcher with code 5 and this binding.
        RxBus.observe(DefaultHolder::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer(ActionDispatcher(5, this, binding)))

        // The recording state reported by statusBadge is handled by VoiceRecordStateHandler.
        binding.statusBadge.listener = VoiceRecordStateHandler(this)
        val secondTabImage = UserSession.photo
        // The second tab shows the user's own photo from UserSession.
        binding.secondTabView.setImage(secondTabImage)

        RxBus.observe(IntimacyInfo::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe { info ->
                // The intimacy with this peer shows under the title.
                if (info.userId == otherId) binding.subtitleText.text = AppUtils.formatNumber(info.intimacy)
            }

        RxBus.observe(ServiceProfile::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe { profile ->
                // The peer's profile gives the head used on sent messages.
                otherHeadUrl = profile.head
            }

        RxBus.observe(ServerReply::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe { reply ->
                // The server acknowledged a sent message: its row is redrawn.
                val index = conversationList.indexOfFirst { it.localId == reply.localId }
                // Events for rows that are not in the list are ignored.
                if (index >= 0) refreshItem(index, 101)
            }

        RxBus.observe(PeerId::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe { peer ->
                // The peer read this conversation: every row is redrawn with its read state.
                if (peer.otherId == otherId) getMessageAdapter().notifyDataSetChanged()
            }

        // Upload progress of a media message redraws its row; a finished upload sends the message.
        val uploads = UploadProgressHandler(this)
        // Null values from currentMessage are skipped.
        UploadQueue.currentMessage.observe(viewLifecycleOwner, Observer { item -> if (item != null) uploads(item) })

        RxBus.observe(Conversation::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe { message ->
                // A new message of this conversation goes to the top of the list; the server's copy
                // of a message already shown (same localId) takes its place.
                val shown = conversationList.indexOfFirst { message.localId > 0 && it.localId == message.localId && it !== message }
                if (message.otherId == otherId && shown >= 0) {
                    conversationList[shown] = message
                    refreshItem(shown, null)
                } else if (message.otherId == otherId) insertMessage(message, 0)
            }

        // Gift events go to a DelegatingObserver built with this fragment and 1.
        RxBus.observe(GiftMessage::class.java)
            .lifeOnMain(viewLifecycleOwner)
            .subscribe(LiveDataValueConsumer(DelegatingObserver(this, 1)))

        // The back-press callback is tied to the view lifecycle, so it stops applying once the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            BackPressedCallback(BackOrFinishAction(this)::invoke))
    }
}
