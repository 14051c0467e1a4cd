/*
 * Replaces the fragment's selectedLabels contents in place with the given map, keeping its order,
 * so every holder of that map sees the new labels.
 */
package app.chat3

import app.model.LabelOption
import app.speech.UserLabelFragment

internal class MapUpdater(
    private val viewModel: UserLabelFragment) : Function1<LinkedHashMap<Int, MutableList<LabelOption>>, Unit> {

    override fun invoke(p1: LinkedHashMap<Int, MutableList<LabelOption>>) {
        // 清空
        viewModel.selectedLabels.clear()
        // 重新赋值
        viewModel.selectedLabels.putAll(p1)
    }
}
