package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.PositionConfig
import paging.BaseViewModel

/**
 * The broadcast wall settings (positions and the rule text), shared with the activity. Loaded
 * once, when the ViewModel is ready.
 */
class BroadcastWallVM(app: Application) : BaseViewModel(app) {

    val broadcastLive = MutableLiveData<PositionConfig>()

    override fun onReady() {
        // Endpoint name inferred; a failure only logs.
        Http.get("/api/v1/BroadcastWall/QueryConfig")
            .toObservableResponse<PositionConfig>()
            .life(this)
            .subscribe({ broadcastLive.value = it }, errorConsumer)
    }
}
