/*
 * Binds a layout whose only mapped slot is its root ConstraintLayout and adds no fields to
 * EmptyBinding. With no variables or bound expressions, the dirty flag only reports a pending
 * pass: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ChatItemSimpleBinding extends EmptyBinding {
  public long mDirtyFlags = -1;

  public ChatItemSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot and no id table, so only the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  // Receives the views mapped from the layout before the superclass is set up.
  private ChatItemSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // EmptyBinding's constructor takes the root first and the binding component second.
    super(root, bindingComponent);
    final androidx.constraintlayout.widget.ConstraintLayout binding_0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    binding_0.setTag(null);
    root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
