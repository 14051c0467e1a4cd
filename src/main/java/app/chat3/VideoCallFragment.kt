/*
 * Runs one call screen for voice and video calls, from the ringing stage through to the call in
 * progress. onCreate sets up the permission callback, closes any floating call window and plays a
 * sound while no call partner exists. onViewBound builds the ringing UI from AppState.callProfile,
 * or the in-progress UI from AppState.callPartner, and subscribes to RxBus events for signals,
 * timing, gifts and chat. updateCallUi joins the channel once per call through the engine holder
 * in SharedVideoState, and registers this fragment for engine events. onDestroyView clears the
 * shared call state and leaves the channel, unless the call was handed to a floating window.
 */
package app.chat3

import app.util.AppUtils

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.MediaIO
import io.agora.rtc.video.VideoCanvas
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import adapters.HtmlMessageAdapter
import app.ui2.BackPressedCallback
import app.ui2.BindingFragment
import beauty.BeautyPanelDialog
import beauty.ComposerListener
import beauty.ComposerNode
import camera.SwitchCameraRunnable
import com.bs.chat.R
import app.chat.AppConfig
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.SoundPlayer
import app.binding.ProfileBinding3
import app.chat.ui.ChatInputFragment
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.GiftFragment
import app.stream.EffectManager
import app.navigation.addStatusBarTopMargin
import app.navigation.showWebDialog
import floating.FloatCallState
import app.model.CallPartner
import app.model.CallTiming
import app.model.Conversation
import app.model.Countdown
import app.model.GiftMessage
import app.model.Signal
import app.model.UserSession
import app.media.PermissionRequester
import app.video.ExternalVideoSource
import app.video.NullVideoSink
import app.video.RtcEngineHolder
import app.video.RtcEventListener
import app.video.SharedVideoState
import app.http.bindLifecycle
import app.call.CallFloatingService
import app.call.VideoCallFloatingService
import app.socket.SocketClient
import state.AppState
import app.main.MainApplication
import app.util.Dimens
import com.blankj.utilcode.util.ScreenUtils
import app.widget.AspectFrameLayout

/**
 * The fragment also listens to the beauty panel (ComposerListener) and to engine events
 * (RtcEventListener), which reach it after updateCallUi registers it under key 0.
 */
class VideoCallFragment : BindingFragment<ViewDataBinding>(), ComposerListener, RtcEventListener {
    /**
     * Drives the local camera preview; startLocalPreview replaces it, always releasing the
     * previous one first, and onDestroyView releases it.
     */
    private var localRenderer: EffectManager? = null
    /**
     * Set to true only when the user moves the call into a floating service; onDestroyView then
     * keeps the channel and AppState intact.
     */
    private var inFloatWindow = false
    /**
     * Assigned in onCreate, so it is ready before onViewBound requests permissions through it.
     */
    private lateinit var permissionHelper: PermissionRequester
    // 未处理的引擎回调交给代理对象
    private val eventHandler: RtcEventListener = Proxy.newProxyInstance(
        RtcEventListener::class.java.classLoader,
        arrayOf<Class<*>>(RtcEventListener::class.java),
        AppState.handler
    ) as RtcEventListener
    /**
     * Serves as the request code for the camera and microphone request; onGranted and onDenied
     * compare against it, and setupRemoteVideo's own uid parameter shadows it.
     */
    private val uid: Int = 256
    /**
     * Created once per fragment and reused: setupRemoteVideo detaches it from any earlier parent
     * before adding it to flOther.
     */
    private val remoteView: SurfaceView by lazy { RtcEngineHolder.createRendererView(context) }
    var lastCallId = -1L
    /**
     * Chat lines shown in the recycler; items are only appended, on the UI thread, by the
     * Conversation subscription.
     */
    val recordList = ArrayList<Conversation>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131492937
        // Taps on these views are routed to onBindingClick.
        addClickableIds(
            R.id.tv_hangup, R.id.tv_answer, 2131297448, 2131297521, 2131297518, 2131297571,
            2131297473, 2131297394, 2131296784, 2131297519, 2131297622, 2131296859, 2131296671,
        )
        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {
                // Only a denial of the camera and microphone request (code uid) ends the call;
                // denials under other codes are ignored.
                if (requestCode != uid) return
                sendHangupSignal()
            }

