package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.TabItem
import app.model.AgeRange
import paging.BaseViewModel

/**
 * The tabs of the ranking screen (one page per tab). Loaded once, when the ViewModel is ready.
 */
class HotRankTabVM(app: Application) : BaseViewModel(app) {

    val listData = MutableLiveData<List<TabItem>>()

    /** The age range the filter dialog (TrimFragment) picked; the tabs' lists ask for it. */
    val ageRange = MutableLiveData<AgeRange>()

    override fun onReady() {
        // The endpoint name is inferred; a failure only logs and leaves the tabs empty.
        Http.get("/api/v1/HotRank/QueryTab")
            .toObservableResponse<List<TabItem>>()
            .life(this)
            .subscribe({ listData.value = it }, errorConsumer)
    }
}
