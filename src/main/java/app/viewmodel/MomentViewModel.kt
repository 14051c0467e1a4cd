package app.viewmodel
import androidx.fragment.app.a1_2

import app.util.AppUtils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.buffer2.PageResponse
import app.model.Moment
import http.Http
import http.RequestTask
import od.a_2
import paging.BaseViewModel

class MomentViewModel(app: Application) : BaseViewModel(app) {

    val momentLiveData = MutableLiveData<Moment>()

    val errorLiveData = MutableLiveData<Int>()

    fun loadMoment(id: Int) {
        a_2.g0(
            RequestTask(
                Http.postRequest("http://proxy.service.example/ViewMoments").apply {
                    addParam("id", id)
                },
                a1_2.d(Moment::class.java, PageResponse::class.java)
            ), this
        ).subscribe({
            // Each moment gets its own copy of the page's baseUrl before the list is published.
            for (moment in it.list) {
                moment.baseUrl = it.baseUrl
            }
            // Only the first moment is published; an empty list makes this index throw.
            momentLiveData.setValue(it.list[0])
        }, {
            errorLiveData.setValue(AppUtils.errorMessage(it))
            AppUtils.toastError("动态获取失败，请稍后再试～", it)
        })
    }

}
