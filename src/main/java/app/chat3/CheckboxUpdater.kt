/*
 * An RxJava consumer that sets one switch on each string it receives, chosen by a fixed target
 * index. Index 6 drives fourthSwitch, 7 drives secondSwitch, and any other index changes nothing.
 */
package app.chat3

import app.binding.SettingsSwitchBinding
import io.reactivex.rxjava3.functions.Consumer

class CheckboxUpdater(
    private val target: Int,
    private val checkedState: Int,
    private val binding: SettingsSwitchBinding
) : Consumer<String> {
    /**
     * 根据目标项索引和选择状态更新开关状态
     *
     * @param rn 接收到的字符串，未使用
     */
    override fun accept(rn: String) {
        // 使用when表达式根据目标项索引设置相应的开关状态
        when (target) {
            // 设置fourthSwitch的选中状态，如果checkedState为1则选中，否则未选中
            6 -> binding.fourthSwitch.isChecked = checkedState == 1
            // 设置secondSwitch的选中状态，如果checkedState为1则选中，否则未选中
            7 -> binding.secondSwitch.isChecked = checkedState == 1
        }
    }
}
