/*
 * Shows the current session user's profile page and routes its taps. onCreate records the layout
 * id and the clickable view ids on the base fragment. onClick maps each registered id to a web
 * page from AppConfig.configs, a plain activity, or a page started with a type or user id.
 * onViewBound pads the header below the status bar, ties the UserSession LiveData fields and the
 * blacklist to binders that write into the binding, and rounds the two menu blocks. Every observer
 * is tied to viewLifecycleOwner, so observers end with the view and are attached afresh each time
 * it is bound.
 */
package app.chat3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ContentMainBinding
import app.chat.AppConfig
import app.chat.BlacklistManager
import app.chat.ui.LiveDataObserver
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.launch.AboutActivity
import app.launch.FeedbackActivity
import app.launch.ImageActivity
import app.launch.LiveRoomActivity
import app.launch.LoginHostActivity
import app.launch.TypedPageActivity
import app.launch.ContactActivity
import app.model.UserSession
import app.navigation.RoundedOutlineProvider
import app.navigation.TypeIntentLambda
import app.navigation.UserIdIntentLambda
import app.navigation.openUserWithType
import app.navigation.openWebPageFromFragment
import app.navigation.startActivityWithType
import app.ui2.BindingFragment
import app.ui4.PreferenceUtil
import app.viewmodel.FirstRechargeVM
import com.bs.chat.R
import app.util.Dimens
import app.ui4.StatusBarHelper

class ProfileFragment2 : BindingFragment<ContentMainBinding>() {

