/*
 * Maps the chat user card's inflated layout onto ChatUserCardBinding's eleven views and binds no
 * data. The public constructor gathers the views by id into an array. The private constructor
 * casts each slot to its view type, tags the root with this binding and schedules a first rebind.
 * The remaining methods only track a dirty flag, since setVariable accepts no variable and no
 * field is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.chat.R;

/**
 * Binding of layout user_info_layout (root tag layout/user_info_layout_0): the other user's card at
 * the top of a chat, as ChatUserCardBinding names its views.
 */
public final class UserInfoLayoutBindingImpl extends ChatUserCardBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 holds
        // the root, so these ids run from 1 to 11.
        sViewsWithIds.put(R.id.iv_real_person, 1);
        sViewsWithIds.put(R.id.iv_real_name, 2);
        sViewsWithIds.put(R.id.iv_online, 3);
        sViewsWithIds.put(R.id.ll_tags, 4);
        sViewsWithIds.put(R.id.tv_height, 5);
        sViewsWithIds.put(R.id.tv_profession, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.tv_signature_label, 8);
        sViewsWithIds.put(R.id.tv_signature, 9);
        sViewsWithIds.put(R.id.tv_album, 10);
        sViewsWithIds.put(R.id.rv_album, 11);
    }

    public long dirtyFlags = -1L;

    public UserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots: the root plus eleven ids. A new id given index 12 would need
        // this size raised to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private UserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException. ll_tags is cast to plain View, so any container type works there.
        super(bindingComponent, root,
                (ImageView) bindings[1], // iv_real_person
                (ImageView) bindings[2], // iv_real_name
                (ImageView) bindings[3], // iv_online
                (View) bindings[4], // ll_tags
                (TextView) bindings[5], // tv_height
                (TextView) bindings[6], // tv_profession
                (TextView) bindings[7], // tv_age
                (TextView) bindings[8], // tv_signature_label
                (TextView) bindings[9], // tv_signature
                (TextView) bindings[10], // tv_album
                (RecyclerView) bindings[11]); // rv_album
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
