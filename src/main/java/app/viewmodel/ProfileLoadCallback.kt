/*
 * After a label update, posts the label list to myLabels for type 1 or likeLabels for type 2, then
 * forwards the string result.
 */
package app.viewmodel

import app.media.picker.DispatchCallback
import app.model.LabelOption
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ProfileLoadCallback<T : Any>(
    private val type: Int,
    private val owner: UserCenterViewModel,
    private val list: ArrayList<LabelOption>,
    private val next: DispatchCallback
) : ValueConsumer<T> {
    override fun accept(t: T) {
        val url = t as String
        when (type) {
            1 -> owner.myLabels
            2 -> owner.likeLabels
            else -> null
        }?.postValue(list)
        next.accept(url)
    }
}
