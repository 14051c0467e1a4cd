package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the back icon, tab indicator and pager of a tabbed screen. All are final and filled by
 * argument position from the subclass.
 */
public abstract class TabBaseBinding extends ViewDataBinding {

    public final ImageView backIcon;

    public final MagicIndicator indicator;

    public final ViewPager pager;

    public final MagicIndicator magicIndicator;
    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param backIcon the view
     * @param indicator the view
     * @param pager the view
     */
    public TabBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull ImageView backIcon,
                                    @NonNull MagicIndicator indicator,
                                    @NonNull ViewPager pager) {
        super(dataBindingComponent, rootView, 0);
        this.backIcon = backIcon;
        this.indicator = indicator;
        this.pager = pager;
        this.magicIndicator = indicator;
    }
}
