/*
 * Hosts the two-tab message home screen: a tab pager with a title indicator, a notification
 * header, and toolbar actions for search, clearing unread state and opening notification settings.
 * onCreate registers the clickable ids, onViewBound wires the pager, indicator and do-not-disturb
 * observer, and onBindingClick dispatches taps on the registered ids. Each onResume checks again
 * whether notifications are enabled, hides the header when they are, and sends that state as a
 * 4-byte packet through SocketClient.
 */
package app.chat3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.MainTabsBinding2
import app.chat.ui.LiveDataObserver
import app.launch.SplashHostActivity
import app.navigation.DiscardIntLambda
import app.navigation.createTabAdapter
import app.model.UserSession
import app.socket.SocketClient
import app.ui2.BindingFragment
import app.ui4.InsetsHelper
import app.ui4.IndicatorBinder
import app.model.Sentinel
import app.main.MainApplication
import androidx.core.app.NotificationManagerCompat
import app.chat.RxBus
import com.bs.chat.R

class MessageHomeFragment : BindingFragment<ViewDataBinding>() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131493126
        val icons = intArrayOf(R.id.iv_search, R.id.iv_clear_unread, R.id.tv_open, R.id.tv_close)
        // These are the same four ids that onBindingClick handles.
        addClickableIds(*icons)
    }

    override fun onResume() {
        super.onResume()
        val binding = getBinding() as MainTabsBinding2
        // Hide the notification prompt when notifications are enabled and report the state
        val context = MainApplication.get()
        val isShown = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // 8 and 0 are View.GONE and View.VISIBLE, so the header shows only while notifications are
        // off.
        val visibility = if (isShown) 8 else 0
        binding.header.setVisibility(visibility)
        val context2 = MainApplication.get()
        val isShown2 = NotificationManagerCompat.from(context2).areNotificationsEnabled()
        // The enabled state is encoded as 1 or 0 for the packet.
        val isShown2Int = if (isShown2) 1 else 0
        // Four bytes hold exactly the one int written next.
        val byteBuffer = SocketClient.newByteBuffer(4)
        val byteBuffer2 = byteBuffer.putInt(isShown2Int)
        // Sent on every resume, even when the state has not changed.
        SocketClient.sendPacket(0, 1028, byteBuffer2)
    }

    public override fun onBindingClick(binding: ViewDataBinding, view: View) {
        val mainBinding = binding as MainTabsBinding2
        val viewId = view.id
        when (viewId) {
            R.id.iv_search -> {
                val fragmentActivity = this.getActivity()
                val intent = Intent(fragmentActivity, SplashHostActivity::class.java)
                this.startActivity(intent)
            }

            R.id.iv_clear_unread -> {
                val sentinel = Sentinel
                // No state changes here; the tap only posts the Sentinel object on RxBus.
                RxBus.post(sentinel)
            }

            R.id.tv_open -> {
                val requireContext = this.requireContext()
                val intent = Intent()
                val sdkInt = Build.VERSION.SDK_INT
                // From API 26 the settings screen reads the package from the EXTRA_APP_PACKAGE
                // key. Older versions read the app_package and app_uid extras instead.
                if (sdkInt >= 26) {
                    val action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.setAction(action)
                    val key = "android.provider.extra.APP_PACKAGE"
                    val packageName = requireContext.getPackageName()
                    intent.putExtra(key, packageName)
                } else {
                    val action2 = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.setAction(action2)
                    val key2 = "app_package"
                    val packageName2 = requireContext.getPackageName()
                    intent.putExtra(key2, packageName2)
                    val key3 = "app_uid"
                    val applicationInfo = requireContext.getApplicationInfo()
                    val uid = applicationInfo.uid
                    intent.putExtra(key3, uid)
                }
                // When the user comes back from settings, onResume reads the notification state
                // again.
                requireContext.startActivity(intent)
            }

            R.id.tv_close -> {
                val header = mainBinding.header
                // This hides the header only until the next onResume computes its visibility
                // again.
                header.setVisibility(8)
            }
        }
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val mainBinding = binding as MainTabsBinding2
        val helper = InsetsHelper.instance
        val titleLayout = mainBinding.rlTitle
        helper.applyTitleBarInsets(titleLayout)
        val lambda = HomeFragmentChooser
        val lambda2 = DiscardIntLambda
        // Uses the same tab count of 2 as bindTitleIndicator below, so change both together.
        val adapter = createTabAdapter(2, lambda2, lambda)
        val pager = mainBinding.pager
        pager.setAdapter(adapter)
        val tabPageChangeListener = PageSelectListener(mainBinding)
        pager.addOnPageChangeListener(tabPageChangeListener)
        val indicator = mainBinding.indicator
        val lambda3 = TabLabelAction(this)
        IndicatorBinder.bindTitleIndicator(indicator, pager, 2, lambda3)
        val liveData = UserSession.liveNotDisturb
        val viewLifecycleOwner = this.getViewLifecycleOwner()
        val lambda4 = VisibilityBinder(mainBinding)
        val observer = LiveDataObserver(15, lambda4)
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed rather than the fragment.
        liveData.observe(viewLifecycleOwner, observer)
    }
    companion object {
        const val DEFAULT_TAB = 0
    }
}
