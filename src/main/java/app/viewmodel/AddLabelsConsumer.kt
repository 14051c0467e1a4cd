package app.viewmodel

import app.model.LabelOption
import io.reactivex.rxjava3.functions.Consumer

/**
 * After the server saved the labels: type 1 publishes [list] as myLabels, type 2 as likeLabels
 * (any other type skips that), then the answer goes on to [next].
 */
class AddLabelsConsumer(
    private val type: Int,
    private val owner: UserCenterViewModel,
    private val list: List<LabelOption>,
    private val next: Consumer<in String>
) : Consumer<String> {
    override fun accept(t: String) {
        when (type) {
            1 -> owner.myLabels
            2 -> owner.likeLabels
            else -> null
        }?.postValue(list)
        next.accept(t)
    }
}
