package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class SingleLinkBinding extends CardBinding3 {

  public long mDirtyFlags = -1L;

  public SingleLinkBinding(androidx.databinding.c _bindingComponent, View _root) {
    // Collects a single slot with no id map and passes slot 0, the outer view, as iconView. The
    // array is not kept.
    super(_bindingComponent, _root
        , (RoundImageView) ViewDataBinding.z(_root, 1, null)[0]
        );
    this.iconView.setTag(null);
    _root.setTag(2131296560, this);
    // Runs after iconView is set.
    x();
  }

  @Override
  public final void x() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    B();
  }

  @Override
  public final boolean w() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void u() {
    synchronized(this) {
        // Only clears the flags.
        mDirtyFlags = 0;
    }
  }
}
