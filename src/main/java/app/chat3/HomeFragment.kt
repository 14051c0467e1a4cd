package app.chat3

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
import app.core.AppContextHolder
import app.http.Http
import app.http.RequestTask
import app.launch.TypedPageActivity
import app.media.picker.DispatchCallback
import app.media.picker.InsetsListener
import app.model.Banner2
import app.model.MessageTabRefresh
import app.model.SignInfo
import app.model.TabRef
import app.model.UserSession
import app.navigation.TypeIntentLambda
import app.navigation.findChildFragment
import app.push.PushPreferenceManager2
import app.socket.SocketClient
import app.ui2.BindingFragment
import app.ui4.PreferenceUtil
import app.viewmodel.IntLiveDataVM
import app.viewmodel.TodaysFateVM
import com.bs.chat.R

class HomeFragment : BindingFragment() {
    private val fragments = ArrayList<Fragment>()

    private val viewModel1 by activityViewModels<IntLiveDataVM>()
    private val viewModel2 by activityViewModels<TodaysFateVM>()

    private var currentTab = -1
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.binding_icon_bar

        fragments.add(findChildFragment<FilterableListFragment>() ?: FilterableListFragment())
        fragments.add(findChildFragment<TabPagerFragment>() ?: TabPagerFragment())
        fragments.add(findChildFragment<ChatTabFragment>() ?: ChatTabFragment())
        fragments.add(findChildFragment<MessageHomeFragment>() ?: MessageHomeFragment())
        fragments.add(findChildFragment<ProfileFragment2>() ?: ProfileFragment2())
        addClickableIds(R.id.cl_home, R.id.cl_square, R.id.cl_message, R.id.cl_me, R.id.iv_live)
    }

    private val backStackCallback = androidx.fragment.app.q_2(this, 2)

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.l?.remove(backStackCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentTab", currentTab)
    }

    override fun onBindingClick(binding: ViewDataBinding, view: View) {
        binding as IconBarBinding
        when (view.id) {
            R.id.cl_home-> selectTab(0)
            R.id.cl_square-> selectTab(1)
            R.id.cl_message-> selectTab(3)
            R.id.cl_me-> selectTab(4)
            R.id.iv_live-> selectTab(2)
        }
    }

    /**
     * 初始化UI状态
     */
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as IconBarBinding
        activity?.l?.add(backStackCallback)

        ViewCompat.setOnApplyWindowInsetsListener(binding.divider, InsetsListener(1))

        // 恢复上次选中的Tab
        val tab = savedInstanceState?.getInt("currentTab") ?: DEFAULT_TAB
        selectTab(tab)

        DatabaseHelper.getConversationDao().getUnreadCount().observe(
            viewLifecycleOwner,
            LiveDataObserver(29) { updateBadge(binding.nameText, it as Int) }
        )

        val key = "local_visitor_count_${UserSession.getId()}"
        val cachedCount = PreferenceUtil.getPreferences().getInt(key, 0)
        UserSession.getLiveRemoteVisitorCount().observe(
            viewLifecycleOwner,
            FunctionObserver(0) { visitorCount ->
                updateBadge(binding.valueText, visitorCount as Int)
            }
        )

        viewModel1.firstValue.observe(
            viewLifecycleOwner,
            LiveDataObserver(28, PageIndexHandler(this))
        )

        val firstLoad = PreferenceUtil.getBoolean("already_show_sign_df_${UserSession.getId()}", false)
        if (firstLoad && UserSession.isBoy() && UserSession.haveFreeCallTimes()) FreeCallDialog().showDialog(
            childFragmentManager, false
        )

        val hostActivity = requireActivity()
        val bannerRequest = Http.create("/api/v1/BannerConfigure/QueryTisp")
        val bannerParser = androidx.fragment.app.a1_2.d(Banner2::class.java, List::class.java)
        od.a_2.f0(RequestTask(bannerRequest, bannerParser), hostActivity).a(AdListConsumer(hostActivity))

        val fraudAlert = AppConfig.configs["TelecomNetworkFraudAlert"] as String?
        if ("0" != (fraudAlert ?: "0")) {
            val fraudKey = od.a_2.J()
            if (PreferenceUtil.getBoolean("show_telecom_fraud_df_$fraudKey", true)) {
                TelecomFraudDialog().showDialog(childFragmentManager, false)
                PreferenceUtil.putBoolean("show_telecom_fraud_df_$fraudKey", false)
            }
        }

        if(!UserSession.getFillStyle()){
            val intentBlock = TypeIntentLambda(1)
            val intent = Intent(activity, TypedPageActivity::class.java)
            intentBlock.invoke(intent)
            startActivity(intent)
        }

        viewModel2.todaysFate.observe(
            viewLifecycleOwner,
            ObserverCallback(29, TodaysFateHandler(this))
        )

        SocketClient.sendPacket(0, 0x03EA,
            SocketClient.newByteBuffer2(12).putLong(UserSession.getId()).putInt(0)
        )

        val application = AppContextHolder.getApplication()
        val isAlive = PushPreferenceManager2(application).isEnabled()
        SocketClient.sendPacket(0, 0x0404,
            SocketClient.newByteBuffer2(4).putInt(if (isAlive) 1 else 0)
        )

        od.a_2.e0(RxBus.observe(SignInfo::class.java), viewLifecycleOwner).a(
            LiveDataValueConsumer(DispatchCallback(this, 18))
        )
    }
    /**
     * 统一更新角标
     */
    private fun updateBadge(badge: TextView, number: Int) {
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
    private fun selectTab(index: Int) {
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
        currentTab = index
        // 更新 DataBinding 绑定
        (binding as IconBarBinding).setPosition(index)

        val fragmentManager = childFragmentManager
        val transaction = androidx.fragment.app.a_2(fragmentManager)

        // 先完全隐藏当前显示的 Fragment
        currentFragment?.let { transaction.k(it) }
        // 获取目标 Fragment
        val targetFragment = fragments[index]
        currentFragment = targetFragment

        if (!targetFragment.isAdded) {
            transaction.i( R.id.activity_rootContainer ,targetFragment, targetFragment.javaClass.name, 1)

        } else {
            transaction.o(targetFragment)
        }
        // 提交事务
        transaction.f()
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
