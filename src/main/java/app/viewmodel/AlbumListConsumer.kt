package app.viewmodel

import app.model.Album
import b9.b_2

/**
 * Always delivers the list as page 1, whatever page was requested.
 */
class AlbumListConsumer<T>(private val vm: BehaviorVM) : b_2<List<Album>> {
    override fun accept(t: List<Album>) {
        vm.onDataLoaded(1, t)
    }
}
