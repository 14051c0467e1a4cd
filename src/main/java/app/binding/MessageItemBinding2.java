/*
 * Binds a chat message row with ten id-mapped views under a ConstraintLayout root and passes them
 * all to MessageBaseBinding, which stores them under its own field names. The slot numbers come
 * from sViewsWithIds, but the constructor hands the views over in MessageBaseBinding's parameter
 * order, not in slot order. The binding has no variables, so once invalidateAll has set bit 0x1,
 * the only work executeBindings does is zero the mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.BubbleLayout;
import app.widget.MessageFooterView;
import app.widget.RoundImageView;

public final class MessageItemBinding2 extends MessageBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry only fixes a slot number; two of them use raw resource ids, and ll_content is
        // written through the fully qualified R class, the same class that is imported.
        sViewsWithIds.put(R.id.in_time, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(R.id.bubble, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.in_text, 6);
        sViewsWithIds.put(2131297717, 7);
        sViewsWithIds.put(2131296826, 8);
        sViewsWithIds.put(R.id.name_text, 9);
        sViewsWithIds.put(R.id.status_text, 10);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public MessageItemBinding2(DataBindingComponent component, View view) {
        // Size 11 is the root plus the ten listed slots.
        this(component, view, mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private MessageItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 6 is passed as the timeText parameter and slot 1 as the countText parameter, and
        // MessageBaseBinding then swaps them: its timeText and tvTime fields end up holding slot
        // 1, and its countText field holds slot 6.
        super(component, view,
                (BubbleLayout) bindings[4], //bubble
                (RoundImageView) bindings[2], //avatar_layout
                (RoundImageView) bindings[5], //iv_image
                (MessageFooterView) bindings[8],
                (LinearLayout) bindings[3], //ll_content
                (TextView) bindings[6], //in_text
                (TextView) bindings[9], //name_text
                (TextView) bindings[10], //status_text
                (TextView) bindings[1], //in_time
                (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets later lookups on that view reuse this instance.
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }





    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 makes hasPendingBindings return true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 0x1L;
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
