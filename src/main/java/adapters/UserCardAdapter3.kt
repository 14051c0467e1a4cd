/*
 * Binds a UserProfile into a user_card_2 row: big picture, name through AppState.showName, VIP
 * level, accost icon, online markers, signature and two verification badges. The info line is
 * built by appending to one text view, so it has to start with setText on each bind.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ProfileBaseBinding
import app.model.UserProfile
import app.state.AppState

class UserCardAdapter3(dataList: List<Any?>)
    : ItemBindingAdapter<UserProfile>(R.layout.user_card_2, dataList)
{
    init
    {
        addChildIds(R.id.imageLayout)
    }

    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: ProfileBaseBinding = binding as ProfileBaseBinding
        val profile = data as UserProfile

        bind.avatar.setImage(profile.getBigPic())

        AppState.showName(bind.nameText, profile.getAnchorName(), profile.getUserIdx())

        bind.vipLayout.setLevel(profile.getVipLevel())

        // isAccost picks the selected or the new love icon. The online flag shows or hides ageText
        // and onlineImage together.
        bind.usualImage.setImageResource(if (profile.isAccost()) R.mipmap.love_selected else R.mipmap.love_new)
        bind.ageText.setVisibility(if (profile.isOnline()) View.VISIBLE else View.GONE)
        bind.onlineImage.setVisibility(if (profile.isOnline()) View.VISIBLE else View.GONE)
        bind.textView.setText(profile.getSignature())

        bind.imageView.setVisibility(if (profile.getRealPerson() == 1) View.VISIBLE else View.GONE)
        bind.imageView2.setVisibility(if (profile.getRealName() == 1) View.VISIBLE else View.GONE)

        val age = formatString(bind, R.string.sexage_format, profile.getAge())
        val he = formatString(bind, R.string.height_format, profile.getHeight())

        // setText clears the previous row's line before the appends. Age, height and a profession
        // give three parts joined by " | ", and a null profession leaves two.
        bind.infoText.setText(age)
        bind.infoText.append(" | ")
        bind.infoText.append(he)

        val professional = profile.getProfessional()
        if ( professional != null )
            bind.infoText.append(" | $professional")
    }
}
