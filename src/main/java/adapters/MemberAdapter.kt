/*
 * Binds users who liked a moment into a row showing their head picture and nickname.
 */
package adapters

import androidx.databinding.ViewDataBinding
import app.model.Moment
import adapter.ItemBindingAdapter
import app.binding.TitleBarBinding

class MemberAdapter(list: List<Moment.LikeUser?>) : ItemBindingAdapter<ViewDataBinding, Any?>(2131493101, list) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as TitleBarBinding
        val m = item as Moment.LikeUser
        b.itemView.setImage(m.headPic)
        b.titleText.text = m.nickname
    }

}
