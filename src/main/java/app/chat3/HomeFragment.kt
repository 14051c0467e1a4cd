/*
 * Runs the bottom tab bar of the home screen and keeps five child fragments in one container,
 * switching tabs by hiding the visible one and adding or showing the target. The list order set in
 * onCreate gives each tab its index. selectTab is the only place that changes currentTab and
 * currentFragment. Tabs come from bar clicks, saved state, new intents and PageIndexListener. When
 * the view is bound it also starts the badge observers, the startup dialogs, a banner request and
 * two socket packets.
 */
package app.chat3
import app.http.ResponseParser

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.IconBarBinding
import app.chat.AppConfig
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.AdListConsumer
import app.chat.ui.FreeCallDialog
import app.chat.ui.LiveDataObserver
import app.chat.ui.ObserverCallback
import app.chat.ui.TelecomFraudDialog
import app.chat2.DatabaseHelper
import app.main.MainApplication
import app.http.Http
import app.http.RequestTask
import app.launch.TypedPageActivity
import app.chat.ui.SignGridDialog
import app.http.lifeOnMain
import app.model.Banner2
import app.model.MessageTabRefresh
import app.model.SignInfo
import app.model.TabRef
import app.model.UserSession
import app.navigation.TypeIntentLambda
import app.navigation.findChildFragment
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import app.socket.SocketClient
import app.ui2.BindingFragment
import app.ui4.PreferenceUtil
import app.viewmodel.IntLiveDataVM
import app.viewmodel.TodaysFateVM
import com.bs.chat.R

class HomeFragment : BindingFragment<IconBarBinding>() {
    /**
     * Indexed by tab number, in the order added in onCreate: 0 list, 1 pager, 2 chat, 3 message
     * home, 4 profile.
     */
    private val fragments = ArrayList<Fragment>()

    private val viewModel1 by activityViewModels<IntLiveDataVM>()
    private val viewModel2 by activityViewModels<TodaysFateVM>()

