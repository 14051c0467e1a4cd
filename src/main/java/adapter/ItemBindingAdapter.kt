package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class ItemBindingAdapter<T, VB : ViewDataBinding>(val layoutId: Int, data: List<T>) : BaseItemAdapter<T, BindingViewHolder<VB>>(data) {

    companion object {
        fun ViewDataBinding.getColor(@ColorRes colorRes: Int) = root.context.resources.getColor(colorRes)
    }

    fun VB.formatString(@StringRes resId: Int, vararg formatArgs: Any)
            = root.context.getString(resId, *formatArgs)

    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), layoutId, parent, false)
        val holder = BindingViewHolder(binding)
        // Listeners are read only when a holder is created. Listeners assigned after holders
        // already exist never reach those holders.
        clickListener?.let{
            holder.itemView.setOnClickListener(ItemClickHandler(holder, it, parent, this))
        }
        longClickListener?.let {
            holder.itemView.setOnLongClickListener(ItemLongClickHandler(holder, it, parent, this))
        }
        attachChildListeners(holder)

        return holder
    }

    abstract fun bindItem(binding: VB, item: T, position: Int, payloads: List<Any>)

    /**
     * RecyclerView calls this overload for every bind. Payloads is empty when the whole item must
     * be rebound.
     */
    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        bindItem(holder.binding, getItem(position), position, payloads)
    }
}
