package app.chat3

import app.model.Moment
import app.model.UserSession
import app.viewmodel.MomentViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The server accepted the like of [moment]: the current user joins its like users, the count goes
 * up by one, and the moment is published again so the screen redraws.
 */
class LikeSuccessHandler(private val moment: Moment, private val viewModel: MomentViewModel) : Consumer<String> {
    override fun accept(value: String) {
        moment.insertLikeUser(Moment.LikeUser().apply {
            userIdx = UserSession.id
            nickname = UserSession.nickname
            headPic = UserSession.photo
        })
        moment.likeCount = moment.likeCount + 1
        moment.isShowLikeAnim = true
        viewModel.momentLiveData.value = moment
    }
}
