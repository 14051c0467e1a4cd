/*
 * Binds a scrolling profile layout to ContentMainBinding's view fields, with no data variables.
 * mapBindings fills 46 slots using the 45 id mappings, and the private constructor casts 21 of
 * those slots into the superclass. The dirty-flag methods then only track whether a rebind is
 * pending, since executeBindings sets nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.MenuItemView;
import app.widget.RoundImageView;

public final class ProfileBinding2 extends ContentMainBinding {
    /**
     * Each entry pairs a layout id with an array index; the pairing, not the order of these puts,
     * decides where a view lands.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296920, 1);
        VIEW_IDS.put(2131296528, 2);
        VIEW_IDS.put(2131296810, 3);
        VIEW_IDS.put(com.bs.chat.R.id.tv_name, 4);
        VIEW_IDS.put(com.bs.chat.R.id.vip_level_layout, 5);
        VIEW_IDS.put(2131296896, 6);
        VIEW_IDS.put(2131296397, 7);
        VIEW_IDS.put(2131297653, 8);
        VIEW_IDS.put(2131297574, 9);
        VIEW_IDS.put(2131296856, 10);
        VIEW_IDS.put(2131296798, 11);
        VIEW_IDS.put(2131297464, 12);
        VIEW_IDS.put(2131296720, 13);
        VIEW_IDS.put(2131297463, 14);
        VIEW_IDS.put(2131297465, 15);
        VIEW_IDS.put(2131296721, 16);
        VIEW_IDS.put(2131297454, 17);
        VIEW_IDS.put(2131297455, 18);
        VIEW_IDS.put(2131297066, 19);
        VIEW_IDS.put(2131297067, 20);
        VIEW_IDS.put(2131297665, 21);
        VIEW_IDS.put(2131297698, 22);
        VIEW_IDS.put(2131297536, 23);
        VIEW_IDS.put(2131297588, 24);
        VIEW_IDS.put(2131296511, 25);
        VIEW_IDS.put(2131296501, 26);
        VIEW_IDS.put(2131297439, 27);
        VIEW_IDS.put(2131297438, 28);
        VIEW_IDS.put(2131296684, 29);
        VIEW_IDS.put(2131296497, 30);
        VIEW_IDS.put(2131297418, 31);
        VIEW_IDS.put(2131297419, 32);
        VIEW_IDS.put(2131296512, 33);
        VIEW_IDS.put(2131297497, 34);
        VIEW_IDS.put(2131297632, 35);
        VIEW_IDS.put(2131297549, 36);
        VIEW_IDS.put(2131297378, 37);
        VIEW_IDS.put(2131297646, 38);
        VIEW_IDS.put(2131296513, 39);
        VIEW_IDS.put(2131297513, 40);
        VIEW_IDS.put(2131297666, 41);
        VIEW_IDS.put(2131297395, 42);
        VIEW_IDS.put(2131297579, 43);
        VIEW_IDS.put(2131297457, 44);
        VIEW_IDS.put(2131297604, 45);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 46 holds indices 0 through 45, the largest index in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, VIEW_IDS));
    }

    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order, so slots 33 and 39 come
        // first and slot 2 third. Moving a view means updating both its VIEW_IDS entry and its
        // place here, and a cast to a type the layout view does not have throws ClassCastException
        // at construction.
        super(bindingComponent, root, (ConstraintLayout) views[33],
                (ConstraintLayout) views[39],
                (ConstraintLayout) views[2],
                (View) views[13],
                (View) views[16],
                (RoundImageView) views[3],
                (ImageView) views[10],
                (RoundImageView) views[20],
                (MenuItemView) views[31],
                (MenuItemView) views[27],
                (MenuItemView) views[17],
                (MenuItemView) views[14],
                (MenuItemView) views[12],
                (TextView) views[4],
                (TextView) views[23],
                (TextView) views[9],
                (TextView) views[24],
                (TextView) views[8],
                (TextView) views[21],
                (TextView) views[41],
                (View) views[22]);
        ((ScrollView) views[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound to data, so clearing the flags completes the bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false signals that this binding handles no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
