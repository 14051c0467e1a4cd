package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPagerBindingImpl2 extends TabPagerBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 1 is the ViewPager2, 2 the RadioGroup and 3 an ImageView.
        sViewsWithIds.put(2131297722, 1);
        sViewsWithIds.put(2131296584, 2);
        sViewsWithIds.put(2131296790, 3);
    }

    public TabPagerBindingImpl2(androidx.databinding.c bindingComponent, View root) {
        // 4 is the highest slot (3) plus one.
        Object[] bindings = ViewDataBinding.z(root, 4, sViewsWithIds);
        RadioGroup tabGroup = (RadioGroup) bindings[2];
        ImageView rightImage = (ImageView) bindings[3];
        // The base takes the RadioGroup first, so slot 2 precedes slot 1.
        super(bindingComponent, root, tabGroup, (ViewPager2) bindings[1]);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            // This is the only dirty bit. u() resets it and updates no view.
            dirtyFlags = 1;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
