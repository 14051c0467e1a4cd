package app.viewmodel

import androidx.lifecycle.e0_2
import app.model.OptionItem
import functions.ValueConsumer

class ListUpdateCallback<T>(
    private val target: e0_2<List<OptionItem>>
) : ValueConsumer<T> {
    override fun accept(t: T) {
        // The cast is unchecked: a list of some other element type gets through here and fails
        // only where its items are read.
        val list = t as List<OptionItem>
        target.k(list)
    }
}
