/*
 * Binds a three-view layout and shows one of its two child views at a time. setShown stores the
 * flag and marks bit 1, invalidateAll sets bit 2, and executeBindings acts when either bit of mask
 * 3 is set. The root refresh layout's visibility is not changed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.ExpandView;
import app.widget.LoadMoreRecyclerView;

public final class CollapsibleItemBinding extends CollapsibleBaseBinding {

  public long mDirtyFlags = -1L;

  public CollapsibleItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    // No id table is passed. Slot 0 is the root refresh layout, and slots 1 and 2 are the two
    // views whose visibility is switched.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private CollapsibleItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root
        , (ExpandView) bindings[1]
        , (LoadMoreRecyclerView) bindings[2]
        , (ColorSwipeRefreshLayout) bindings[0]
        );
    this.primaryInclude.setTag(null);
    this.secondaryInclude.setTag(null);
    this.toggleInclude.setTag(null);
    _root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 2 means everything is stale. It lies inside mask 3, so the next executeBindings
        // applies mShown, even at its default of false, when setShown was never called.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock means a setShown arriving during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    boolean rootBindingboundView0;
    int rootMboundView01;
    int rootMboundView02;
    rootBindingboundView0 = mShown;
    rootMboundView01 = 0;
    rootMboundView02 = 0;
    if ((dirtyFlags & 3L) != 0) {


      if ((dirtyFlags & 3L) != 0) {
        if(rootBindingboundView0) {
          dirtyFlags |= 8L;
          dirtyFlags |= 32L;
        }else {
          dirtyFlags |= 4L;
          dirtyFlags |= 16L;
        }
      }


      // Example: mShown true gives 8 (View.GONE) here and 0 (View.VISIBLE) below, so the expand
      // view hides and the list shows; false reverses both.
      rootMboundView01 = ((rootBindingboundView0) ? (8) : (0));


      rootMboundView02 = ((rootBindingboundView0) ? (0) : (8));
    }
    if ((dirtyFlags & 3L) != 0) {
      this.primaryInclude.setVisibility(rootMboundView01);
      this.secondaryInclude.setVisibility(rootMboundView02);
    }
  }

  @Override
  public final void setShown(boolean Shown) {
    this.mShown = Shown;
    synchronized(this) {
      // Bit 1 lies in mask 3, so the requested rebind re-applies both visibilities.
      mDirtyFlags |= 0x1L;
    }
    // Tells any callbacks registered on this binding that its properties changed, before the
    // rebind is requested.
    notifyChange();
    super.requestRebind();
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
