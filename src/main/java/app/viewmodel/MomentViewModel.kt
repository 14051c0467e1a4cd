/*
 * Loads one moment by id. Every moment in the page response gets the response's baseUrl, the first
 * is published to momentLiveData, and a failure sets an error code and shows a toast.
 */
package app.viewmodel
import app.http.ResponseParser

import app.util.AppUtils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.buffer2.PageResponse
import app.model.Moment
import app.http.ApiException
import app.http.Http
import app.http.RequestTask
import app.http.life
import paging.BaseViewModel

class MomentViewModel(app: Application) : BaseViewModel(app) {

    val momentLiveData = MutableLiveData<Moment>()

    val errorLiveData = MutableLiveData<Int>()

    fun loadMoment(id: Int) {
        RequestTask(
                Http.post("http://proxy.service.example/ViewMoments").apply {
                    addParam("id", id)
                },
                ResponseParser.parameterized<PageResponse<Moment>>(PageResponse::class.java, Moment::class.java)
            ).life(this).subscribe({
            // Each moment needs the response's baseUrl set before the first one is published.
            for (moment in it.list) {
                moment.setBaseUrl(it.baseUrl)
            }
            // An empty list makes list[0] throw IndexOutOfBoundsException.
            momentLiveData.setValue(it.list[0])
        }, {
            // The server's error code (106: the moment was deleted); -1 for other failures.
            errorLiveData.setValue((it as? ApiException)?.errorCode ?: -1)
            AppUtils.toastError("动态获取失败，请稍后再试～", it)
        })
    }

}
