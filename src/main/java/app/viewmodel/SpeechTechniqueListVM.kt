/*
 * Serves pages of MessageMedia to the paging base class and a separate labelList of ChatMessage.
 * fetchPage turns request errors into an empty list, and PrependPlaceholderConsumer puts a
 * MessageMedia(-1) entry first. loadConfig pages through QueryConfig and filters the entries to
 * the session's gender. It then replaces labelList's contents on each call.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.RxHttp
import app.http.ResponseParser

import android.app.Application
import app.model.ChatMessage
import app.model.MessageMedia
import app.model.UserSession
import app.http.life
import paging.PagingViewModel
import java.util.ArrayList
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SpeechTechniqueListVM(app: Application) : PagingViewModel<MessageMedia>(app) {

    val labelList = androidx.lifecycle.MutableLiveData<MutableList<ChatMessage>>()
    /**
     * The request carries no page parameter; i only tags the result for the consumers.
     */
    public override fun fetchPage(i: Int) {
        val request = RxHttp.get("/api/v1/SpeechTechnique/Query")
        request.add("type", 0)
        request.add("fileType", -1)
        val parser = ResponseParser<MutableList<MessageMedia>>(typeOf<MutableList<MessageMedia>>().javaType)
        // With onErrorReturnItem, a failed request still loads a list holding just the
        // placeholder.
        request.toObservable(parser).onErrorReturnItem(
                ArrayList<MessageMedia>()
            ).life(this).subscribe(
            PrependPlaceholderConsumer<MutableList<MessageMedia>>(
                this,
                i
            ), ListErrorConsumer<Throwable>(
                this,
                i
            ))
    }


    companion object {
        // Keeps only the entries matching the current user's gender
        object GenderFilter : io.reactivex.rxjava3.functions.Function<Any, Any> {
            /**
             * filter builds a new list: entries of gender 1, 2, 1 with session gender 1 keep the
             * first and third.
             */
            override fun apply(o: Any): Any {
                val list = (o as List<ChatMessage>)
                val iterable: Iterable<ChatMessage> = list

                val filtered = iterable.filter(fun (it:ChatMessage): Boolean {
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
        val request = RxHttp.get("/api/v1/SpeechTechnique/QueryConfig")
        // The post-increment sends the current index, then advances it, so successive calls ask
        // for consecutive pages, e.g. 37 then 38.
        request.add("pageIndex", configPageIndex ++)
        val parser = ResponseParser<MutableList<ChatMessage>>(typeOf<MutableList<ChatMessage>>().javaType)
        request.toObservable(parser).map(
            GenderFilter
        ).life(this).subscribe(object :io.reactivex.rxjava3.functions.Consumer<Any>{
            override fun accept(param0: Any) {
                val list = (param0 as List<ChatMessage>)
                // The existing list instance is reused and cleared first, so each call replaces
                // the entries rather than appending.
                val value: MutableList<ChatMessage> = labelList.value ?: ArrayList<ChatMessage>()
                value.clear()
                value.addAll(list)
                labelList.setValue(value)
            }
        })
    }

}
