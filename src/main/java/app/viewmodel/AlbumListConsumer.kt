package app.viewmodel

import app.model.Album
import io.reactivex.rxjava3.functions.Consumer

/**
 * Always delivers the list as page 1, whatever page was requested.
 */
class AlbumListConsumer<T>(private val vm: BehaviorVM) : Consumer<List<Album>> {
    override fun accept(t: List<Album>) {
        vm.onDataLoaded(1, t)
    }
}
