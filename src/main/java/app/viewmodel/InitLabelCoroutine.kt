/*
 * Fetches one label type in two sequential GET requests and publishes each result, grouped, to
 * SettingVM2's LiveData. Each await falls back to an empty list, so a failed request leaves an
 * empty map in its LiveData rather than ending run.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.ResponseParser
import app.http.RxHttp
import app.http.onErrorReturn
import app.http.onErrorReturnItem
import app.model.LabelOption
import app.util.AppUtils
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InitLabelCoroutine(private val owner: SettingVM2, private val type: Int) {
    public suspend fun run() {

        val labelRequest = RxHttp.get("/api/v1/UserLabel/Query")
        labelRequest.add("type", type)
        val labelCall = labelRequest.toAwait(ResponseParser<MutableList<LabelOption>>(typeOf<MutableList<LabelOption>>().javaType))
        // Falls back to an empty list when the request fails
        val labelAwait = labelCall.onErrorReturn {
            AppUtils.logError(it)
            ArrayList<LabelOption>()
        }
        val labels = labelAwait.await() as List<LabelOption>
        // groupByTo keeps first-seen key order: secondTypes 2, 1, 2 give keys 2 then 1, with both
        // type-2 labels in one list.
        this.owner.labelsBySecondTitle.setValue(
            labels.groupByTo(LinkedHashMap()) { it.secondType })


        val configRequest = RxHttp.get("/api/v1/UserLabelConfigure/Query")
        configRequest.add("type", type)
        // Here a failure is replaced without the log the first request writes.
        val configAwait = configRequest.toAwait(ResponseParser<MutableList<LabelOption>>(typeOf<MutableList<LabelOption>>().javaType))
            .onErrorReturnItem(ArrayList<LabelOption>())
        val configs = configAwait.await() as List<LabelOption>
        this.owner.labelsBySecondType.setValue(
            configs.groupBy { it.secondTitle }
        )
    }

}
