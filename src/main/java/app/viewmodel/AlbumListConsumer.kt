/*
 * Passes a loaded list of level records to BehaviorVM.onDataLoaded as page 1.
 */
package app.viewmodel

import app.model.LevelRecord
import io.reactivex.rxjava3.functions.Consumer

class AlbumListConsumer<T>(private val vm: BehaviorVM) : Consumer<List<LevelRecord>> {
    override fun accept(t: List<LevelRecord>) {
        vm.onDataLoaded(1, t)
    }
}
