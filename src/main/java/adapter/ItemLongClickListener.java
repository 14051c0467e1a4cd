/*
 * Callback for a long press that receives the view and the item; returning true marks the press as
 * consumed.
 */
package adapter;

import android.view.View;

public interface ItemLongClickListener<T> {
  boolean onItemLongClick(View view, Object item);
}
