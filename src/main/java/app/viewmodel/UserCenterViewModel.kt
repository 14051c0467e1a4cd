/*
 * Backs a user profile screen. onReady loads the profile card, albums and moment previews for
 * userId into LiveData, and other methods load label choices, edit the profile and fetch message
 * texts. splitAlbumItems divides albums into one voice item, head pictures and a grid list. That
 * grid list ends with a placeholder while it is short. Each request is bound to the view model's
 * lifecycle through life.
 */
package app.viewmodel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Album
import app.model.ChatMessage
import app.model.LabelOption
import app.model.MediaUrl
import app.model.UserDetail
import app.model.UserSession
import app.http.Http
import app.http.life
import app.http.toAwait
import app.http.toObservable
import app.http.tryAwait
import paging.BaseViewModel
import kotlin.random.Random

class UserCenterViewModel(app:Application) : BaseViewModel(app) {
    /**
     * 当前页面的用户id
     */
    var userId = UserSession.id

    /** The same as [userId]. */
    var userIdx: Long
        get() = userId
        set(value) {
            // Writes through, so both names always hold one value.
            userId = value
        }

    /**
     * Whole profile from QueryUserCardVm. userBaseInfo, myLabels and likeLabels are set from it in
     * the same callback.
     */
    val userInfo = MutableLiveData<UserDetail>()

    val userBaseInfo = MutableLiveData<UserDetail.UserBase>()

    /**
     * Grid albums without voice or head items, filled by splitAlbumItems. The list ends with an
     * Album(-1) entry while there are fewer than six.
     */
    val albumItems = MutableLiveData<MutableList<Album>>()

    /**
     * Albums whose isHead is set, filled by splitAlbumItems.
     */
    val headAlbumItems = MutableLiveData<MutableList<Album>>()

    /**
     * One voice album chosen by splitAlbumItems. It is left unchanged when the albums hold no
     * voice item.
     */
    val voiceItem = MutableLiveData<Album>()

    val momentPreviews = MutableLiveData<List<MediaUrl>>()

    /**
     * Filled by loadLabels(1), whose secondType depends on the session user's gender, not on this
     * name.
     */
    val maleLabels = MutableLiveData<List<LabelOption>>()

    /**
     * Filled by loadLabels with any gender other than 1.
     */
    val femaleLabels = MutableLiveData<List<LabelOption>>()

    val myLabels = MutableLiveData<List<LabelOption>>()

    val likeLabels = MutableLiveData<List<LabelOption>>()

    /** The label choices for myLabels: the same LiveData as [maleLabels] (loadLabels(1)). */
    val myLabelOptions: MutableLiveData<List<LabelOption>> get() = maleLabels

    /** The label choices for likeLabels: the same LiveData as [femaleLabels] (loadLabels(2)). */
    val likeLabelOptions: MutableLiveData<List<LabelOption>> get() = femaleLabels

    /**
     * Content strings from queryTags. Stays null until a query returns a non-empty filtered list.
     */
    var cachedContents: ArrayList<String>? = null

    /** The same LiveData as [userInfo]. */
    val userDetail: MutableLiveData<UserDetail> get() = userInfo

    /** Edits this profile; see the companion's editUserInfo. */
    fun editUserInfo(
        myName: String? = null,
        birthday: String? = null,
        height: Int? = null,
        professional: String? = null,
        datingDemand: String? = null,
        signature: String? = null,
        weight: Int? = null,
        live: String? = null,
        emoState: String? = null,
        callback: io.reactivex.rxjava3.functions.Consumer<Any>? = null,
        labels: String? = null,
        likes: String? = null
    ) = editUserInfo(this, myName, birthday, height, professional, datingDemand, signature, weight,
        live, emoState, callback, labels = labels, likes = likes)

    /** Loads the label choices of [type] (1: my labels, 2: liked labels) before a label screen opens. */
    fun selectType(type: Int, reload: Boolean) = loadLabels(type, reload)

