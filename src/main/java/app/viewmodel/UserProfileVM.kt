package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.AvatarPool
import paging.BaseViewModel

/**
 * State of the new-user profile form: [defaultAvatar] is the pool of default avatars (loaded when
 * the ViewModel is ready), [avatarUrl] the random nickname last fetched (NicknameResultConsumer
 * writes it and the screen puts it into the name field).
 */
class UserProfileVM(app: Application) : BaseViewModel(app) {

    val defaultAvatar = MutableLiveData<AvatarPool>()

    val avatarUrl = MutableLiveData<String?>()

    override fun onReady() {
        // The endpoint name is inferred; until it answers, the screen keeps its current avatar.
        Http.get("/api/v1/AppConfig/QueryDefaultAvatar")
            .toObservableResponse<AvatarPool>()
            .life(this)
            .subscribe({ defaultAvatar.value = it }, errorConsumer)
    }
}
