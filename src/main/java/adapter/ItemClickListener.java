/*
 * Callback that receives a clicked item's adapter position and the clicked view.
 */
package adapter;

import android.view.View;

public interface ItemClickListener {
  void onItemClick(int position, View view);
}
