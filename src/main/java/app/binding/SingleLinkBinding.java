/*
 * Binds a layout whose only view is a RoundImageView root and passes it to CardBinding3. With a
 * single view there is no id table and no private constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class SingleLinkBinding extends CardBinding3 {

  public long mDirtyFlags = -1L;

  public SingleLinkBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    super(_bindingComponent, _root
        , (RoundImageView) mapBindings(_bindingComponent, _root, 1, null, null)[0]
        );
    this.avatar.setTag(null);
    _root.setTag(2131296560, this);
    // Sets bit 1 and requests a rebind, which only clears the flag again.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
