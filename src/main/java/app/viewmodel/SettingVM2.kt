/*
 * Exposes user settings data as LiveData. labelConfigs and priceConfigs each build their GET
 * request on first access, await it on the IO dispatcher and turn the result into LiveData. A
 * failed request is logged, and its LiveData then gets no value. The two label maps are filled by
 * InitLabelCoroutine through decoInitLabelCoroutine, and updateSetting hands its observable to the
 * caller.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.RxHttp
import app.http.ResponseParser

import app.util.AppUtils

import android.app.Application
import app.model.LabelOption
import app.model.PriceSettings
import app.model.ProfileTagCounts
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.http.ObservableLife
import app.http.life
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import paging.BaseViewModel
import java.util.LinkedHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SettingVM2(app: Application) : BaseViewModel(app) {

    val  labelsBySecondType = androidx.lifecycle.MutableLiveData<Map<String?,List<LabelOption>>>()
    val labelsBySecondTitle = androidx.lifecycle.MutableLiveData<LinkedHashMap<Int, MutableList<LabelOption>>>()
    /**
     * Built once on first read, and settingSwitches returns this same instance, so both names
     * share one request and one LiveData.
     */
    val labelConfigs by lazy {
        val request = RxHttp.get("/api/v1/userSettingUp/Query")
        val call = request.toAwait(ResponseParser<ProfileTagCounts>(typeOf<ProfileTagCounts>().javaType))
        // flowOn moves only the upstream emit, the network await, to IO; catch logs and completes
        // without emitting.
        flow { emit(call.await()) }
            .flowOn(Dispatchers.IO)
            .catch { AppUtils.logError(it) }
            .asLiveData()
    }

    val priceConfigs by lazy {
        val request = RxHttp.get("/api/v1/interactConfig/QueryinteractConfig")
        request.add("type", 0)
        val call = request.toAwait(ResponseParser<PriceSettings>(typeOf<PriceSettings>().javaType))
        // Same pipeline as labelConfigs, with LivePriceErrorHandler as the catch step, which also
        // only logs.
        flow { emit(call.await()) }
            .flowOn(Dispatchers.IO)
            .catch { LivePriceErrorHandler().handle(this, it) }
            .asLiveData()
    }

    /** The privacy switches (the same LiveData as [labelConfigs]). */
    val settingSwitches get() = labelConfigs

    /**
     * Loads the labels of [type] and their configuration (InitLabelCoroutine), in the ViewModel's
     * scope, on the main thread (the LiveData are set there).
     */
    fun decoInitLabelCoroutine(type: Int) {
        // The job is cancelled with viewModelScope when the ViewModel is cleared, which can stop
        // run between its two requests.
        viewModelScope.launch { InitLabelCoroutine(this@SettingVM2, type).run() }
    }

     fun updateSetting(type: Int, status: Int): ObservableLife<String> {
        val request = RxHttp.get("/api/v1/userSettingUp/update")
        request.add("type", type)
        request.add("status", status)
        // The response body is parsed as a plain String.
        return request.toObservable(ResponseParser<String>(typeOf<String>().javaType)).life(this)
    }
}
