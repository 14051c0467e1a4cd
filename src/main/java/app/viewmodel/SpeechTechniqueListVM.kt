package app.viewmodel

import android.app.Application
import app.model.ChatMessage
import app.model.MessageMedia
import app.model.UserSession
import paging.PagingViewModel
import java.util.ArrayList
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SpeechTechniqueListVM(app: Application) : PagingViewModel<MessageMedia>(app) {

    val labelList = androidx.lifecycle.MutableLiveData<MutableList<ChatMessage>>()
    /**
     * No pageIndex is sent, so every page repeats the same query; i only tags the result.
     */
    public override fun fetchPage(i: Int) {
        val request = cd.l_2.a_2.c("/api/v1/SpeechTechnique/Query")
        cd.o_2.e(request, "type", 0)
        cd.o_2.e(request, "fileType", -1)
        val parser = cd.c.b_2.a(typeOf<MutableList<MessageMedia>>().javaType)
        od.a_2.g0(
            cd.i_2(
                request,
                parser
            ).f(
                ArrayList<MessageMedia>()
            ),
            this
        ).c(
            PrependPlaceholderConsumer<MutableList<MessageMedia>>(
                this,
                i
            ), ListErrorConsumer<MutableList<MessageMedia>>(
                this,
                i
            ))
    }


    companion object {
        // Keeps only the entries matching the current user's gender
        object GenderFilter : b9.c<Any, Any> {
            override fun apply(o: Any): Any {
                val list = (o as List<ChatMessage>)
                val iterable: Iterable<ChatMessage> = list

                val filtered = iterable.filter(fun (it:ChatMessage): Boolean {
                    // UserSession.gender is read for each response, so the filter uses the gender
                    // current at that moment.
                    return it.gender == UserSession.gender
                })
                return filtered
            }

        }
    }

    // Starts at a random page between 1 and 100
    var configPageIndex = Random.nextInt(100) + 1
    fun loadConfig()
    {
        val request = cd.l_2.a_2.c("/api/v1/SpeechTechnique/QueryConfig")
        // Sends the current index, then advances it, so repeated calls walk successive pages; a
        // start of 37 sends 37, then 38.
        cd.o_2.e(request, "pageIndex", configPageIndex ++)
        val parser = cd.c.b_2.a(typeOf<MutableList<ChatMessage>>().javaType)
        od.a_2.g0(h9.n(cd.i_2(
            request,
            parser
        ),
            GenderFilter
        ), this).a(object :io.reactivex.rxjava3.functions.Consumer<Any>{
            override fun accept(param0: Any) {
                val list = (param0 as List<ChatMessage>)
                // Reuses the existing list instance when there is one, replacing its whole
                // contents with the filtered result.
                val value: MutableList<ChatMessage> = labelList.value ?: ArrayList<ChatMessage>()
                value.clear()
                value.addAll(list)
                labelList.setValue(value)
            }
        })
    }

}
