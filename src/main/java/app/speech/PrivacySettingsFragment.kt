/*
 * Shows four privacy switches and keeps each in step with its own source. The overlay switch
 * follows the system overlay permission, and the sound reminder follows a per-user preference
 * mirrored into NotificationSettings. The mate (setting 7) and recommendation (setting 6) switches
 * follow the server through SettingVM2. Clicks arrive in onBindingClick: turning a server switch
 * on calls applySetting at once, while turning one off first shows a ConfirmDialogFragment whose
 * callback later calls back into this fragment.
 */
package app.speech

import com.bs.chat.R

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.ui2.BaseToolbarFragment
import app.chat3.ActionResultHandler
import callback.CloseTogetherConfirm
import app.binding.SettingsSwitchBinding
import app.model.UserSession
import notify.NotificationSettings
import permission.OverlayPermission
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.ObserverCallback
import app.ui4.PreferenceUtil
import app.viewmodel.SettingVM2

/**
 * 隐私设置
 */
class PrivacySettingsFragment : BaseToolbarFragment<ViewDataBinding>() {
    companion object {
        const val NO_VALUE = 0b0
    }

    // 使用 viewModels() 获取 默认的 ViewModel
    val viewModel by viewModels<SettingVM2>()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        setTitleRes(R.string.settings_privacy)
        layoutId = R.layout.settings_switch
        //所有开关的点击事件
        addClickableIds(
            R.id.agreePushMsg,
            R.id.agreeShowPay,
            R.id.agreeShowSound,
            R.id.btnAuthFloatSystem
        )
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast holds only because onCreate sets layoutId to settings_switch; another layout
        // would throw ClassCastException here and in onResume and onBindingClick.
        binding as SettingsSwitchBinding

        // 声音提醒开关初始状态
        binding.thirdSwitch.isChecked = NotificationSettings.soundReminder

        // (SwitchStateUpdater is lost; mapping worked out from the click handlers.) Setting 7 is
        // the mate switch, setting 6 the "today together" recommendation switch.
        viewModel.settingSwitches.observe(viewLifecycleOwner) { flags ->
            binding.secondSwitch.isChecked = flags.mate == 1
            // Only a flag equal to 1 checks a switch; 0 or any other value leaves it unchecked.
            binding.fourthSwitch.isChecked = flags.recommend == 1
        }
    }

    /**
     * Maps setting type 7 to secondSwitch and 6 to fourthSwitch; value 1 checks the switch and any
     * other value unchecks it, while other types reach the server but move no switch.
     */
    fun applySetting(type: Int, value: Int, binding: SettingsSwitchBinding) {
        viewModel.updateSetting(type, value).subscribe {
            // The switch follows the request only once the server accepted it.
            when (type) {
                7 -> binding.secondSwitch.isChecked = value == 1
                6 -> binding.fourthSwitch.isChecked = value == 1
            }
        }
    }

    /** Called by ActionResultHandler after the close-mate dialog was confirmed. */
    fun updateSwitch(type: Int, value: Int, binding: SettingsSwitchBinding) {
        applySetting(type, value, binding)
    }

    /**
     * The overlay permission is granted in a system screen outside this app, so it is read again
     * on every return instead of once when the view is bound.
     */
    override fun onResume() {
        super.onResume()
        // 每次进入页面时，根据悬浮窗权限更新开关状态
        val canDrawOverlays = Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Settings.canDrawOverlays(context)
        (getBinding() as SettingsSwitchBinding).firstSwitch.isChecked = canDrawOverlays
    }

    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        binding as SettingsSwitchBinding
        when (v.id) {
            R.id.btnAuthFloatSystem -> {
                // 处理悬浮窗授权
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // 悬浮窗授权入口
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:example.app")
                        ), 0
                    )
                } else {
                    // 安卓6.0及以下
                    startActivity(OverlayPermission.settingsIntent(requireContext()))
                }
            }

            // A checked switch means the user is turning the mate setting off, which waits for
            // confirmation handled by ActionResultHandler; an unchecked one is turned on with
            // value 1 without asking.
            R.id.agreeShowPay -> {
                // 关闭前弹窗确认
                if (binding.secondSwitch.isChecked) {
                    val message = getString(R.string.close_mate_desc)
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("ok", android.R.string.ok)
                        putInt("cancel", android.R.string.cancel)
                        putInt("neutralId", 0)
                        putString("message", message)
                    }
                    // The handler gets this fragment and the binding so that, once confirmed, it
                    // can call updateSwitch with that same binding.
                    dialog.callback = ActionResultHandler(this, binding)
                    dialog.showDialog(childFragmentManager, false)
                } else {
                    applySetting(7, 1, binding)
                }
            }

            // The new state negates the stored preference rather than the switch, defaulting to
            // true when nothing is stored, so a user's first click turns reminders off; the user
            // id in the key keeps one choice per account.
            R.id.agreeShowSound -> {
                // 声音提醒开关（使用本地持久化存储）
                // 取反选中状态
                val isChecked = !PreferenceUtil.getBoolean("sound_reminder" + UserSession.id, true)
                //切换声音提醒状态
                binding.thirdSwitch.isChecked = isChecked
                // 修改内存中的标记
                NotificationSettings.soundReminder = isChecked
                // 更新本地存储（持久化）
                PreferenceUtil.putBoolean("sound_reminder" + UserSession.id, isChecked)
            }

            // Same flow as agreeShowPay but for setting 6, with CloseTogetherConfirm as the dialog
            // callback.
            R.id.agreePushMsg -> {
                // 关闭前弹窗确认
                if (binding.fourthSwitch.isChecked) {
                    val message = getString(R.string.close_today_together_desc)
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("ok", android.R.string.ok)
                        putInt("cancel", android.R.string.cancel)
                        putInt("neutralId", 0)
                        putString("message", message)
                    }
                    dialog.callback = CloseTogetherConfirm(this, binding)
                    dialog.showDialog(childFragmentManager, false)
                } else {
                    applySetting(6, 1, binding)
                }
            }

            else -> {}
        }
    }

}
