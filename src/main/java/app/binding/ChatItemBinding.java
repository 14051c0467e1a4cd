/*
 * Binds a chat screen layout to ProfileDetailBinding2's view fields, with no data variables. The
 * public constructor has mapBindings walk the root and fill a 28-slot array, putting each view
 * whose id is in VIEW_IDS at its paired index. The private constructor casts those slots into the
 * superclass. After that, the dirty-flag methods only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.map.NestedScrollContainer;
import app.widget.LoadMoreRecyclerView;
import app.widget.PressStateButton;
import app.widget.RoundImageView;

public final class ChatItemBinding extends ProfileDetailBinding2 {
    /**
     * Each entry pairs a layout id with an array index from 1 to 27; the pairing, not the order of
     * these puts, decides which slot a view fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296492, 1);
        VIEW_IDS.put(2131296781, 2);
        VIEW_IDS.put(2131297641, 3);
        VIEW_IDS.put(2131296760, 4);
        VIEW_IDS.put(com.bs.chat.R.id.iv_other_head, 5);
        VIEW_IDS.put(com.bs.chat.R.id.tv_intimacy, 6);
        VIEW_IDS.put(com.bs.chat.R.id.iv_self_head, 7);
        VIEW_IDS.put(com.bs.chat.R.id.iv_more, 8);
        VIEW_IDS.put(2131296657, 9);
        VIEW_IDS.put(2131297675, 10);
        VIEW_IDS.put(2131296791, 11);
        VIEW_IDS.put(2131296749, 12);
        VIEW_IDS.put(2131297081, 13);
        VIEW_IDS.put(2131296500, 14);
        VIEW_IDS.put(2131296887, 15);
        VIEW_IDS.put(2131296620, 16);
        VIEW_IDS.put(2131297072, 17);
        VIEW_IDS.put(2131297598, 18);
        VIEW_IDS.put(2131296662, 19);
        VIEW_IDS.put(com.bs.chat.R.id.iv_image, 20);
        VIEW_IDS.put(com.bs.chat.R.id.iv_frequent_phrases, 21);
        VIEW_IDS.put(com.bs.chat.R.id.iv_voice_call, 22);
        VIEW_IDS.put(com.bs.chat.R.id.iv_video_call, 23);
        VIEW_IDS.put(com.bs.chat.R.id.iv_gift, 24);
        VIEW_IDS.put(2131297602, 25);
        VIEW_IDS.put(com.bs.chat.R.id.cl_content, 26);
        VIEW_IDS.put(com.bs.chat.R.id.tv_service, 27);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 sizes the array for indices 0 through 27, and the null says there are no included
        // layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, VIEW_IDS));
    }

    private ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast must match the view the layout has at that slot, or construction throws
        // ClassCastException. Slot 15 fills two ImageView parameters, and slot 13 fills both the
        // LoadMoreRecyclerView and the plain RecyclerView parameter, so each pair is one view
        // object.
        super(bindingComponent, root, (ConstraintLayout) views[14],
                (ConstraintLayout) views[0],
                (EditText) views[16],
                (FrameLayout) views[9],
                (NestedScrollContainer) views[12],
                (Group) views[4],
                (ImageView) views[21],
                (ImageView) views[24],
                (ImageView) views[20],
                (RoundImageView) views[5],
                (RoundImageView) views[7],
                (ImageView) views[23],
                (ImageView) views[22],
                (ImageView) views[15],
                (PressStateButton) views[17],
                (LoadMoreRecyclerView) views[13],
                (TextView) views[6],
                (TextView) views[25],
                (TextView) views[3],
                (TextView) views[10], (View) views[26], (ImageView) views[15], (TextView) views[27], (androidx.recyclerview.widget.RecyclerView) views[13]);
        bottomLayout.setTag(null);
        // Stores this binding as a tag on the root view under a fixed key.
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
            // This layout binds no expressions, so clearing the flags is the whole bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false means no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
