/*
 * Applies a successful profile edit locally. It forwards the result string to the optional next
 * consumer and posts a non-null birthday to UserSession.liveBirthday. It then copies each non-null
 * field it was built with onto the current userBaseInfo and sets it again so observers see the
 * change. A null argument leaves that field unchanged.
 */
package app.viewmodel

import app.model.UserSession
import io.reactivex.rxjava3.functions.Consumer

class ProfileUpdater<T : Any>(
    private val next: Consumer<in String>?, private val birthday: String?,
    private val owner: UserCenterViewModel, private val height: Int?,
    private val hometownExpand: String? = null, private val hometown: String? = null,
    private val professional: String? = null, private val signature: String? = null,
    private val datingDemand: String? = null, private val weight: Int? = null,
    private val live: String? = null, private val car: String? = null,
    private val emoState: String? = null
) : Consumer<T> {
    override fun accept(t: T) {
        next?.accept(t as String)
        birthday?.let {
            UserSession.liveBirthday.postValue(it)
        }
        // If userBaseInfo holds no value, no field is copied and nothing is set.
        owner.userBaseInfo.value?.apply {
            // the profile's own fields shadow this updater's properties inside apply
            this@ProfileUpdater.birthday?.let { this.birthday = it }
            this@ProfileUpdater.height?.let { this.height = it }
            this@ProfileUpdater.hometownExpand?.let { this.hometownExpand = it }
            this@ProfileUpdater.hometown?.let { this.hometown = it }
            this@ProfileUpdater.professional?.let { this.professional = it }
            this@ProfileUpdater.signature?.let { this.signature = it }
            this@ProfileUpdater.datingDemand?.let { this.datingDemand = it }
            this@ProfileUpdater.weight?.let { this.weight = it }
            // A hometown value fills both hometown and city, so editing hometown also changes the
            // city.
            this@ProfileUpdater.hometown?.let { this.city = it }
            this@ProfileUpdater.live?.let { this.live = it }
            this@ProfileUpdater.car?.let { this.car = it }
            this@ProfileUpdater.emoState?.let { this.emoState = it }
        }?.let {
            // setValue republishes the same edited object and must run on the main thread.
            owner.userBaseInfo.setValue(it)
        }
    }

}
