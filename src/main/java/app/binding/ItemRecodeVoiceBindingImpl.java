/*
 * Maps the recording dialog's inflated layout onto ImageTextItemBinding's three views and binds no
 * data. The public constructor collects the views by id into an array. The private constructor
 * casts them into the superclass fields and registers the binding on the root. After that, the
 * dirty-flag methods only record that a rebind is pending, and that rebind sets nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

/**
 * Binding of layout item_recode_voice (root tag layout/item_recode_voice_0): the hold-to-talk
 * recording dialog, as ImageTextItemBinding names its views.
 */
public final class ItemRecodeVoiceBindingImpl extends ImageTextItemBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // these indices start at 1.
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public long dirtyFlags = -1L;

    public ItemRecodeVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root plus the three ids. If an id is added above with index 4 or
        // more, this size has to be raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemRecodeVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1], // left_icon
                (ImageView) bindings[2], // right_icon
                (TextView) bindings[3]); // title_text
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
