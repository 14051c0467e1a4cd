package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.AccostState
import paging.BaseViewModel

/**
 * "今日缘分": the users suggested to the current user today, shared by the home screen (which opens
 * the pick dialog when a value arrives) and that dialog. Loaded once, when the ViewModel is ready.
 */
class TodaysFateVM(app: Application) : BaseViewModel(app) {

    val todaysFate = MutableLiveData<AccostState>()

    override fun onReady() {
        // The endpoint name is inferred (the recovered code does not keep it). A failure only logs,
        // and todaysFate then stays empty, so no dialog opens.
        Http.get("/api/v1/UserAccost/QueryTodaysFate")
            .toObservableResponse<AccostState>()
            .life(this)
            .subscribe({ todaysFate.value = it }, errorConsumer)
    }
}
