/*
 * Binds a nineteen-slot report layout whose root is a ScrollView and which declares no variables.
 * The private constructor passes two EditTexts, a RecyclerView and nine TextViews to the report
 * base class, and only casts the six remaining mapped views. The dirty flag is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, all under this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ReportBinding2 extends ReportBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297584, 1);
        sViewsWithIds.put(2131296672, 2);
        sViewsWithIds.put(com.bs.chat.R.id.tv_advertising, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_eroticism, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_politically_sensitive, 5);
        sViewsWithIds.put(com.bs.chat.R.id.tv_cheat, 6);
        sViewsWithIds.put(com.bs.chat.R.id.tv_ensnare, 7);
        sViewsWithIds.put(com.bs.chat.R.id.tv_impersonate_official, 8);
        sViewsWithIds.put(com.bs.chat.R.id.tv_personal_abuse, 9);
        sViewsWithIds.put(com.bs.chat.R.id.tv_other_problem, 10);
        sViewsWithIds.put(com.bs.chat.R.id.tv_reprotsuggest, 11);
        sViewsWithIds.put(2131297435, 12);
        sViewsWithIds.put(2131296620, 13);
        sViewsWithIds.put(2131297637, 14);
        sViewsWithIds.put(2131297081, 15);
        sViewsWithIds.put(2131297424, 16);
        sViewsWithIds.put(2131296626, 17);
        sViewsWithIds.put(2131296437, 18);
    }

    public long mDirtyFlags = -1;

    public ReportBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 19 holds the root in slot 0 and the highest mapped slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight text views in slots 3 to 10 reach the base in the order 3, 6, 7, 4, 8, 10, 9,
        // 5, so the base's parameter order, not slot order, decides which field each one fills;
        // slot 14 follows them.
        super(bindingComponent, root
                , (EditText) bindings[13]
                , (EditText) bindings[17]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
        );
        // views without a field in the base binding are only type-checked
        Button button = (Button) bindings[18];
        // The Button in slot 18, the Flow in slot 2 and the text views in slots 1, 11, 12 and 16
        // must match these types, or construction fails with ClassCastException.
        Flow flow = (Flow) bindings[2];
        TextView textView16 = (TextView) bindings[16];
        TextView textView12 = (TextView) bindings[12];
        TextView textView1 = (TextView) bindings[1];
        TextView textView11 = (TextView) bindings[11];
        ((ScrollView) bindings[0]).setTag(null);
        // Ties this binding to the root view through a keyed tag.
        root.setTag(2131296560, this);
        // Leaves the flag at 1, so a rebind is pending after construction.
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
        // Every variable id is refused; the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