    /**
     * Static helpers for Java callers, each taking the view model it updates.
     */
    companion object{
        /**
         * 分割相册
         */
        @JvmStatic
        fun splitAlbumItems(vm: UserCenterViewModel, items: List<Album>) {
            // One voice item is shown as is. With more, the first is shown while it is checking,
            // else the second: [checking A, B] shows A, and [A, B, C] shows B.
            val voices = ArrayList<Album>()
            items.forEach {
                if (it.isVoice) voices.add(it)
            }
            if (voices.isNotEmpty()) {
                val i = if (voices.size == 1) 0 else {
                    if (voices[0].isChecking) 0
                    else 1
                }
                vm.voiceItem.value = voices[i]
            }
            // The existing lists are reused and cleared, so the LiveData get back the same list
            // objects refilled.
            val list = vm.albumItems.value ?: ArrayList()
            val head = vm.headAlbumItems.value ?: ArrayList()
            list.clear()
            head.clear()
            items.forEach {
                if (it.isHead) head.add(it)
            }
            items.forEach {
                if (!it.isVoice && !it.isHead) list.add(it)
            }
            // The Album(-1) placeholder is added only while fewer than six grid albums exist. Four
            // albums give five entries, and six give six.
            if(list.size < 6) list.add(Album(-1))
            vm.albumItems.value = list
            vm.headAlbumItems.value = head
        }

        /**
         * 编辑用户信息
         */
        @JvmOverloads
        @JvmStatic
        fun editUserInfo (
                vm: UserCenterViewModel,
                myName: String? = null,
                _birthday: String? = null,
                height: Int? = null,
                professional: String? = null,
                datingDemand: String? = null,
                signature: String? = null,
                weight: Int? = null,
                live: String? = null,
                emoState: String? = null,
                callback: io.reactivex.rxjava3.functions.Consumer<Any>? = null,
                labels: String? = null,
                likes: String? = null,
                labelList: String? = null){
            // ProfileUpdater runs on each response on the main thread through doOnNext. myName,
            // labels, likes and labelList are sent but not passed to it.
            val observer = ProfileUpdater<String>(callback, _birthday, vm, height, professional = professional, signature = signature, datingDemand = datingDemand, weight = weight, live = live, emoState = emoState)
            // Errors reach errorConsumer through doOnError and then end in the empty error
            // handler, so nothing else hears of a failed edit.
            Http
                .get("/api/v1/UserInfo/UserEdit")
                .add("myname", myName)
                .add("birthday", _birthday)
                .add("height", height)
                .add("signature", signature)
                .add("hometownExpand", null)
                .add("hometown", null)
                .add("professional", professional)
                .add("datingDemand", datingDemand)
                .add("weight", weight)
                .add("live", live)
                .add("emoState", emoState)
                // Null values are not sent, so each edit sends only the fields it changes.
                .add("labels", labels)
                .add("likes", likes)
                .add("labelList", labelList)
                .toObservable<String>()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(observer)
                .doOnError(errorConsumer)
                .life(vm)
                .subscribe({ }, { })
        }
    }

    /**
     * Starts three requests with no order between them.
     */
    override fun onReady() {
        Http.get("/api/v1/UserInfo/QueryUserCardVm")
                .add("useridx", userId)
                .toObservable<UserDetail>()
                .life(this)
                .subscribe({
                    userInfo.value = it
                    userBaseInfo.value = it.userBase
                    myLabels.value = it.myLabel
                    likeLabels.value = it.likeLabel
                    // Other users' albums come with the card. For the session user, the separate
                    // album query below fills them instead, so only one of the two splits.
                    if (userId != UserSession.id) {
                        splitAlbumItems(this, it.userAlbum)
                    }
                }, errorConsumer)
        //自己相册请求用API，否则用ViewModel数据
        if (userId == UserSession.id) {
            // A failed album query becomes an empty list, so splitAlbumItems still runs and the
            // grid shows only the placeholder.
            Http.get("/api/v1/UserAlbum/Query")
                    .toObservable<List<Album>>()
                    .onErrorReturnItem(ArrayList())
                    .life(this)
                    .subscribe {
                        splitAlbumItems(this, it)
                    }
        }
        // Moment preview failures are ignored, leaving momentPreviews unchanged.
        val observer = Http.post("http://proxy.example/GetMomentPreview")
                .add("useridx", userId)
                .toObservable<List<MediaUrl>>()
                .life(this)
        observer.subscribe({
            momentPreviews.value = it
        }, { })
    }

    /**
     * Starts at a random value from 1 to 100 and grows by one per label request, so repeated loads
     * ask for successive pages.
     */
    var pageIndex = Random.nextInt(100) + 1

    /**
     * Gender 1 fills maleLabels and anything else fills femaleLabels. A filled list is kept unless
     * reload is true.
     */
    fun loadLabels(gender: Int, reload: Boolean) {
        val observer = if (gender == 1) maleLabels else femaleLabels
        if (!observer.value.isNullOrEmpty() && !reload) return
        //查找异性/同性标签列表
        val _gender: Int = if (UserSession.isBoy) {
            if (gender != 1) 2 else 1
        } else {
            if (gender == 1) 2 else 1
        }
        Http.get("/api/v1/UserLabelConfigure/Query")
                .add("type", 1)
                .add("secondType", _gender)
                .add("pageIndex", pageIndex++)
                .toObservable<List<LabelOption>>()
                .life(this)
                .subscribe({
                    observer.value = it
                }, errorConsumerAlt)
    }

    /**
     * Returns the cache if set. Otherwise it fetches type 2 speech configs, keeps those whose
     * gender matches the session user, and caches their content strings.
     */
    suspend fun queryTags():ArrayList<String>?{
        if (cachedContents != null) return cachedContents!!
        val list:List<ChatMessage>? = Http.get("/api/v1/SpeechTechnique/QueryConfig")
                .add("type", 2)
                .toAwait<List<ChatMessage>>()
                .tryAwait()
                ?.filter { it.gender == UserSession.gender }
        if (!list.isNullOrEmpty()) {
            // The cache is made only for a non-empty list, so an empty or failed result returns
            // null and the next call queries again.
            cachedContents = ArrayList()
            list.forEach {
                cachedContents!!.add(it.content)
            }
        }
        return cachedContents
    }
}
