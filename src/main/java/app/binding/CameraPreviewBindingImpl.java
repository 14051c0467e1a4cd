/*
 * Binds a layout holding a NISCameraPreview, an ImageView, two TextViews and three ViewStubs to
 * the CameraBinding fields. The public constructor has mapBindings fill an eight-slot array from
 * the view tree. The private constructor casts each slot into the superclass constructor and wraps
 * the stubs in ViewStubProxy objects. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it and then runs the bindings of whichever stubs have been inflated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.netease.nis.alivedetected.NISCameraPreview;

public final class CameraPreviewBindingImpl extends CameraBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not in this table, so its
     * seven entries plus the root make the eight slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297261, 1);
        sViewsWithIds.put(2131297639, 2);
        sViewsWithIds.put(2131296682, 3);
        sViewsWithIds.put(2131297624, 4);
        sViewsWithIds.put(2131297736, 5);
        sViewsWithIds.put(2131297737, 6);
        sViewsWithIds.put(2131297738, 7);
    }

    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 1; any
     * non-zero value means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public CameraPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CameraPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (NISCameraPreview) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[7])
        );
        Object[] views = bindings;
        ((ConstraintLayout) views[0]).setTag(null);
        // Registers this binding as the containing binding of each stub proxy, which the proxy
        // uses once its stub is inflated.
        firstIndicator.setContainingBinding(this);
        secondIndicator.setContainingBinding(this);
        thirdIndicator.setContainingBinding(this);
        // Stores this binding on the root view under a keyed tag, so the binding can later be
        // looked up from the view.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and
        // executeBindings when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // run the bindings of the inflated stubs
        ViewDataBinding firstBinding = firstIndicator.getBinding();
        // A stub that has not been inflated has no binding, so getBinding returns null and that
        // stub is skipped.
        if (firstBinding != null) {
            executeBindingsOn(firstBinding);
        }
        ViewDataBinding secondBinding = secondIndicator.getBinding();
        if (secondBinding != null) {
            executeBindingsOn(secondBinding);
        }
        ViewDataBinding thirdBinding = thirdIndicator.getBinding();
        if (thirdBinding != null) {
            executeBindingsOn(thirdBinding);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
