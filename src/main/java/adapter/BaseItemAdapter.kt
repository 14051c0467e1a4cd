/*
 * Base for list-backed RecyclerView adapters: it keeps the item list and the item, long-click and
 * child-click listeners. Subclasses call attachChildListeners while creating holders, so child ids
 * and childClickListener must be set before holders are made; holders that already exist keep
 * their old wiring.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter<T, VH: RecyclerView.ViewHolder>(mData: List<T>)
    : RecyclerView.Adapter<VH>() {

    val data = mData
    /**
     * Same list object as data, so changes made through it show in data, getItem and getItemCount.
     */
    val mutableData = mData as MutableList<T>
    var clickListener: ItemClickListener2<*>? = null
    var longClickListener: ItemLongClickListener<*>? = null
    var childClickListener: ItemClickListener? = null
    var childViewIds: ArrayList<Int>? = null

    /**
     * Appends to any ids already registered; a repeated id is kept twice.
     */
    fun addChildIds(vararg ids: Int) {
        if(childViewIds == null) {
            childViewIds = arrayListOf()
        }
        childViewIds?.addAll(ids.asList())
    }

    open fun getItem(position: Int) = data[position]

    /**
     * Does nothing unless both childClickListener and childViewIds are set; ids with no matching
     * view in this holder are skipped.
     */
    fun attachChildListeners(holder: BindingViewHolder<*>) {
        childClickListener?.let { listener ->
            childViewIds?.forEach { id ->
                holder.itemView.findViewById<View>(id)?.let { v ->
                    v.setOnClickListener(DispatchClickListener(0, holder, listener))
                }
            }
        }
    }

    override fun getItemCount() = data.size
}
