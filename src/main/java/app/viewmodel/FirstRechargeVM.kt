package app.viewmodel

import android.app.Application
import androidx.lifecycle.asLiveData
import flows.FlowRequest
import http.Http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import paging.BaseViewModel

class FirstRechargeVM(app: Application) : BaseViewModel(app) {
    init {
        FlowRequest(
                    Http.postRequest("/api/v1/PayList/ExistsFirstSale"),
                    androidx.activity.j_2.c(Boolean::class.java)
                )
            .flowOn(Dispatchers.IO)
            .catch {
                // A failed request becomes a single false value, so the flow never ends with an
                // error.
                emit(false)
            }
            .asLiveData()

    }

}
