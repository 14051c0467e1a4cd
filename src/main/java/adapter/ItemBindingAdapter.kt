/*
 * Inflates one data-binding layout for every item. Binding runs only through the payload overload
 * of onBindViewHolder, which calls bindItem; by default bindItem passes on to the untyped convert.
 * onCreateViewHolder installs the click, long-click and child listeners from the base class, so
 * those must be set before the RecyclerView creates holders. The helpers read strings and colors
 * through the binding root's context.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class ItemBindingAdapter<VB : ViewDataBinding, T>(val layoutId: Int, data: List<T>) : BaseItemAdapter<T, BindingViewHolder<VB>>(data) {

    companion object {
        fun ViewDataBinding.getColor(@ColorRes colorRes: Int) = root.context.resources.getColor(colorRes)
    }

    fun VB.formatString(@StringRes resId: Int, vararg formatArgs: Any?)
            = root.context.getString(resId, *formatArgs)

    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), layoutId, parent, false)
        val holder = BindingViewHolder(binding)
        clickListener?.let{
            holder.itemView.setOnClickListener(ItemClickHandler(holder, it, parent, this))
        }
        longClickListener?.let {
            holder.itemView.setOnLongClickListener(ItemLongClickHandler(holder, it, parent, this))
        }
        attachChildListeners(holder)

        return holder
    }

    /**
     * Typed subclasses override this; untyped ones override convert, which this hands on to.
     */
    open fun bindItem(binding: VB, item: T, position: Int, payloads: List<Any>) {
        convert(binding, item as Any, position, payloads)
    }

    /**
     * Empty by default, so a subclass that overrides neither bindItem nor convert leaves its
     * layout unbound; payloads arrives non-null when called from bindItem.
     */
    open fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?) {}

    /**
     * Without this name the member would clash on the JVM with the VB.formatString extension,
     * which also compiles to (ViewDataBinding, Int, Array) because VB erases to ViewDataBinding.
     */
    @JvmName("formatStringOf")
    fun formatString(binding: ViewDataBinding, @StringRes resId: Int, vararg formatArgs: Any?): String =
        binding.root.context.getString(resId, *formatArgs)

    /**
     * Same result as formatString; it only forwards.
     */
    fun getString(binding: ViewDataBinding, @StringRes resId: Int, vararg formatArgs: Any?): String =
        formatString(binding, resId, *formatArgs)

    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        // Payloads pass through unchanged; an empty list means a full bind.
        bindItem(holder.binding, getItem(position), position, payloads)
    }
}
