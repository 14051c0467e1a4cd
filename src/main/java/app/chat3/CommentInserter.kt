/*
 * Inserts a received Moment.Comment into the view model's current moment only when that moment's
 * id equals option, then re-sets the LiveData value so its observers are notified again.
 */
package app.chat3

import app.model.Moment
import io.reactivex.rxjava3.functions.Consumer as b_2

class CommentInserter<T : Any>(private val fragment: MomentDetailFragment, private val option: Int) : b_2<T> {

    override fun accept(param: T) {
        val comment = param as Moment.Comment
        val viewModel = fragment.getViewModel()
        viewModel.momentLiveData.value?.takeIf { it.id == option }?.let {
            it.insertComment(comment)
            viewModel.momentLiveData.value = it
        }
    }

}
