/*
 * Shows notification and visibility switches and sends the user's toggles to the server in two
 * ways. Two switches follow UserSession live values and are flipped by sending a socket packet
 * with the opposite value. Three others go through SettingVM2.updateSetting and are set only once
 * that call emits. Most toggles check UserSession.vipLevel first and open the subscribe dialog for
 * non-VIP users. switch5 is written both by the liveNotDisturb observer and by the result of
 * setting 3.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.AbstractSwitchBinding
import app.chat3.UserFlagsBinder
import app.model.UserSession
import app.navigation.showVipSubscribeDialog
import app.socket.SocketClient
import app.ui2.BaseToolbarFragment
import app.viewmodel.SettingVM2

class NotificationSettingsFragment : BaseToolbarFragment<AbstractSwitchBinding>() {
    private val vm by viewModels<SettingVM2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.notification_settings)
        layoutId = R.layout.fragment_notification_settings
        addClickableIds(
            R.id.tv_location,
            R.id.layout_notification_review,
            R.id.layout_notification_suspend,
            R.id.layout_notification_visible,
            R.id.layout_notification_like
        )
    }

    override fun onViewBound(binding: AbstractSwitchBinding, savedInstanceState: Bundle?) {
        vm.labelConfigs.observe(viewLifecycleOwner, UserFlagsBinder(binding))

        UserSession.liveNotDisturb.observe(viewLifecycleOwner) {
            binding.switch5.setChecked(it == 1)
        }
        UserSession.liveHide.observe(viewLifecycleOwner) {
            binding.switch2.setChecked(it == 1)
        }
    }

    override fun onBindingClick(binding: AbstractSwitchBinding, view: View) {
        when (view.id) {
            R.id.layout_notification_like -> {
                // No switch is set here; the bound switch changes only when liveNotDisturb later
                // emits. For example, a current value of 1 sends 0.
                if (UserSession.vipLevel > 0) {
                    val value = UserSession.liveNotDisturb.value
                    SocketClient.sendPacket(
                        0, 1005, SocketClient.newByteBuffer(4).putInt(if (value == 1) 0 else 1)
                    )
                } else {
                    showVipSubscribeDialog()
                }
            }

            R.id.tv_location -> {
                if (UserSession.vipLevel > 0) {
                    setVipSetting(5, if (binding.switch3.isChecked()) 0 else 1)
                } else {
                    showVipSubscribeDialog()
                }
            }

            R.id.layout_notification_visible -> {
                if (UserSession.vipLevel > 0) {
                    val searchSettings = UserSession.liveHide.value
                    SocketClient.sendPacket(
                        0, 1020, SocketClient.newByteBuffer(4).putInt(if (searchSettings == 1) 0 else 1)
                    )
                } else {
                    showVipSubscribeDialog()
                }
            }

            R.id.layout_notification_review -> {
                // Unlike the branches above, this one and the next are not gated on vipLevel.
                setVipSetting(1, if (binding.switch4.isChecked()) 0 else 1)
            }

            R.id.layout_notification_suspend -> {
                setVipSetting(3, if (binding.switch5.isChecked()) 0 else 1)
            }
        }
    }

    /**
     * enabled is the wanted value, which callers compute as the inverse of the switch's current
     * state. So a checked switch4 sends setVipSetting(1, 0) and is unchecked once the update
     * emits. Setting ids other than 5, 1 and 3 update no switch.
     */
    private fun setVipSetting(setting: Int, enabled: Int) {
        vm.updateSetting(setting, enabled).subscribe {
            when (setting) {
                5 -> getBinding().switch3.isChecked = (enabled == 1)
                1 -> getBinding().switch4.isChecked = (enabled == 1)
                3 -> getBinding().switch5.isChecked = (enabled == 1)
                else -> {}
            }
        }
    }

    companion object{
        const val defaultValue=0
    }
}
