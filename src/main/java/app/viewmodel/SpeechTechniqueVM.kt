package app.viewmodel

import android.app.Application
import app.model.FileInfo
import paging.PagingViewModel
import java.util.ArrayList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 话术技巧ViewModel
 */

class SpeechTechniqueVM(app: Application) : PagingViewModel<FileInfo>(app) {

    public override fun fetchPage(i: Int) {
        val request = cd.l_2.a_2.c("/api/v1/SpeechTechnique/Query")
        cd.o_2.e(request, "type", 1)
        cd.o_2.e(request, "fileType", 1)

        // typeOf keeps the FileInfo element type that a plain class literal would erase.
        val type = typeOf<MutableList<FileInfo>>().javaType

        val parser = cd.c.b_2.a(type)

        val requestTask = cd.i_2(request, parser)

        val observable = od.a_2.g0(requestTask.f(ArrayList<FileInfo>()), this)
        // No page parameter is sent, so i only tags the results and errors.
        observable.c(ListConsumer(this, i), CategoryErrorConsumer(this, i))
    }
}