    private val viewModel by viewModels<FirstRechargeVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before any view exists, since onCreateView runs later in
        // the fragment lifecycle.
        layoutId = 2131493123
        // Every id that onClick handles is listed here or in the next call; a registered id with
        // no branch falls to the empty else.
        addClickableIds(
            2131296810,
            2131297574,
            2131296798,
            2131297463,
            2131297464,
            2131297454,
            2131296497,
            2131296501,
            R.id.tv_name,
            2131297497,
            2131297632,
            2131297378,
            2131297646,
            2131297513,
            2131297395,
            2131297579,
            2131297457,
            2131297604,
            2131297066
        )
        // The visitor count (labelSeven) is the visitor entry.
        addClickableIds(2131297666)
    }

    override fun onClick(widget: View) {
        when (widget.id) {
            2131296497 -> {
                // The config value is cast to String?, so a missing key passes null, while a
                // non-string value throws ClassCastException.
                openWebPageFromFragment(this, AppConfig.configs["rechargePage"] as String?)
            }
            2131296501 -> {
                openWebPageFromFragment(this, AppConfig.configs["diamond"] as String?)
            }
            // This branch and the next open the same page: the current user's, with type 0.
            2131296798, 2131297574 -> {
                openUserWithType(this, UserSession.id, 0)
            }
            2131296810 -> {
                openUserWithType(this, UserSession.id, 0)
            }
            2131297066 -> {
                openWebPageFromFragment(this, AppConfig.configs["buyVipPage"] as String?)
            }
            2131297378 -> {
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            2131297395 -> {
                startActivity(Intent(activity, ImageActivity::class.java))
            }
            2131297454 -> {
                // The startActivityWithType branches differ only in the type code they pass.
                startActivityWithType(this, 103)
            }
            2131297457 -> {
                openWebPageFromFragment(this, AppConfig.configs["feedback"] as String?)
            }
            2131297463 -> {
                startActivityWithType(this, 101)
            }
            2131297464 -> {
                startActivityWithType(this, 102)
            }
            2131297497 -> {
                openWebPageFromFragment(this, AppConfig.configs["invite"] as String?)
            }
            2131297513 -> {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            }
            2131297579 -> {
                startActivity(Intent(activity, ContactActivity::class.java))
            }
            2131297604 -> {
                // Fills the launch intent's extras before starting the page
                val intentSetup = TypeIntentLambda(3)
                val intent = Intent(activity, TypedPageActivity::class.java)
                // The lambda writes its extras into the intent before startActivity, so the
                // started page receives them.
                intentSetup.invoke(intent)
                startActivity(intent)
            }
            2131297632 -> {
                startActivity(Intent(activity, LoginHostActivity::class.java))
            }
            2131297646 -> {
                // The id is read at click time, so the extra carries the session's id at that
                // moment.
                val id = UserSession.id
                val intentSetup = UserIdIntentLambda(id)
                val intent = Intent(activity, LiveRoomActivity::class.java)
                intentSetup.invoke(intent)
                startActivity(intent)
            }
            2131297666 -> {
                // The visitors page: TypedPageActivity's type 0, which is also the list's type (who visited me).
                val intent = Intent(activity, TypedPageActivity::class.java)
                TypeIntentLambda(0).invoke(intent)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun onViewBound(binding: ContentMainBinding, savedInstanceState: Bundle?) {
        binding.clTopLayout.apply {
            // Only the top padding changes, to the status bar height, so the header is not drawn
            // under the status bar; the other sides keep their padding.
            val topPadding = StatusBarHelper.getStatusBarHeight()
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
        UserSession.apply {
            liveName.observe(viewLifecycleOwner, ObserverCallback(23, TitleTextSetter(binding)))
            livePhoto.observe(viewLifecycleOwner, LiveDataObserver(23, ImageSetter(binding)))
            // The stored photo is drawn right away when present, and livePhoto's observer also
            // updates the avatar.
            UserSession.photo?.let { binding.foldAvatar.setImage(it) }
            // The string resource is formatted with the user id as its argument.
            binding.labelFive.text = getString(2131952114, UserSession.id)
            liveFansNum.observe(viewLifecycleOwner, ObserverCallback(24, IntegerTextBinder(binding)))
            liveFollowNum.observe(viewLifecycleOwner, LiveDataObserverCallback(25, CountTextUpdater(binding)))
            liveEachFollowNum.observe(viewLifecycleOwner, LiveDataObserver(24, UnreadCountBinder(binding)))
            BlacklistManager.blacklistLiveData.observe(viewLifecycleOwner, ObserverCallback(25, SelectionCountUpdater(binding)))
            liveCash.observe(viewLifecycleOwner, LiveDataObserverCallback(26, BalanceBinder(binding)))
            liveGralCash.observe(viewLifecycleOwner, LiveDataObserver(25, DoubleTextBinder(binding)))
            // this@ProfileFragment2 is needed here because inside UserSession.apply a bare this
            // refers to UserSession.
            liveVipLevel.observe(viewLifecycleOwner, ObserverCallback(26, VipInfoAction(this@ProfileFragment2, binding)))
            liveAuthInfo.observe(viewLifecycleOwner, LiveDataObserverCallback(27, AuthStatusAction(binding)))
            // The key joins a fixed prefix with the user id, e.g. id 42 gives
            // local_visitor_count_42, so each user has a separate count, with 0 when none is
            // stored. It is read once at bind time and handed to UnreadBadgeUpdater, so later
            // remote counts reach the updater along with this value.
            val localCount = PreferenceUtil.getPreferences().getInt("${"local_visitor_count_"}${UserSession.id}", 0)
            liveRemoteVisitorCount.observe(viewLifecycleOwner, LiveDataObserverCallback(
                24, UnreadBadgeUpdater(
                    localCount,
                    binding
                )
            ))
        }

        binding.clMenu.apply {
            // Dimens.dp turns 15dp into pixels; with clipToOutline on, the
            // RoundedOutlineProvider's radius clips the block's corners.
            var mRadius = Dimens.dp(15f)
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(mRadius.toFloat())
        }
        // Same 15dp corner rounding as clMenu.
        binding.clMenu1.apply {
            var mRadius = Dimens.dp(15f)
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(mRadius.toFloat())
        }
    }

}
