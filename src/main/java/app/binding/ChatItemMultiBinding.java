package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ChatItemMultiBinding extends ImageTextBinding {

    public long mDirtyFlags = -1;
    /**
     * roots must hold at least one view, because roots[0] becomes the superclass root.
     */
    public ChatItemMultiBinding(androidx.databinding.c bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.A(roots));
    }

    // Receives the views mapped from all root views before the superclass is set up.
    private ChatItemMultiBinding(androidx.databinding.c bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (ImageView) bindings[0], (TextView) bindings[1]);
        imageView.setTag(null);
        textView.setTag(null);
        // Every root stores this binding under the same key, so a lookup from any root finds this
        // one instance.
        for(View root : roots) { root.setTag(2131296560, this); }
        x();
    }

    @Override
    public final void u() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean w() {
        // Reports pending work while any dirty bit is set; u() clears all of them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void x() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }
}
