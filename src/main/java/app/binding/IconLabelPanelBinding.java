/*
 * Binds a layout with several root views, passing the first root, the image in slot 1 and the text
 * in slot 0 to IconLabelBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class IconLabelPanelBinding extends IconLabelBinding {
  /**
   * Non-zero at start, so work is pending until the first executeBindings.
   */
  public long dirtyFlags = -1;

  public IconLabelPanelBinding(DataBindingComponent bindingComponent, View[] root) {
    // No id table is given, so the two slots are filled only from the views' own binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private IconLabelPanelBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], (ImageView) bindings[1]
        , (TextView) bindings[0]
        );
    // Clears the plain tags mapBindings read, so the views no longer carry them.
    this.iconView.setTag(null);
    this.titleText.setTag(null);
    // tag every root view so the binding can be found from it
    for (View view : root) {
      view.setTag(2131296560, this);
    }
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
