/*
 * Abstract holder for a row's avatar image and name label, set once by a subclass constructor; the
 * zero passed up means no observable fields are watched.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  public AvatarRowBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
