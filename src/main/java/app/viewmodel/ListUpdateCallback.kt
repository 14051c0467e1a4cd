/*
 * Publishes a received OptionItem list to the target LiveData; setValue must run on the main
 * thread.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.OptionItem
import io.reactivex.rxjava3.functions.Consumer

class ListUpdateCallback<T : Any>(
    private val target: MutableLiveData<List<OptionItem>>
) : Consumer<T> {
    override fun accept(t: T) {
        val list = t as List<OptionItem>
        target.setValue(list)
    }
}
