package app.chat3

import app.speech.UserLabelFragment

internal class MapUpdater(
    private val viewModel: UserLabelFragment) : Function1<LinkedHashMap<Any?, Any?>, Unit> {

    override fun invoke(p1: LinkedHashMap<Any?, Any?>) {
        // 清空
        viewModel.selectedLabels.clear()
        // 重新赋值
        viewModel.selectedLabels.putAll(p1)
    }
}