    /**
     * -1 means no tab yet, so the first selectTab call always switches; it is written to the saved
     * state.
     */
    private var currentTab = -1
    /**
     * The fragment now shown; it is hidden before the next one is shown.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.binding_icon_bar

        // An instance returned by findChildFragment is reused, otherwise a new one is made, so a
        // class already present is not added a second time.
        fragments.add(findChildFragment(FilterableListFragment::class) ?: FilterableListFragment())
        fragments.add(findChildFragment(TabPagerFragment::class) ?: TabPagerFragment())
        fragments.add(findChildFragment(ChatTabFragment::class) ?: ChatTabFragment())
        fragments.add(findChildFragment(MessageHomeFragment::class) ?: MessageHomeFragment())
        fragments.add(findChildFragment(ProfileFragment2::class) ?: ProfileFragment2())
        // These ids are routed to onBindingClick.
        addClickableIds(R.id.cl_home, R.id.cl_square, R.id.cl_message, R.id.cl_me, R.id.iv_live)
    }

    /** A new intent to the home activity may name a tab (extra "currentTab") to switch to. */
    private val backStackCallback = androidx.core.util.Consumer<android.content.Intent> { intent ->
        val tab = intent.getIntExtra("currentTab", -1)
        if (tab >= 0) selectTab(tab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the listener added in onViewBound, so intents stop switching tabs once the
        // view is gone.
        activity?.removeOnNewIntentListener(backStackCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewBound to restore the same tab.
        outState.putInt("currentTab", currentTab)
    }

    override fun onBindingClick(binding: IconBarBinding, view: View) {
        binding as IconBarBinding
        when (view.id) {
            R.id.cl_home-> selectTab(0)
            R.id.cl_square-> selectTab(1)
            R.id.cl_message-> selectTab(3)
            R.id.cl_me-> selectTab(4)
            // The live icon maps to index 2, the chat tab, which is not its position in the click
            // list.
            R.id.iv_live-> selectTab(2)
        }
    }

    /**
     * 初始化UI状态
     */
    override fun onViewBound(binding: IconBarBinding, savedInstanceState: Bundle?) {
        binding as IconBarBinding
        // Removed again in onDestroyView.
        activity?.addOnNewIntentListener(backStackCallback)

        // Pads the divider by the bottom system bar inset and returns the insets unconsumed, so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.divider) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        // 恢复上次选中的Tab
        val tab = savedInstanceState?.getInt("currentTab") ?: DEFAULT_TAB
        selectTab(tab)

        // A null unread count is treated as 0, which hides the badge.
        DatabaseHelper.getConversationDao().getUnreadCount().observe(
            viewLifecycleOwner,
            Observer<Int> { updateBadge(binding.nameText, it ?: 0) }
        )

        val key = "local_visitor_count_${UserSession.id}"
        // Read once per view binding, so later writes to this key do not reach the observer until
        // the view is rebuilt.
        val cachedCount = PreferenceUtil.getPreferences().getInt(key, 0)
        UserSession.liveRemoteVisitorCount.observe(
            viewLifecycleOwner,
            // Only the visits above the count already seen (cachedCount) show on the badge.
            Observer<Int> { visitorCount -> UnreadCountUpdater(cachedCount, this).invoke(visitorCount) }
        )

        viewModel1.firstValue.observe(
            viewLifecycleOwner,
            Observer<Int> { index -> if (index != null) PageIndexListener(this).invoke(index) }
        )

        val firstLoad = PreferenceUtil.getBoolean("already_show_sign_df_${UserSession.id}", false)
        // Shown only when that preference flag is true, the user is a boy and free call times
        // remain.
        if (firstLoad && UserSession.isBoy && UserSession.haveFreeCallTimes()) FreeCallDialog().showDialog(
            childFragmentManager, false
        )

        val hostActivity = requireActivity()
        val bannerRequest = Http.get("/api/v1/BannerConfigure/QueryTisp")
        // The parameterized type lets the parser build a List of Banner2 instead of raw maps.
        val bannerParser = ResponseParser.parameterized<List<Banner2>>(List::class.java, Banner2::class.java)
        // The result arrives on the main thread, tied to the host activity's lifecycle.
        RequestTask(bannerRequest, bannerParser).lifeOnMain(hostActivity).subscribe(AdListConsumer(hostActivity))

        val fraudAlert = AppConfig.configs["TelecomNetworkFraudAlert"] as String?
        if ("0" != (fraudAlert ?: "0")) {
            // The key changes with each calendar day and the flag is cleared after showing, so the
            // dialog appears at most once per day.
            val fraudKey = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
            if (PreferenceUtil.getBoolean("show_telecom_fraud_df_$fraudKey", true)) {
                TelecomFraudDialog().showDialog(childFragmentManager, false)
                PreferenceUtil.putBoolean("show_telecom_fraud_df_$fraudKey", false)
            }
        }

        if(!UserSession.fillStyle){
            // Runs on every view binding while fillStyle is false, with the intent filled in by
            // TypeIntentLambda(1).
            val intentBlock = TypeIntentLambda(1)
            val intent = Intent(activity, TypedPageActivity::class.java)
            intentBlock.invoke(intent)
            startActivity(intent)
        }

        viewModel2.todaysFate.observe(
            viewLifecycleOwner,
            Observer { fate ->
                // Today's picks open the greeting dialog (TogetherDialogFragment), once a day and only when there are some.
                if (fate != null) TogetherDialogListener(this).invoke(fate)
            }
        )

        // Each SignInfo posted on RxBus opens a sign dialog carrying it under "signTask", for as
        // long as the view lives.
        RxBus.observe(SignInfo::class.java).lifeOnMain(viewLifecycleOwner).subscribe { info ->
            SignGridDialog().apply { arguments = bundleOf("signTask" to info) }.showDialog(childFragmentManager, false)
        }
        // A 12-byte body: the 8-byte user id followed by a 4-byte int 0.
        SocketClient.sendPacket(0, 0x03EA,
            SocketClient.newByteBuffer(12).putLong(UserSession.id).putInt(0)
        )

        val application = MainApplication.AppAccessor.get()
        val isAlive = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // A 4-byte body: 1 when notifications are enabled, else 0.
        SocketClient.sendPacket(0, 0x0404,
            SocketClient.newByteBuffer(4).putInt(if (isAlive) 1 else 0)
        )

    }
    /**
     * 统一更新角标
     */
    private fun updateBadge(badge: TextView, number: Int) {
        // For example, 150 shows "+99", 7 shows "7", and 0 or a negative count hides the badge.
        if (number > 0) {
            val text = if (number > 99) "+99" else number.toString()
            badge.text = text
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }

    /**
     * 统一处理Tab选择逻辑
     */
    internal fun selectTab(index: Int) {
        if (currentTab == index) {
            //重复点击同一个 Tab，通过 RxBus 广播刷新信号
            RxBus.post(TabRef(index))
            return // 必须return，不再执行切换
        }
        if (currentTab == index) {
            if (index == 3) {
                RxBus.post(MessageTabRefresh)
            }
            return
        }
        // Updated before the transaction, so a repeat call for this index takes the reselect path
        // above.
        currentTab = index
        // 更新 DataBinding 绑定
        getBinding().setPosition(index)

        val fragmentManager = childFragmentManager
        // One transaction hides the old tab and adds or shows the new one, so only one child is
        // visible at a time.
        val transaction = fragmentManager.beginTransaction()

        // 先完全隐藏当前显示的 Fragment
        currentFragment?.let { transaction.hide(it) }
        // 获取目标 Fragment
        val targetFragment = fragments[index]
        currentFragment = targetFragment

        if (!targetFragment.isAdded) {
            // Added only on first selection, tagged with its class name; later selections just
            // show it again.
            transaction.add(R.id.activity_rootContainer, targetFragment, targetFragment.javaClass.name)

        } else {
            transaction.show(targetFragment)
        }
        // 提交事务
        transaction.commit()
    }

    companion object {
        const val DEFAULT_TAB = 0

        /** Sets [badge] of [fragment] to [number] (UnreadCountUpdater's visitor count). */
        fun updateBadge(fragment: HomeFragment, badge: TextView, number: Int) = fragment.updateBadge(badge, number)
    }
}
