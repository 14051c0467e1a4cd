/*
 * At construction, asks the server once whether a first-sale offer exists, parsing the answer as a
 * Boolean, on the IO dispatcher.
 */
package app.viewmodel
import app.http.ResponseParser

import android.app.Application
import androidx.lifecycle.asLiveData
import app.http.Http
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import paging.BaseViewModel

class FirstRechargeVM(app: Application) : BaseViewModel(app) {
    init {
        val call = Http.post("/api/v1/PayList/ExistsFirstSale")
            .toAwait(ResponseParser(Boolean::class.java))
        flow { emit(call.await()) }
            .flowOn(Dispatchers.IO)
            .catch {
                // A failed request or parse is reported as false rather than as an error.
                emit(false)
            }
            .asLiveData()

    }

}
