/*
 * Binds a clickable item layout. The constructor finds its seven views by id or tag, registers
 * itself on the root, and creates a ClickHandler with index 1. The first binding pass attaches
 * that handler to the action button. A button click returns through onClick, which reads the
 * listener that setClickListener stored at the moment of the click. dirtyFlags is guarded by the
 * instance lock and carries pending work from invalidateAll or setClickListener to
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

import com.bs.chat.R;

import app.callback.ClickHandler;

public final class ClickableItemBinding extends ActionBarBinding2 implements ClickHandler.ClickListener {
  /**
   * Maps layout ids to slots in the views array that mapBindings fills. Slots 0 and 1 have no
   * entry here, so they are located by tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.tvFavorite, 2);
    VIEW_IDS.put(R.id.ivVip, 3);
    VIEW_IDS.put(R.id.vTopLeft, 4);
    VIEW_IDS.put(R.id.tv_name, 5);
    VIEW_IDS.put(R.id.view, 6);
  }

  public final ClickHandler clickListener2;
  /**
   * Starts with every bit set, so the object reads as dirty until invalidateAll, in the
   * constructor, narrows it to 0x2.
   */
  public long dirtyFlags = -1L;
  public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 7 is the length of the views array, one slot per view the layout contributes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 1 is the button passed up as actionButton; slot 0 is the root ConstraintLayout handled
    // just below.
    super(bindingComponent, root, (View) views[4], (RoundImageView) views[3], (TextView) views[6],
        (TextView) views[5], (Button) views[1]);
    TextView tvFavorite = (TextView) views[2];
    ((ConstraintLayout) views[0]).setTag(null);
    actionButton.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the binding can later be
    // retrieved from the view.
    root.setTag(R.id.dataBinding, this);
    // Index 1 is the value onClick receives when the action button is tapped.
    clickListener2 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override public final void setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
    // executeBindings acts only on 0x2, so this bit alone does not reattach anything. That is not
    // needed, because onClick reads clickListener at click time.
    synchronized (this) { dirtyFlags |= 0x1L; }
    notifyChange(); requestRebind();
  }

  @Override public final void onClick(int viewIndex, View view) {
    // A click before any listener is set, or after null is set, is ignored.
    if (clickListener != null) { clickListener.onClick(view); }
  }

  // Applies the pending bindings.
  @Override public final void executeBindings() {
    long snapshot;
    synchronized (this) {
      snapshot = dirtyFlags;
      dirtyFlags = 0L;
    }
    // The handler is attached only on a pass following invalidateAll, which is the only place 0x2
    // is set.
    if ((snapshot & 0x2L) != 0L) {
      actionButton.setOnClickListener(clickListener2);
    }
  }

  // Reports whether bindings are pending.
  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  // Marks all bindings dirty and requests a rebind.
  @Override public final void invalidateAll() {
    // Assignment rather than OR, so any pending 0x1 bit is replaced; 0x2 still triggers the one
    // binding this layout has.
    synchronized (this) { dirtyFlags = 0x2L; }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
