/*
 * Binds a sixteen-slot layout that declares no variables. mapBindings walks the root and places
 * each view whose id is in sViewsWithIds at its slot. The private constructor then hands thirteen
 * of those views to the comment base class in the order that class's constructor expects, not in
 * slot order. The dirty flag is a long shared by invalidateAll, executeBindings and
 * hasPendingBindings under this object's lock; with nothing to bind, executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class CommentBinding extends CommentBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297582, 1);
        sViewsWithIds.put(2131297583, 2);
        sViewsWithIds.put(2131297623, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_report_explain, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 5);
        sViewsWithIds.put(2131296927, 6);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo1, 7);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo2, 8);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo3, 9);
        sViewsWithIds.put(2131297639, 10);
        sViewsWithIds.put(2131297638, 11);
        sViewsWithIds.put(2131297407, 12);
        sViewsWithIds.put(2131297405, 13);
        sViewsWithIds.put(2131297530, 14);
        sViewsWithIds.put(2131297371, 15);
    }

    public long mDirtyFlags = -1;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 16 leaves room for slots 0 to 15; slot 15 is the highest in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: the three photo views in slots 7 to 9 come
        // first, and tv_content, in slot 5, is the seventh argument.
        super(bindingComponent, root
                , (RoundImageView) bindings[7]
                , (RoundImageView) bindings[8]
                , (RoundImageView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // views without a field in the base binding are only type-checked
        LinearLayout layout = (LinearLayout) bindings[6];
        // Slots 4 and 6 are the only mapped slots not passed to the base.
        TextView textView4 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view as a keyed tag.
        root.setTag(2131296560, this);
        // Sets the flag to 1, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
