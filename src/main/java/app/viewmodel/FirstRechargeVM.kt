package app.viewmodel

import android.app.Application
import androidx.lifecycle.m_2
import flows.FlowRequest
import http.Http
import kotlinx.coroutines.flow.catch
import paging.BaseViewModel

class FirstRechargeVM(app: Application) : BaseViewModel(app) {
    init {
        m_2.c(
            m_2.a0(
                FlowRequest(
                    Http.postRequest("/api/v1/PayList/ExistsFirstSale"),
                    androidx.activity.j_2.c(Boolean::class.java)
                )
            ).catch {
                // A failed request becomes a single false value, so the flow never ends with an
                // error.
                emit(false)
            }
        )

    }

}
