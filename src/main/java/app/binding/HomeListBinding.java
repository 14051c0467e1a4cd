/*
 * Binds a list screen, passing eleven views to MainListBinding and routing clicks on three of its
 * text views through one shared listener. Each of three ClickHandlers carries its own source id
 * (1, 2 or 3) and calls back into onClick, which forwards the click to the listener currently held
 * in the onClick field. invalidateAll sets bit 0x2, and executeBindings attaches the handlers only
 * when that bit is set, so they are hooked up once after construction. setOnClick marks bit 0x1
 * and notifies observers, but nothing has to be reattached, because the handlers look up the
 * listener on every click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.chat.R;

import app.callback.ClickHandler;

public final class HomeListBinding extends MainListBinding implements ClickHandler.ClickListener {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each pair maps a raw resource id to a slot from 4 to 12; slots 1 to 3 are not listed
        // because mapBindings finds those views by binding tag.
        sViewsWithIds.put(2131297420, 4);
        sViewsWithIds.put(2131297418, 5);
        sViewsWithIds.put(2131296525, 6);
        sViewsWithIds.put(2131297612, 7);
        sViewsWithIds.put(2131297063, 8);
        sViewsWithIds.put(2131297081, 9);
        sViewsWithIds.put(2131296509, 10);
        sViewsWithIds.put(2131296718, 11);
        sViewsWithIds.put(2131296539, 12);
    }

    /**
     * Each handler has its own source id so onClick can tell which view fired: executeBindings
     * gives 1 to emptyText, 2 to hintText and 3 to footerText.
     */
    public final ClickHandler clickHandler2;

    public final ClickHandler clickHandler3;

    public final ClickHandler clickHandler1;

    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public HomeListBinding(DataBindingComponent component, View view) {
        // Size 13 covers the root at slot 0, the three tag-found views at slots 1 to 3 and the
        // nine id-mapped views at slots 4 to 12.
        this(component, view, mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private HomeListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the parameter order of MainListBinding, not slot order, so any change
        // to the layout's ids must keep each slot at its parameter position.
        super(component, view,
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[6],
                (RecyclerView) bindings[12],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // the guideline has no field; the cast only checks its type
        Guideline guideline = (Guideline) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing these three tags removes the binding markers that mapBindings used to find
        // them.
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The handlers are created after the super call because each one needs this as its
        // callback target.
        this.clickHandler2 = new ClickHandler(this, 2);
        this.clickHandler3 = new ClickHandler(this, 3);
        this.clickHandler1 = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public final void setOnClick(@Nullable View.OnClickListener listener) {
        // The listener is stored before the flag is set and observers are notified, so anyone
        // reacting to notifyChange already sees the new value.
        this.onClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }


    
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean state = false;
        // All three source ids behave the same way: a null listener turns the click into a no-op,
        // and otherwise the clicked view is passed on unchanged.
        switch(sourceId) {
            case 1: {
                View.OnClickListener listener = this.onClick;
                state = (listener != null);
                if (state) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = this.onClick;
                state = (listener != null);
                if (state) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = this.onClick;
                state = (listener != null);
                if (state) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners; a pass started by setOnClick alone carries only bit
        // 0x1 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emptyText.setOnClickListener(this.clickHandler1);
            this.hintText.setOnClickListener(this.clickHandler2);
            this.footerText.setOnClickListener(this.clickHandler3);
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
            // Assigning instead of OR-ing drops a pending 0x1 from setOnClick, which is harmless
            // because onClick reads the field directly at click time.
            dirtyFlags = 0x2L;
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
