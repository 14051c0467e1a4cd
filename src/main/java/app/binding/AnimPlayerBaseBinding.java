/*
 * Holds the AnimView, the SVGA view and the network image of animation layouts as final fields
 * that a subclass constructor sets once. The 0 passed up means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public abstract class AnimPlayerBaseBinding extends ViewDataBinding {

  public final AnimView animPlayer;

  public final SVGAImageView svgaView;

  public final NetworkImageView contentIcon;

  public AnimPlayerBaseBinding(Object bindingComponent,
      View root, AnimView animPlayer, SVGAImageView svgaView,
      NetworkImageView contentIcon) {
    super(bindingComponent, root, 0);
    this.animPlayer = animPlayer;
    this.svgaView = svgaView;
    this.contentIcon = contentIcon;
  }
}
