/*
 * Callback that receives the RecyclerView parent, the clicked view, its typed item and its
 * position.
 */
package adapter

import android.view.View
import android.view.ViewGroup

interface ItemClickListener2<T> {

    fun onItemClick(parent: ViewGroup, view: View, item: T, position: Int)
}
