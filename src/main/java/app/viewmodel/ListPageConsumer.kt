/*
 * Hands a received FileInfo list to AccostVoiceVM.onDataLoaded for the page it was created with.
 */
package app.viewmodel

import app.model.FileInfo

class ListPageConsumer<T : Any>(private val owner: AccostVoiceVM, private val page: Int) : io.reactivex.rxjava3.functions.Consumer<T> {

    @Override
    override fun accept(o: T) {
        val list = o as MutableList<FileInfo>
        owner.onDataLoaded(page, list)
    }
}
