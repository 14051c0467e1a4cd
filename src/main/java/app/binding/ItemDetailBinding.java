/*
 * Binds a detail screen whose header and footer swap visibility with an expanded flag and whose
 * many clickable views all report to one shared click listener. Views are located once through
 * mapBindings and handed to MainContentBinding, except the footer, which is kept here. Setters
 * record a dirty bit and request a rebind; executeBindings applies visibility when the expanded
 * bit or the full-rebind bit is set, and attaches the sixteen ClickHandler callbacks only on a
 * full rebind. Each callback passes its fixed id back to onClick, which forwards the click to
 * whatever listener is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.widget.BadgeView;
import app.widget.PagerNestedScrollLayout;
import app.widget.RoundImageView;
import app.widget.TouchTrackingConstraintLayout;
import app.widget.ExpandView;

public final class ItemDetailBinding extends MainContentBinding implements ClickHandler.ClickListener {
   /**
    * Maps layout view ids to slots 19 to 35 of the 36-entry bindings array; slots 0 to 18 come
    * from views tagged for binding in the layout.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();

   /**
    * Starts at -1 in the constructor, then invalidateAll resets it to 4; setters OR in 1 or 2, and
    * executeBindings reads and zeroes it under the object lock.
    */
   public long dirtyFlags;

   /**
    * Taken from slot 2, the one located view the superclass does not receive; its visibility is
    * always the opposite of the header's.
    */
   public final PagerNestedScrollLayout footerView;

   /**
    * Each ClickHandler pairs this binding with a fixed id from 1 to 16 and hands that id to
    * onClick; the number in each field name matches its id.
    */
   public final ClickHandler clickCallback2;

   public final ClickHandler clickCallback10;

   public final ClickHandler clickCallback6;

   public final ClickHandler clickCallback5;

   public final ClickHandler clickCallback13;

   public final ClickHandler clickCallback11;

   public final ClickHandler clickCallback7;

   public final ClickHandler clickCallback14;

   public final ClickHandler clickCallback12;

   public final ClickHandler clickCallback8;

   public final ClickHandler clickCallback15;

   public final ClickHandler clickCallback3;

   public final ClickHandler clickCallback1;

   public final ClickHandler clickCallback9;

   public final ClickHandler clickCallback4;

   public final ClickHandler clickCallback16;

   static {
      VIEW_IDS.put(2131297528, 19);
      VIEW_IDS.put(com.bs.chat.R.id.tv_sex, 20);
      VIEW_IDS.put(2131296854, 21);
      VIEW_IDS.put(com.bs.chat.R.id.vip_level_layout, 22);
      VIEW_IDS.put(2131297392, 23);
      VIEW_IDS.put(com.bs.chat.R.id.tv_content, 24);
      VIEW_IDS.put(2131296519, 25);
      VIEW_IDS.put(2131296720, 26);
      VIEW_IDS.put(2131296721, 27);
      VIEW_IDS.put(2131296392, 28);
      VIEW_IDS.put(com.bs.chat.R.id.iv_play_icon, 29);
      VIEW_IDS.put(2131297638, 30);
      VIEW_IDS.put(2131296824, 31);
      VIEW_IDS.put(2131296498, 32);
      VIEW_IDS.put(2131296393, 33);
      VIEW_IDS.put(com.youth.banner.R.id.line1, 34);
      VIEW_IDS.put(2131297112, 35);
   }

   public ItemDetailBinding(DataBindingComponent bindingComponent, View view) {
      // 36 slots cover indices 0 to 35, the highest slot listed in VIEW_IDS.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 36, null, VIEW_IDS));
   }

   private ItemDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The argument order must match MainContentBinding's constructor parameters, not slot order:
      // for example slot 32 comes first and slot 26 is the guideline.
      super(bindingComponent, view, (TouchTrackingConstraintLayout) bindings[32], (FrameLayout) bindings[0],
            (ExpandView) bindings[1], (Guideline) bindings[26], (ImageView) bindings[4],
            (RoundImageView) bindings[3], (RoundImageView) bindings[17], (RoundImageView) bindings[16],
            (RoundImageView) bindings[15], (RoundImageView) bindings[14], (RoundImageView) bindings[13],
            (RoundImageView) bindings[31], (RoundImageView) bindings[5], (RoundImageView) bindings[6],
            (RoundImageView) bindings[7], (RoundImageView) bindings[8], (RoundImageView) bindings[9],
            (RoundImageView) bindings[10], (ImageView) bindings[29], (ImageView) bindings[21],
            (View) bindings[34], (RecyclerView) bindings[35], (TextView) bindings[11],
            (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[18],
            (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[30],
            (BadgeView) bindings[22]);
      // Set to all ones before the views are touched; invalidateAll at the end overwrites it with
      // 4.
      this.dirtyFlags = -1L;
      // Clears the binding tags mapBindings read to locate these views, as is done for the footer
      // below.
      this.containerLayout.setTag((Object)null);
      this.headerView.setTag((Object)null);
      this.logoImage.setTag((Object)null);
      this.tabOne.setTag((Object)null);
      this.tabTwo.setTag((Object)null);
      this.tabThree.setTag((Object)null);
      this.tabFour.setTag((Object)null);
      this.tabFive.setTag((Object)null);
      this.tabSix.setTag((Object)null);
      this.tabEight.setTag((Object)null);
      this.tabNine.setTag((Object)null);
      this.tabTen.setTag((Object)null);
      this.tabEleven.setTag((Object)null);
      this.tabTwelve.setTag((Object)null);
      this.tabThirteen.setTag((Object)null);
      this.footerView = (PagerNestedScrollLayout)bindings[2];
      this.footerView.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      this.captionText.setTag((Object)null);
      // Stores this binding on the root view under the tag key shared with the other bindings in
      // this package.
      view.setTag(2131296560, this);
      // The callbacks are created before invalidateAll so that the first rebind attaches non-null
      // handlers.
      this.clickCallback2 = new ClickHandler(this, 2);
      this.clickCallback10 = new ClickHandler(this, 10);
      this.clickCallback6 = new ClickHandler(this, 6);
      this.clickCallback5 = new ClickHandler(this, 5);
      this.clickCallback13 = new ClickHandler(this, 13);
      this.clickCallback11 = new ClickHandler(this, 11);
      this.clickCallback7 = new ClickHandler(this, 7);
      this.clickCallback14 = new ClickHandler(this, 14);
      this.clickCallback12 = new ClickHandler(this, 12);
      this.clickCallback8 = new ClickHandler(this, 8);
      this.clickCallback15 = new ClickHandler(this, 15);
      this.clickCallback3 = new ClickHandler(this, 3);
      this.clickCallback1 = new ClickHandler(this, 1);
      this.clickCallback9 = new ClickHandler(this, 9);
      this.clickCallback4 = new ClickHandler(this, 4);
      this.clickCallback16 = new ClickHandler(this, 16);
      // Schedules the first full rebind, which both sets visibility and attaches every click
      // callback.
      this.invalidateAll();
   }

   @Override
   public final void setClickListener(View.OnClickListener clickListener) {
      // A new listener takes effect on the next click without any rebind, because every callback
      // reads this field when it fires; bit 2 is not tested in executeBindings.
      this.clickListener = clickListener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void setExpanded(boolean expanded) {
      // Bit 1 makes the next executeBindings reapply header and footer visibility.
      this.expanded = expanded;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   // Every callback id forwards the click to the shared listener.
   @Override
   public final void onClick(int callbackId, View view) {
      // A null listener drops the click, and ids outside 1 to 16 fall to the default case and are
      // ignored. The clicked View is passed through unchanged, so a listener tells sources apart
      // by view, not by callback id.
      switch(callbackId) {
         case 1:
            // Each case copies the field into a local before testing it, so a concurrent
            // setClickListener(null) cannot clear it between the check and the call.
            View.OnClickListener listener = this.clickListener;
            boolean listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 2:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 3:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 4:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 5:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 6:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 7:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 8:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 9:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 10:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 11:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 12:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 13:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 14:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 15:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         case 16:
            listener = this.clickListener;
            listenerSet = false;
            if (listener != null) {
               listenerSet = true;
            }

            if (listenerSet) {
               listener.onClick(view);
            }
            break;
         default:
            break;
      }

   }

   // Dirty bits: 1 = expanded changed, 2 = click listener changed, 4 = full rebind.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean expanded = this.expanded;
      int headerVisibility = 0;
      int footerVisibility;
      // Mask 5 is bit 1 (expanded changed) or bit 4 (full rebind), so a full rebind also applies
      // visibility.
      if ((dirtyFlags & 5L) != 0L) {
         if ((dirtyFlags & 5L) != 0L) {
            long extraFlags;
            if (expanded) {
               dirtyFlags |= 16L;
               extraFlags = 64L;
            } else {
               dirtyFlags |= 8L;
               extraFlags = 32L;
            }

            dirtyFlags |= extraFlags;
         }

         // View.GONE is 8 and View.VISIBLE is 0: expanded true gives header 8 and footer 0; false
         // gives header 0 (its initial value) and footer 8.
         if (expanded) {
            footerVisibility = 0;
         } else {
            footerVisibility = 8;
         }

         if (expanded) {
            headerVisibility = 8;
         }
      } else {
         footerVisibility = 0;
      }

      if ((dirtyFlags & 5L) != 0L) {
         this.headerView.setVisibility(headerVisibility);
         // Both views are set together, so after the rebind exactly one of header and footer is
         // shown.
         this.footerView.setVisibility(footerVisibility);
      }

      // Listeners are attached only on a full rebind, once per invalidateAll; setClickListener
      // alone does not reach this block.
      if ((dirtyFlags & 4L) != 0L) {
         // Callback ids do not follow view order (tabTwo gets 15, tabThree 14, down to tabSix with
         // 11), and callbacks 1, 3, 4, 5, 9 and 12 are each attached to two views, so giving one
         // of those ids its own branch in onClick changes both views' behaviour.
         this.logoImage.setOnClickListener(this.clickCallback2);
         this.tabOne.setOnClickListener(this.clickCallback1);
         this.tabTwo.setOnClickListener(this.clickCallback15);
         this.tabThree.setOnClickListener(this.clickCallback14);
         this.tabFour.setOnClickListener(this.clickCallback13);
         this.tabFive.setOnClickListener(this.clickCallback12);
         this.tabSix.setOnClickListener(this.clickCallback11);
         this.tabEight.setOnClickListener(this.clickCallback3);
         this.tabNine.setOnClickListener(this.clickCallback4);
         this.tabTen.setOnClickListener(this.clickCallback5);
         this.tabEleven.setOnClickListener(this.clickCallback6);
         this.tabTwelve.setOnClickListener(this.clickCallback7);
         this.tabThirteen.setOnClickListener(this.clickCallback8);
         this.titleText.setOnClickListener(this.clickCallback9);
         this.descriptionText.setOnClickListener(this.clickCallback10);
         this.captionText.setOnClickListener(this.clickCallback16);
         // MainContentBinding gives the fields above the names ProfileBinder2 reads, so six clickable views
         // (avatar, first three photos, fourth liker, comment button) are only reached under these names.
         this.avatarImage.setOnClickListener(this.clickCallback1);
         this.iconA.setOnClickListener(this.clickCallback3);
         this.iconB.setOnClickListener(this.clickCallback4);
         this.iconC.setOnClickListener(this.clickCallback5);
         this.tabSeven.setOnClickListener(this.clickCallback12);
         this.statusText.setOnClickListener(this.clickCallback9);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs, so pending bits 1 and 2 are dropped; bit 4 still covers
         // visibility through mask 5, and the listener is read at click time.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind from here.
        return false;
    }
}