            override fun onGranted(requestCode: Int) {
                // A grant under code 515 or 514 sends packet 310032 with the user's id, a single
                // 8-byte long, and goes no further.
                if (requestCode == 515 || requestCode == 514) {
                    val buffer = SocketClient.newByteBuffer(8).putLong(UserSession.id)
                    SocketClient.sendPacket(6, 310032, buffer)
                    return
                }
                if (requestCode != uid) return

                // A grant of the camera and microphone request starts the local preview.
                startLocalPreview(getBinding() as ProfileBinding3)
            }
        })
        val floatIntent = Intent(
            context,
            CallFloatingService::class.java
        )
        // Both floating services are stopped, so no floating window stays on screen while this
        // call screen is shown.
        context?.stopService(floatIntent) // 进入通话时关闭悬浮窗(如果有)
        val videoFloatIntent = Intent(
            context,
            VideoCallFloatingService::class.java
        )
        context?.stopService(videoFloatIntent) // 进入通话时关闭悬浮窗(如果有)
        // The sound plays only while no call is in progress; updateCallUi and onDestroyView stop
        // it.
        if (AppState.callPartner == null) SoundPlayer.play(
            0,
            -1
        )
    }
    /**
     * Sets up either the ringing screen or the in-progress screen, then subscribes to the RxBus
     * streams that keep the screen current for the lifetime of the view.
     */
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = binding as ProfileBinding3
        val flowSmallVideo = b.flowSmallVideo
        flowSmallVideo.addStatusBarTopMargin()
        val ivScaleIn = b.ivScaleIn
        ivScaleIn.addStatusBarTopMargin()
        val profile = AppState.callProfile
        val flLocal = b.flLocal
        val bannerDivider = b.dividerView
        val statusImage = b.statusView
        val remoteAvatarView = b.avatarLeft
        val remoteNameView = b.tvOtherName
        // The ringing stage is built only when a call profile exists.
        if (profile != null) {
            //  1.对方没有金额
            if (profile.noCash == 1) b.tvRecharge.performClick()
            //  2.发送视频通话中的状态
            val otherId = profile.otherId
            // The buffer holds two longs (16 bytes) plus 16 reserved bytes, so its position ends
            // at 32, the full capacity.
            val buffer = SocketClient.newByteBuffer(32)
                .putLong(UserSession.id)
                .putLong(otherId)
            buffer.position(buffer.position() + 16) // 预留16字节
            SocketClient.sendPacket(6, 310031, buffer)
            // 3.填入请求界面的内容
            val explain = profile.explain
            val explainText = b.explainText
            explainText.text = explain
            val hintView = b.hintView
            // For a video call, the result of this request lands in onGranted (which starts the
            // preview) or in onDenied (which hangs up).
            if (profile.isVideoCall()) {
                permissionHelper.requestPermissions(getString(2131951859), uid, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                statusImage.setImage(profile.headPic)
                explainText.gravity = Gravity.END
                hintView.text = getString(if (profile.fromMe()) 2131952751 else 2131952143)
            } else {
                remoteAvatarView.setImage(profile.headPic)
                remoteAvatarView.isVisible = true
                bannerDivider.isGone = true
                hintView.text = getString(if (profile.fromMe()) 2131952741 else 2131952144)
                statusImage.setImage(2131231851)
                flLocal.isGone = true
                flowSmallVideo.isGone = true
                remoteNameView.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = .5f }
                hintView.updateLayoutParams<ConstraintLayout.LayoutParams> { leftToLeft = 2131297541 }
                explainText.gravity = Gravity.CENTER
                explainText.updateLayoutParams<ConstraintLayout.LayoutParams> { leftToLeft = 2131297541 }
            }
            remoteNameView.text = profile.nickname
            // selfView and extraView show opposite states: extraView appears for calls the user
            // placed, selfView for calls placed by the other side.
            b.selfView.isGone = profile.fromMe()
            b.callStatusText.setText(if (profile.fromMe()) 2131952093 else 2131952470)
            b.extraView.isVisible = profile.fromMe()
            b.selfView.isVisible = !profile.fromMe()
        }
        // 4. 监听推送过来的消息
        RxBus.observe(Signal::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(app.input.Dispatcher(this, 16)))
        // With a partner already set, the in-progress screen is built at once; otherwise it waits
        // for a CallPartner event.
        val callPartner = AppState.callPartner
        if (callPartner != null) {
            ivScaleIn.isVisible = true
            remoteNameView.text = callPartner.nickname
            remoteNameView.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = .5f }
            if (callPartner.isVideoCall) {
                startLocalPreview(b)                            // 显示本地摄像头画面
                // If the channel has not been joined yet, userJoined adds the remote view later.
                if (AppState.inChannel) setupRemoteVideo(callPartner.otherId.toInt()) // 已在频道中时显示对方画面
            } else {
                remoteAvatarView.setImage(callPartner.headPic)
                remoteAvatarView.isVisible = true
                statusImage.setImage(2131231851)
                flowSmallVideo.isGone = true
                flLocal.isGone = true
                bannerDivider.isGone = true
                val isMuted = AppState.micMuted
                val muteButton = b.muteButton

                // Drawable level 1 marks the muted icon; the speaker button below is inverted,
                // with level 0 meaning the speaker is on.
                muteButton.compoundDrawables[1].level = if (isMuted) 1 else 0
                muteButton.text = getString(if (isMuted) 2131952236 else 2131952237)

                val speakerOn = AppState.speakerOn
                val speakerButton = b.speakerButton
                speakerButton.compoundDrawables[1].level = if (speakerOn) 0 else 1
                speakerButton.text = getString(if (speakerOn) 2131952586 else 2131952585)
            }
            updateCallUi(b, callPartner)
        } else {
            // The same steps as the branch above run when a partner arrives while this screen is
            // showing.
            RxBus.observe(CallPartner::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer { dataProfile: CallPartner? ->
                    b.ivScaleIn.isVisible = true
                    b.tvOtherName.text = dataProfile?.nickname
                    b.tvOtherName.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = .5f }
                    // The call was answered while this screen rang: it becomes the call in progress.
                    if (dataProfile != null && AppState.callPartner !== dataProfile) {
                        AppState.callPartner = dataProfile
                        updateCallUi(b, dataProfile)
                    }
                    // A null partner or a voice call stops here, so no camera preview is started.
                    if (dataProfile == null || !dataProfile.isVideoCall) return@LiveDataValueConsumer
                    startLocalPreview(b)
                    if (AppState.inChannel) setupRemoteVideo(dataProfile.otherId.toInt())}
            )
        }
        //****************
        //   设置初始值
        //****************
        val time = AppUtils.formatDuration(AppState.callSeconds)
        val durationView = b.durationView
        durationView.text = time
        RxBus.observe(CallTiming::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(CallStatusObserver(b, this)))
        RxBus.observe(Countdown::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(app.ui.ActionDispatcher(11, this, b)))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(ResumeAction(this)))
        RxBus.observe(GiftMessage::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(GiftMessageObserver(this)))

        val adapter = HtmlMessageAdapter(recordList)
        b.recyclerView.adapter= adapter
        b.recyclerView.isVerticalFadingEdgeEnabled=true  // 启用顶部和底部
        b.recyclerView.setFadingEdgeLength(50)      // 设置渐变长度（像素）

        // The item is added to the list before notifyItemInserted is called with lastIndex; for
        // example, a fourth message is inserted at index 3.
        RxBus.observe(Conversation::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer { message: Conversation? -> message?.let { m -> requireActivity().runOnUiThread { recordList.add(m); adapter.notifyItemInserted(recordList.lastIndex) } } })
    }
    /**
     * Switches the layout to the in-progress state, then makes sure the shared engine exists and
     * the channel is joined. Calling it again while AppState.inChannel is set only refreshes the
     * UI.
     */
    private fun updateCallUi(b: ProfileBinding3, callPartner: CallPartner) {
        SoundPlayer.stop()
        // The free-call banner appears only when freeCall is 1; its explanation appears only when
        // it is non-null and not blank.
        callPartner.freeCall.takeIf{it==1}?.run{
            b.freeCall.visibility = View.VISIBLE
            b.freeCallHint.visibility = View.VISIBLE
            callPartner.explain?.takeIf{!it.isBlank()}?.run{
                b.freeCallExplain.text=this
                b.freeCallExplain.visibility=View.VISIBLE
            }
        }
        b.callStatusText.setText(2131952093)
        b.extraView.isGone = true
        b.selfView.isGone=true
        b.explainText.isGone=true
        b.hintView.isGone = true
        b.durationView.isVisible = true
        // For video, the action buttons are split between tagFlow and flowVertical, in an order
        // and with icon levels that depend on UserSession.isBoy.
        if (callPartner.isVideoCall) {
            b.callStatusText.isGone = true
            b.tvOtherName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias = .5f
                topMargin = -Dimens.dp(50f)
                rightToRight = 0
                rightToLeft = -1
            }
            // The margin is the width left over after 250dp, divided by 6 with integer division:
            // on a 1080 px screen at density 3, (1080 − 750) / 6 = 55 px.
            val margin = (ScreenUtils.getScreenWidth() - Dimens.dp(250f)) / 6
            b.flowVertical.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginEnd = margin }
            if (UserSession.isBoy ) {
                b.giftButton.compoundDrawables[1]?.level = 1
                b.tvRecharge.compoundDrawables[1]?.level = 1
                b.tvGift.compoundDrawables[1]?.level = 1
                b.tagFlow.referencedIds = intArrayOf(2131297448, 2131297521, 2131297518, 2131297571, 2131297473)
                b.giftButton.updateLayoutParams { height = Dimens.dp(50f) }
                b.flowVertical.referencedIds = intArrayOf(2131297394, 2131296784)
            } else {
                b.tagFlow.referencedIds = intArrayOf(2131297448, 2131297571, 2131297473, 2131297521, 2131297394)
                b.tvMessage.updateLayoutParams { height = Dimens.dp(50f) }
                b.flowVertical.referencedIds = intArrayOf(2131296784, 2131297518)
            }
            b.tagFlow.visibility=View.VISIBLE
            b.flowVertical.visibility=View.VISIBLE
        }else {
            b.avatarRight.isVisible = true
            b.avatarRight.loadImage("file:///android_asset/webp/speaking.webp", false)
            b.tagFlow.referencedIds = intArrayOf(2131297519, R.id.tv_hangup, 2131297622)
            b.tagFlow.visibility=View.VISIBLE
            b.flowVertical.referencedIds = intArrayOf(2131297571, 2131297473)
            b.flowVertical.visibility=View.VISIBLE
            b.flowVertical.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = Dimens.dp(30f)
                marginEnd = Dimens.dp(15f)
            }
            val isBoy = UserSession.isBoy
            if(isBoy){
                b.tvGift.compoundDrawables[1]?.level = 1
                b.tvRecharge.compoundDrawables[1]?.level = 1
            }
            b.tvGift.updateLayoutParams<ViewGroup.LayoutParams> { height = Dimens.dp(50f) }
            b.tvRecharge.updateLayoutParams<ViewGroup.LayoutParams> { height = Dimens.dp(50f) }
        }
        // The guard keeps the channel from being joined twice for one call; onDestroyView resets
        // the flag unless the call moved to a floating window.
        if (AppState.inChannel) return
        val useVideo = callPartner.isVideoCall
        val channelName = callPartner.channelId.toString()
        val agoraId = UserSession.agoraId
        val context = MainApplication.get()
        // The lock ensures only one holder is created and published to SharedVideoState; the
        // caller then polls every 20 ms until holder.ready, and an interrupt is printed while
        // polling goes on.
        synchronized(SharedVideoState::class.java) {
            if (SharedVideoState.engineBridge == null) {
                val holder = RtcEngineHolder(agoraId, WeakReference(context.applicationContext))
                SharedVideoState.engineBridge = holder
                holder.start()
                // 等待引擎初始化完成
                while (!holder.ready) {
                    try {
                        Thread.sleep(20)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Video frames come from the external source that startLocalPreview feeds; the engine's
        // own local rendering goes to NullVideoSink, because EffectManager draws the preview.
        if (useVideo) {
            SharedVideoState.engineBridge?.apply {
                engine.setVideoSource(ExternalVideoSource())
                engine.setLocalVideoRenderer(NullVideoSink())
            }
        }
        // Key 0 holds one listener, so registering here replaces any earlier one; onDestroyView
        // removes it.
        SharedVideoState.engineBridge!!.eventDispatcher.listeners.put(0, this)
        SharedVideoState.engineBridge!!.enableMedia(useVideo)
        SharedVideoState.engineBridge!!.engine.setDefaultAudioRoutetoSpeakerphone(true) // 设置为扬声器
        // Joins with the user's id narrowed to Int and the partner's channelId as the channel
        // name.
        SharedVideoState.engineBridge!!.joinChannel(UserSession.id.toInt(), channelName)
        // The flag is set right after the join request, not when channelJoined arrives.
        AppState.inChannel = true
    }
    /**
     * Starts a fresh EffectManager in flLocal; its frames are forwarded to the engine's external
     * video consumer for sending.
     */
    private fun startLocalPreview(b: ProfileBinding3) {
        localRenderer?.release()
        val effectManager = EffectManager(activity)
        effectManager.listener = object : EffectManager.EffectListener {
            override fun onCameraError() {
                localRenderer?.pause()
            }

            override fun onFrame(w: Int, h: Int, nv21Data: ByteArray?) {
                // Each frame is passed with the RGBA format, rotation 0 and the current time; when
                // SharedVideoState.consumer is null the frame is dropped.
                SharedVideoState.consumer?.consumeByteArrayFrame(nv21Data, MediaIO.PixelFormat.RGBA.intValue(), w, h, 0, System.currentTimeMillis())
            }

            override fun onDisconnect() {}
        }
        val flLocal = b.flLocal
        effectManager.initView(flLocal)
        // Resuming is posted so that it runs on a later pass of the UI loop, after initView has
        // attached its views to flLocal.
        flLocal.post { effectManager.resume() }
        localRenderer = effectManager
    }

    /**
     * Moves the shared remote SurfaceView into flOther and binds it to the given engine uid.
     */
    fun setupRemoteVideo(uid: Int) {
        val binding = getBinding() as ProfileBinding3
        val parent = remoteView.parent as? ViewGroup
        // removeAllViews clears every child of the old parent, not only remoteView.
        parent?.removeAllViews()
        remoteView.apply {
            // With both Z-order flags off, the remote surface draws beneath the window; the swap
            // action raises it when it becomes the small view.
            setZOrderOnTop(false)
            setZOrderMediaOverlay(false)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // RENDER_MODE_HIDDEN fills the view and crops any part of the video that does not fit.
        SharedVideoState.engineBridge?.engine?.setupRemoteVideo(VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        binding.flOther.addView(remoteView)
    }
    /**
     * Sends one of two end-of-call packets, chosen by whether the call has been connected.
     */
    private fun sendHangupSignal() {
        if (AppState.peerId == UserSession.id || AppState.inChannel) {
            // The buffer is 4 (int) + 8 (long) + 256 reserved bytes = 268 bytes, matching the
            // capacity; this packet is used once in the channel, or when peerId equals the user's
            // own id.
            val buffer = SocketClient.newByteBuffer(268)
                .putInt(0)
                .putLong(UserSession.id)
            buffer.position(buffer.position() + 256) // 预留256字节
            SocketClient.sendPacket(6, 310035, buffer)
        } else {
            // Otherwise an 8-byte packet holding only the user's id is sent.
            val buffer = SocketClient.newByteBuffer(8).putLong(UserSession.id)
            SocketClient.sendPacket(6, 310033, buffer)
        }
    }
    fun showEndCallDialog() {
        val partner = AppState.callPartner
        // Partners of type 1 get their own confirmation text; any other type, or no partner, gets
        // the video-call text.
        val messageRes = if (partner != null && partner.type == 1) {
            2131952622
        } else {
            R.string.sure_end_video_call
        }
        val message = getString(messageRes)
        val dialog = ConfirmDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("ok", 2131951955)
            putInt("cancel", 2131952060)
            putInt("neutralId", 0)
            putString("message", message)
        }
        // Only a choice of -2 ends the call; any other value does nothing here.
        dialog.callback = { which: Int -> if (which == -2) sendHangupSignal() }
        dialog.show(childFragmentManager, false)
    }
    override fun onComposerChanged(composerNode: ComposerNode) {
        // Slider values are scaled down by 100, so 75 becomes 0.75.
        localRenderer?.setParam(composerNode.key, composerNode.value / 100.0f)
    }

    /**
     * Handles every clickable id registered in onCreate, using the bound views to read and write
     * toggle state.
     */
    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        val b = binding as ProfileBinding3
        when (v.id) {
            2131296671 -> {
                // Swapping views needs a joined channel and a partner type other than 1.
                if (!AppState.inChannel) return
                if (AppState.callPartner?.type == 1) return
                val smallWidth = Dimens.dp(140f)
                val smallHeight = Dimens.dp(248f)
                val flowSmallVideo = b.flowSmallVideo
                val flLocal = b.flLocal
                val flOther = b.flOther
                // fl_local being in flowSmallVideo means the local view is currently the small
                // one, so this branch enlarges it.
                if (R.id.fl_local in flowSmallVideo.referencedIds) {
                    // 本地画面放大,对方画面缩小
                    if (flOther.childCount > 0) {
                        (flOther.getChildAt(0) as? SurfaceView)?.apply {
                            // The remote surface is raised on top, so that as the small view it
                            // draws over the full-screen local preview.
                            setZOrderOnTop(true)
                            setZOrderMediaOverlay(true)
                        }
                    }
                    flLocal.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    AspectFrameLayout.fitAspectRatio(flLocal.getChildAt(0), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    flOther.updateLayoutParams {
                        width = smallWidth
                        height = smallHeight
                    }
                    flowSmallVideo.referencedIds = intArrayOf(2131296656)
                    return
                }
                // 对方画面放大,本地画面缩小
                flowSmallVideo.referencedIds = intArrayOf(R.id.fl_local)
                flOther.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                flLocal.updateLayoutParams {
                    width = smallWidth
                    height = smallHeight
                }
                AspectFrameLayout.fitAspectRatio(flLocal.getChildAt(0), smallWidth, smallHeight)
                if (flOther.childCount > 0) {
                    (flOther.getChildAt(0) as? SurfaceView)?.apply {
                        setZOrderOnTop(false)
                        setZOrderMediaOverlay(false)
                    }
                }
            }
            2131296784 -> {
                // 切换前后摄像头
                val renderer = localRenderer?.cameraRenderer
                // Switching needs a renderer, more than one camera and no switch already under
                // way.
                if (renderer != null && Camera.getNumberOfCameras() != 1 && !renderer.isSwitchingCamera) {
                    // Frame state, textures and frame buffers are cleared and a reset is flagged,
                    // so stale frames from the old camera are not reused.
                    renderer.frameReady = false
                    val textureIds = renderer.textureIds
                    textureIds[0] = 0
                    textureIds[1] = 0
                    val frameBuffers = renderer.frameBuffers
                    frameBuffers[0] = null
                    frameBuffers[1] = null
                    renderer.needsReset = true
                    // Alternates between camera ids 0 and 1: 0 becomes 1, and 1 becomes 0.
                    val newCameraId = 1 - renderer.cameraId
                    renderer.isSwitchingCamera = true
                    val cameraProxy = renderer.cameraProxy
                    cameraProxy.openCamera(newCameraId)
                    // A failed open ends the switch here, so a later tap can try again.
                    renderer.isSwitchingCamera = !cameraProxy.openFailed
                    if (cameraProxy.openFailed) return
                    renderer.previewStarted = false
                    val message = renderer.handler.obtainMessage(5)
                    renderer.handler.sendMessage(message)
                    renderer.glSurfaceView.queueEvent(SwitchCameraRunnable(renderer, newCameraId))
                }
            }
            2131296859 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Above API 23 without overlay permission, a dialog is shown instead, and the call
                // stays on this screen.
                if (sdkInt > 23 && !Settings.canDrawOverlays(context)) {
                    val message = getString(2131952061)
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("ok", 2131952088)
                        putInt("cancel", android.R.string.cancel)
                        putInt("neutralId", 0)
                        putString("message", message)
                    }
                    dialog.callback = OverlayPermissionRequester(this)
                    dialog.show(childFragmentManager, false)
                    return
                }
                // Set before finish(), so that onDestroyView keeps the call running in the
                // floating service.
                inFloatWindow = true
                val intent = if (AppState.callPartner?.type == 1) {
                    Intent(context, CallFloatingService::class.java)
                } else {
                    // Only the video floating service receives a start time.
                    FloatCallState.startTime = System.currentTimeMillis()
                    Intent(context, VideoCallFloatingService::class.java)
                }
                ContextCompat.startForegroundService(requireContext(), intent)
                activity?.finish()
            }
            R.id.tv_answer -> {
                // The requested permissions depend on the ringing profile's type: type 1 asks only
                // for audio.
                if (AppState.callProfile?.type == 1) {
                    permissionHelper.requestAudioPermission(getString(2131951861))
                } else {
                    permissionHelper.requestVideoPermissions(getString(2131951859))
                }
            }
            2131297394 -> BeautyPanelDialog().show(childFragmentManager, false)
            2131297448 -> showEndCallDialog()
            2131297473 -> {
                val otherId = AppState.callPartner?.otherId
                if (otherId != null) {
                    val giftDialog = GiftFragment()
                    giftDialog.arguments = Bundle().apply { putLong("toId", otherId) }
                    giftDialog.callback = GiftSentCallback(this, giftDialog)
                    giftDialog.showDialog(childFragmentManager, false)
                }
            }
            R.id.tv_hangup -> sendHangupSignal()
            2131297518 -> ChatInputFragment().showDialog(childFragmentManager, false)
            2131297519 -> {
                val muteButton = b.muteButton
                // The current state is read back from the icon level; the engine returns 0 on
                // success, and -1 is used when no engine exists.
                val wasMuted = muteButton.compoundDrawables[1].level == 1
                val mute = !wasMuted
                val result = SharedVideoState.engineBridge?.engine?.muteLocalAudioStream(mute) ?: -1
                if (result == 0) {
                    // AppState and the button change only after the engine accepts the new mute
                    // state.
                    AppState.micMuted = mute
                    muteButton.compoundDrawables[1].level = if (mute) 1 else 0
                    muteButton.setText(if (wasMuted) 2131952237 else 2131952236)
                }
            }
            2131297521 -> {
                val audioMuteButton = b.audioMuteButton
                // Works like the mute button above, but on audioMuteButton and without changing
                // its text.
                val mute = audioMuteButton.compoundDrawables[1].level != 1
                val result = SharedVideoState.engineBridge?.engine?.muteLocalAudioStream(mute) ?: -1
                if (result == 0) {
                    AppState.micMuted = mute
                    audioMuteButton.compoundDrawables[1].level = if (mute) 1 else 0
                }
            }
            2131297571 -> showWebDialog(AppConfig.values["roomRecharge"])
            2131297622 -> {
                val speakerButton = b.speakerButton
                // Level 0 means the speaker is on, so a button at level 1 turns it on (enable =
                // true).
                val enable = speakerButton.compoundDrawables[1].level != 0
                val result = SharedVideoState.engineBridge?.engine?.setEnableSpeakerphone(enable) ?: -1
                if (result == 0) {
                    AppState.speakerOn = enable
                    speakerButton.compoundDrawables[1].level = if (enable) 0 else 1
                    speakerButton.setText(if (enable) 2131952586 else 2131952585)
                }
            }
            else -> {}
        }
    }

    /**
     * Unregisters the engine listener, then either keeps the call for the floating window or
     * resets every shared call field and leaves the channel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SoundPlayer.stop()
        val holder = SharedVideoState.engineBridge
        if (holder != null) {
            // Removed in both cases, because the fragment is going away even when the call
            // continues.
            holder.eventDispatcher.listeners.remove(0)
        }
        if (inFloatWindow) {
            // 转为悬浮窗时保留通话,语音通话不释放本地画面
            if (AppState.callPartner?.type != 1) {
                localRenderer?.release()
            }
            return
        }
        localRenderer?.release()
        AppState.inChannel = false
        AppState.peerId = 0L
        AppState.callProfile = null
        AppState.callPartner = null
        AppState.speakerOn = true
        AppState.micMuted = false
        AppState.callSeconds = 0
        // leaveChannel runs after the shared flags are reset, so the next call starts from a clean
        // AppState.
        SharedVideoState.engineBridge?.engine?.leaveChannel()
    }

    // Engine events (RtcEventListener). Those the call screen does not handle go to eventHandler,
    // whose invocation handler (AppState.handler) ignores them.
    override fun error(err: Int) {
        eventHandler.error(err)
    }

    override fun userOffline(uid: Int, reason: Int) {
        eventHandler.userOffline(uid, reason)
    }

    override fun audioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        eventHandler.audioVolumeIndication(speakers, totalVolume)
    }

    override fun userJoined(uid: Int, elapsed: Int) {
        // 语音通话不显示对方画面
        if (AppState.callPartner?.type != 1) {
            activity?.runOnUiThread { setupRemoteVideo(uid) }
        }
    }

    override fun userMuteVideo(uid: Int, muted: Boolean) {
        eventHandler.userMuteVideo(uid, muted)
    }

    override fun leaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        eventHandler.leaveChannel(stats)
    }

    override fun userMuteAudio(uid: Int, muted: Boolean) {
        eventHandler.userMuteAudio(uid, muted)
    }

    override fun channelJoined(channel: String?, uid: Int, elapsed: Int) {
        // Join success (and rejoin) is handed to the UI thread as well.
        activity?.runOnUiThread(ChannelJoinedAction(this))
    }

    override fun audioRouteChanged(routing: Int) {
        eventHandler.audioRouteChanged(routing)
    }

    override fun streamPublished(url: String?, error: Int) {
        eventHandler.streamPublished(url, error)
    }

    override fun streamUnpublished(url: String?) {
        eventHandler.streamUnpublished(url)
    }

    /** Shows the remaining seconds of the call countdown (ProgressRunnable mode 0). */
    fun updateCountdown(seconds: Int) {
        (getBinding() as ProfileBinding3).countdownText.text = AppUtils.formatDuration(seconds)
    }

    companion object {
        /** Read by the R8 lambda groups of this screen (CallStatusObserver, ProgressRunnable). */
        const val MAX_ORDER_PLACEHOLDER = 0
    }
}
