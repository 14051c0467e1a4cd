package app.viewmodel

import app.model.LabelOption
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InitLabelCoroutine(private val owner: SettingVM2, private val type: Int) {
    /**
     * The label query finishes and is published before the configure query is sent.
     */
    public suspend fun run() {

        val labelRequest = cd.l_2.a_2.c("/api/v1/UserLabel/Query")
        cd.o_2.e(labelRequest, "type", type)
        val labelCall = yc.b_2(labelRequest, cd.c.b_2.a(typeOf<MutableList<LabelOption>>().javaType))
        // Falls back to an empty list when the request fails
        val labelAwait = tc.j_2 {
            try {
                labelCall.a()
            } catch (e: Throwable) {
                androidx.lifecycle.m_2.U(e)
                ArrayList<LabelOption>()
            }
        }
        val labels = labelAwait.a() as List<LabelOption>
        // Groups keep the order in which each secondType first appears in the response.
        this.owner.labelsBySecondTitle.k(
            labels.groupByTo(LinkedHashMap()) { it.secondType })


        val configRequest = cd.l_2.a_2.c("/api/v1/UserLabelConfigure/Query")
        cd.o_2.e(configRequest, "type", type)
        val configAwait = tc.g_2.b(
            yc.b_2(configRequest, cd.c.b_2.a(typeOf<MutableList<LabelOption>>().javaType)),
            ArrayList<LabelOption>()
        )
        val configs = configAwait.a() as List<LabelOption>
        // Keyed by secondTitle; labels with a null secondTitle form one group of their own.
        this.owner.labelsBySecondType.k(
            configs.groupBy { it.secondTitle }
        )
    }

}
