package app.viewmodel

import app.util.AppUtils

import android.app.Application
import app.model.LabelOption
import app.model.PriceSettings
import app.model.ProfileTagCounts
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import paging.BaseViewModel
import java.util.LinkedHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SettingVM2(app: Application) : BaseViewModel(app) {

    val  labelsBySecondType = androidx.lifecycle.MutableLiveData<Map<String?,List<LabelOption>>>()
    val labelsBySecondTitle = androidx.lifecycle.MutableLiveData<LinkedHashMap<Int, MutableList<LabelOption>>>()
    /**
     * Built on first access and kept for the ViewModel's lifetime; catch stops upstream errors
     * from reaching collectors.
     */
    val labelConfigs by lazy {
        val request = cd.l_2.a_2.c("/api/v1/userSettingUp/Query")
        yc.b_2(request, cd.c.b_2.a(typeOf<ProfileTagCounts>().javaType))
            .flowOn(Dispatchers.IO)
            .catch { AppUtils.logError(it) }
            .asLiveData()
    }

    /**
     * Same pattern as labelConfigs, but errors go through LivePriceErrorHandler.
     */
    val priceConfigs by lazy {
        val request = cd.l_2.a_2.c("/api/v1/interactConfig/QueryinteractConfig")
        cd.o_2.e(request, "type", 0)
        yc.b_2(request, cd.c.b_2.a(typeOf<PriceSettings>().javaType))
            .flowOn(Dispatchers.IO)
            .catch { LivePriceErrorHandler().handle(this, it) }
            .asLiveData()
    }

     /**
      * Builds a new request on every call, with type and status sent as given.
      */
     fun updateSetting(type: Int, status: Int): m8.g_2<String> {
        val request = cd.l_2.a_2.c("/api/v1/userSettingUp/update")
        cd.o_2.e(request, "type", type)
        cd.o_2.e(request, "status", status)
        return od.a_2.g0(cd.i_2(
            request, cd.c.b_2.a(typeOf<String>().javaType)), this)
    }
}
