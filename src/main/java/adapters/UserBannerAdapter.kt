/*
 * Shows user cards in which some entries are banners. getItemViewType picks the banner layout for
 * banner entries and the profile layout for the rest. Profile rows refresh only the cover image on
 * a partial update and bind everything on a full bind. Banner rows get a new image banner adapter,
 * page transformer, indicator and listener on each bind.
 */
package adapters

import androidx.core.view.isGone
import state.AppState
import com.bs.chat.R
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import app.model.UserCard
import adapter.BindingAdapter
import adapter.BindingViewHolder
import app.main.MainApplication
import app.navigation.setTextColorRes
import app.binding.BannerBaseBinding
import app.binding.ProfileHeaderBinding

class UserBannerAdapter(list: List<UserCard?>) : BindingAdapter<UserCard>(
    list
) {

    override fun bindItem(holder: BindingViewHolder<*>, item: UserCard, position: Int, payloads: List<Any>) {
        val t = item as UserCard
        if (holder.binding is ProfileHeaderBinding) {
            val b = holder.binding as ProfileHeaderBinding
            // The cover image is set on every bind, including payload updates, so a change to
            // isAccost shows without a full rebind.
            b.coverImage.setImageResource(if (t.isAccost == 0) 2131230838 else 2131231077)
            if (payloads.isEmpty()) {
                b.followButton.setImage(t.smallpic)
                // Each album view is hidden when its album string is null or empty, and only
                // non-null albums are loaded.
                val visible = t.album1.isNullOrEmpty()
                b.chatButton.isGone = visible
                val visible2 = t.album2.isNullOrEmpty()
                b.giftButton.isGone = visible2
                val visible3 = t.album3.isNullOrEmpty()
                b.shareButton.isGone = visible3
                t.album1?.let {
                    b.chatButton.setAlbumImage(it)
                }
                t.album2?.let {
                    b.giftButton.setAlbumImage(it)
                }
                t.album3?.let {
                    b.shareButton.setAlbumImage(it)
                }
                AppState.showName(b.ageView, t.myname, t.useridx)
                b.vipIcon.isGone = t.isOnline == false
                b.levelIcon.isGone = t.isOnline == false
                b.genderIcon.isGone = t.realPerson != 1
                b.onlineIcon.isGone = t.realName != 1
                // The info line starts with the formatted age, then " | city" and " | job" are
                // appended only when they are non-blank. With a blank city and the job "X", it
                // reads the age followed by " | X".
                val age = MainApplication.appContext().getString(2131952780, t.age)
                val nameView = b.nameView
                nameView.text = age
                val city = t.city
                if (!city.isNullOrBlank()) {
                    val s2 = " | $city"
                    nameView.append(s2)
                }
                b.ageView.setTextColorRes(if (t.vipLevel > 0) 2131100405 else 2131099696)
                b.vipLevelLayout.setLevel(t.vipLevel)
                val job = t.professional
                if (!job.isNullOrBlank()) {
                    val s3 = " | $job"
                    nameView.append(s3)
                }
            }
        } else if (holder.binding is BannerBaseBinding) {
            val b = holder.binding as BannerBaseBinding
            // The banner listener receives the card, this adapter and the binding.
            b.banner.setAdapter(BannerImageAdapter(t.listBanner))
                .setPageTransformer(ScaleInTransformer())
                .setIndicator(RectangleIndicator(b.root.context))
                .setOnBannerListener(BannerListener(t, this, b))
        }
    }

    init {
        mapLayout(0, 2131493085)
        mapLayout(1, 2131493087)
        addChildIds(R.id.action_button)
    }

    /**
     * Banner entries use view type 1, which init maps to the second layout; all other entries use
     * 0.
     */
    override fun getItemViewType(i: Int): Int {
        return if (mutableData[i].isBanner) 1 else 0
    }

}
