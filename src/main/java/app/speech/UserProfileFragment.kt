/*
 * A profile screen that shows one user's page, chosen by the userId held in the activity-scoped
 * view model, and handles taps on a fixed set of views. onCreate sets layout flags, registers the
 * clickable ids and sends a socket packet carrying that user id. onViewBound then wires window
 * insets, a scroll-driven toolbar title fade and own-versus-other visibility, and hands each view
 * model LiveData to a binder object. onBindingClick sends each tapped view id to navigation, gift
 * messaging, clipboard, a like request, the live room or voice playback.
 */
package app.speech

import app.util.AppUtils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.bs.chat.R
import com.hyphenate.util.NetUtils
import app.model.Conversation
import app.model.UserSession
import app.ui2.BaseToolbarFragment
import app.launch.LiveRoomActivity
import app.navigation.UserIdIntentLambda
import app.navigation.openUserPageWithTitle
import app.navigation.navigateIfExists
import app.navigation.navigateWithBundle
import app.viewmodel.UserCenterViewModel
import app.binding.HomeBinding
import app.chat.AppConfig
import app.chat.MessageSender
import app.chat.BlacklistManager
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.LiveDataObserver
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.chat.ui.PermissionDialogFragment
import app.chat3.BottomInsetsApplier
import app.chat3.BlockUserClickListener
import app.chat3.BundleTypeSetter
import app.chat3.ShowMessageConsumer
import app.chat3.ErrorMessageConsumer
import app.chat3.NavigateArgsInitializer
import app.chat3.DrawableLevelReset
import app.chat3.SubscribeListAction
import app.chat3.VoiceDurationBinder
import app.chat3.NotifyCountUpdater
import app.chat3.DisabledStateObserver
import app.chat3.OneselfVisibilityHandler
import app.chat3.BannerBinder
import app.chat3.ProfileBinder
import app.chat3.ProfileInfoBinder2
import app.chat3.TagListBinder2
import app.chat3.TagListUpdater
import app.ui4.ToastUtil
import app.comment.CommentRequest
import app.socket.SocketClient
import adapters.ActionListener
import mm.VoicePlayer
import app.http.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class UserProfileFragment : BaseToolbarFragment<ViewDataBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Scoped to the host activity, so the fragment reads the same userId and LiveData instances
     * that the activity and its other fragments see.
     */
    val viewModel by activityViewModels<UserCenterViewModel>()

    /**
     * Created on first use and tied to viewLifecycleOwner, which exists only while the view does;
     * the location_text click is its only use here.
     */
    val voicePlayer by lazy { VoicePlayer(viewLifecycleOwner) }
    // Click count per viewed user id
    val clickCounts = HashMap<Long, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkNavigation = true
        extendsUnderStatusBar = true
        layoutId = R.layout.home
        // Each of these twelve ids has a branch in onBindingClick, so a new clickable view needs
        // both an entry here and a branch there.
        addClickableIds(
            R.id.barrel_profile_btn,R.id.call_button,R.id.send_gift_button,
            R.id.iv_private_chat,R.id.iv_call,R.id.barrel_like_btn,
            R.id.barrel_youprefer_btn,R.id.barrel_say_hi_btn,R.id.fab_address,
            R.id.say_hi,R.id.call_live_room,R.id.location_text)

        // An 8-byte buffer holds exactly one Long, the viewed user's id, read from the view model
        // at creation time.
        SocketClient.sendPacket(0,1024,
            SocketClient.newByteBuffer(8).putLong(viewModel.userId))
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_edit_more) {
            val items = resources.getStringArray(R.array.user_menu)
            val blocked = BlacklistManager.getBlacklist().contains(viewModel.userId)
            // When the user is blacklisted, the last menu entry is replaced with the
            // remove-from-blacklist text; an empty user_menu array would make this index throw.
            if (blocked) items[items.size - 1] = getString(R.string.home_speech_remove_blacklist)

            val dialog = AlertDialog.Builder(requireContext())
            dialog.setItems(items,BlockUserClickListener(this))
            dialog.show()
        }

        // Returns true for every item, not only profile_edit_more.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is inflated only when viewing someone else, so profile_edit_more never appears
        // on one's own page.
        if(UserSession.id != viewModel.userId) {
            menuInflater.inflate(R.menu.menu_profile,menu)
        }
    }

    override fun onBindingClick(viewBinding: ViewDataBinding, v: View) {
        // layoutId is R.layout.home, whose generated binding is HomeBinding; any other binding
        // would throw here.
        viewBinding as HomeBinding
        when(v.id) {
         // The two say-hi views share a branch, as do youprefer and fab_address below; the
         // branches differ only in the type passed to selectType and the bundle initializer used
         // for profile_edit.
         R.id.barrel_say_hi_btn,R.id.say_hi -> {
             viewModel.selectType(2, false)
             navigateWithBundle(this,R.id.profile_edit,BundleTypeSetter)
         }
         R.id.barrel_youprefer_btn,R.id.fab_address -> {
             viewModel.selectType(1, false)
             navigateWithBundle(this,R.id.profile_edit,NavigateArgsInitializer)
         }
         R.id.call_button -> navigateIfExists(R.id.home_address_container)
         R.id.send_gift_button -> {
             // Maps the session flag to an int, with else covering false. For example, isGirl
             // false gives 0.
             val isGirl = when(UserSession.isGirl) {
                 true -> 1
                 else -> 0
             }
             MessageSender.sendGiftMessage(viewModel.userId, isGirl)

             // Counts only for boy sessions: the first gift to a user stores 1, the next 2, and
             // the map lives only as long as this fragment instance.
             if(UserSession.isBoy) {
                 val clickCount = clickCounts[viewModel.userId] ?: 0
                 clickCounts[viewModel.userId] = clickCount + 1
             }
         }
         R.id.iv_private_chat -> {
             // The title is null until userInfo has loaded.
             openUserPageWithTitle(viewModel.userId, viewModel.userInfo.value?.userInfo?.myname)
         }
         R.id.iv_call -> {
             // A selected call view makes the tap show the formatted interaction limit and return
             // before the permission dialog.
             if(v.isSelected) {
                 ToastUtil.showText(getString(R.string.home_speech_interaction_exceeded, AppUtils.formatNumber(AppConfig.getInteractionLimit())),false)
                 return
             }

             PermissionDialogFragment().showDialog(childFragmentManager, false)
         }
         R.id.barrel_like_btn -> {
             val userId = viewModel.userId
             // Blacklisted users get a toast and no request.
             if (BlacklistManager.isBlacklisted(userId)) {
                 ToastUtil.showRes(R.string.app_user_in_blacklist,false)
                 return
             }

             // CommentRequest runs as the Callable on the io scheduler, and its result or error
             // reaches the consumers on the main thread while bound to this fragment's lifecycle.
             Observable.fromCallable(CommentRequest(userId,1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .bindLifecycle(this)
                 .subscribe(ShowMessageConsumer,ErrorMessageConsumer)
         }
         R.id.barrel_profile_btn -> {
            // If the fragment is detached, activity is null and the cast to ClipboardManager
            // throws.
            val subscriber = activity?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Copies the signed-in session's id, not viewModel.userId, as plain text.
            subscriber.setPrimaryClip(ClipData.newPlainText("text", UserSession.id.toString()))
            ToastUtil.showRes(R.string.home_address_copied_to_clipboard,false)
         }
         R.id.call_live_room -> {
             val subscriber = UserIdIntentLambda(viewModel.userId)
             val intent = Intent(activity,LiveRoomActivity::class.java)
             // The intent goes through the lambda built from the viewed id before launch, so
             // whatever it adds is in place when LiveRoomActivity starts.
             subscriber.invoke(intent)
             startActivity(intent)
         }
         R.id.location_text -> {
             // Without a loaded voice item, the tap does nothing.
             val subscriber = viewModel.voiceItem.value ?: return
             // Index 0 of the relative drawables is the start drawable and may be null. Its level
             // is set to 1 before playback, and DrawableLevelReset is handed to the player as its
             // callback.
             viewBinding.extraSixText.getCompoundDrawablesRelative()[0]?.setLevel(1)
             voicePlayer.play(subscriber.imgUrl, DrawableLevelReset(viewBinding))
         }
         else->{}
        }
    }

    override fun onViewBound(binding:ViewDataBinding,savedInstanceState:Bundle?) {
        binding as HomeBinding
        // The base bottom padding and margins are captured once here, before any insets arrive.
        // The btEdit margin is passed three times, and layout params that are not
        // MarginLayoutParams give 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView,BottomInsetsApplier(
            binding,
            binding.scrollView.paddingBottom,
            binding.btEdit.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 },
            binding.btEdit.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 },
            binding.btEdit.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 },
        ))

        BlacklistManager.blacklistLiveData.observe(viewLifecycleOwner,
            LiveDataObserver(6,DisabledStateObserver(binding,this)))
        // Network is checked once at bind time, so ratingText keeps this visibility until the view
        // is bound again.
        val hasNetworkConnection = when(NetUtils.hasNetwork(requireActivity())) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.ratingText.visibility = hasNetworkConnection
        // Colour 0 is fully transparent, so the title starts hidden.
        getToolbar().setTitleTextColor(0)
        // The toolbar title fades in over the first 200 dp of scrolling.
        binding.scrollView.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val range = 200 * resources.displayMetrics.density
            // The Int product is divided by a Float range. With density 2 the range is 400 px, so
            // scrollY 100 gives 25500 / 400 = 63.75, which becomes 63; from scrollY 400 on, the
            // alpha is clamped at 255.
            val alpha = (255 * scrollY / range).toInt().coerceIn(0, 255)
            getToolbar().setTitleTextColor(android.graphics.Color.argb(alpha, 0, 0, 0))
        })

        // On one's own profile only the edit button shows. Other profiles show the option group
        // and badge instead.
        if(viewModel.userId == UserSession.id) {
            binding.btEdit.visibility = View.VISIBLE
            binding.badgeImage.visibility = View.GONE
            binding.optionGroup.visibility = View.GONE
        }
        else {
            binding.btEdit.visibility = View.GONE
            binding.optionGroup.visibility = View.VISIBLE
            binding.badgeImage.visibility = View.VISIBLE
        }

        // Each LiveData is observed on viewLifecycleOwner, so observers are removed with the view
        // and are added again on the next bind.
        viewModel.headAlbumItems.observe(viewLifecycleOwner,LiveDataObserverCallback(
            5, OneselfVisibilityHandler(binding)
        ))

        viewModel.albumItems.observe(viewLifecycleOwner,LiveDataObserver(
            7,BannerBinder(binding,this)))

        viewModel.userInfo.observe(viewLifecycleOwner,ObserverCallback(9,
            ProfileBinder(binding,this)))

        viewModel.userBaseInfo.observe(viewLifecycleOwner,LiveDataObserverCallback(
            6, ProfileInfoBinder2(binding,this)))

        viewModel.myLabels.observe(viewLifecycleOwner,LiveDataObserver(
            8,TagListBinder2(binding,this)))

        viewModel.likeLabels.observe(viewLifecycleOwner,ObserverCallback(
            10,TagListUpdater(binding,this)))

        viewModel.momentPreviews.observe(viewLifecycleOwner,LiveDataObserverCallback(
            7,SubscribeListAction(binding,this)))

        viewModel.voiceItem.observe(viewLifecycleOwner,ObserverCallback(
            8,VoiceDurationBinder(binding)))

        // The flag is set right after showing, not on confirmation, so the prompt appears at most
        // once while the session keeps completeAllInfo true, even if it is dismissed.
        if(!UserSession.completeAllInfo) {
            val message = getString(R.string.complete_info_desc)
            val dialog = ConfirmDialogFragment()
            dialog.arguments = bundleOf("ok" to R.string.press_here_to_fill,
                "cancel" to -1,"neutralId" to 0,"message" to message)
            dialog.callback = NotifyCountUpdater(this)
            dialog.showDialog(childFragmentManager,false)
            UserSession.completeAllInfo = true
        }

        // Conversation events from the bus are delivered only while the view lifecycle is active,
        // through the value consumer to the ActionListener.
        RxBus.observe(Conversation::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(
            ActionListener(3,this,binding)
        ))
    }
}
