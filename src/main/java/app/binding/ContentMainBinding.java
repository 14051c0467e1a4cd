/*
 * Holds direct references to the views of one screen layout (three constraint sections, two
 * dividers, three images, five menu items, seven labels and an overlay) so callers reach them as
 * fields without lookups. Subclasses supply the views through the constructor, and each reference
 * stays fixed for the binding's lifetime. Five of the views are also exposed under a second field
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.MenuItemView;
import app.widget.RoundImageView;

public abstract class ContentMainBinding extends ViewDataBinding {
   public final ConstraintLayout headerLayout;

   public final ConstraintLayout bodyLayout;

   public final ConstraintLayout footerLayout;

   public final View dividerTop;

   public final View dividerBottom;

   public final RoundImageView leftItem;

   public final ImageView thumbnailView;

   public final RoundImageView rightItem;

   public final MenuItemView menuItem1;

   public final MenuItemView menuItem2;

   public final MenuItemView menuItem3;

   public final MenuItemView menuItem4;

   public final MenuItemView menuItem5;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final TextView labelFour;

   public final TextView labelFive;

   public final TextView labelSix;

   public final TextView labelSeven;

   public final View overlayView;

   /**
    * The five fields from here down hold no views of their own: the constructor fills each with a
    * view already held by another field (this one with rightItem), so both names reach the same
    * object.
    */
   public final RoundImageView imageView2;
   public final RoundImageView foldAvatar;
   public final ConstraintLayout clTopLayout;
   public final ConstraintLayout clMenu;
   public final ConstraintLayout clMenu1;
   public ContentMainBinding(Object bindingComponent, View view, ConstraintLayout headerLayout,
         ConstraintLayout bodyLayout, ConstraintLayout footerLayout, View dividerTop, View dividerBottom,
         RoundImageView leftItem, ImageView thumbnailView, RoundImageView rightItem, MenuItemView menuItem1,
         MenuItemView menuItem2, MenuItemView menuItem3, MenuItemView menuItem4, MenuItemView menuItem5, TextView labelOne, TextView
         labelTwo,TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
         TextView labelSeven, View overlayView) {
      // Zero tells the data binding base class that this layout observes no local fields, so no
      // change listeners are registered.
      super(bindingComponent, view, 0);
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.footerLayout = footerLayout;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.leftItem = leftItem;
      this.thumbnailView = thumbnailView;
      this.rightItem = rightItem;
      this.menuItem1 = menuItem1;
      this.menuItem2 = menuItem2;
      this.menuItem3 = menuItem3;
      this.menuItem4 = menuItem4;
      this.menuItem5 = menuItem5;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
      this.labelSeven = labelSeven;
      this.overlayView = overlayView;
       // Each alias is copied from the same parameter as its original, so either name can be used,
       // and a change made to the view through one name shows through the other.
       this.imageView2 = rightItem;
       this.foldAvatar = leftItem;
       this.clTopLayout = headerLayout;
       this.clMenu = bodyLayout;
       this.clMenu1 = footerLayout;
   }


}
