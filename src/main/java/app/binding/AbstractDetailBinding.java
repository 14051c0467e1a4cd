package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BadgeView;
import app.widget.RoundImageView;
import app.widget.TouchTrackingConstraintLayout;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    /**
     * Holds 31 view references in a fixed parameter order that subclasses must follow. item1,
     * item14 and item15 are plain ImageView, while item2 to item13 are RoundImageView. item17 is a
     * plain View, item18 a RecyclerView, item28 a BadgeView, and the rest up to item27 are
     * TextViews. Since the types repeat, a misordered argument of the same type still compiles but
     * binds the wrong view, so check the order against the casts in the subclass.
     */
    public AbstractDetailBinding(Object bindingComponent, View root, TouchTrackingConstraintLayout toolbar,
                                 ConstraintLayout group4, Flow viewGroup4, ImageView item1, RoundImageView item2,
                                 RoundImageView item3, RoundImageView item4, RoundImageView item5,
                                 RoundImageView item6, RoundImageView item7, RoundImageView item8,
                                 RoundImageView item9, RoundImageView item10, RoundImageView item11,
                                 RoundImageView item12, RoundImageView item13, ImageView item14,
                                 ImageView item15, TextView item16, View item17, RecyclerView item18,
                                 TextView item19, TextView item20, TextView item21, TextView item22,
                                 TextView item23, TextView item24, TextView item25, TextView item26,
                                 TextView item27, BadgeView item28) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.group4 = group4;
        this.viewGroup4 = viewGroup4;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.item11 = item11;
        this.item12 = item12;
        this.item13 = item13;
        this.item14 = item14;
        this.item15 = item15;
        this.item16 = item16;
        this.item17 = item17;
        this.item18 = item18;
        this.item19 = item19;
        this.item20 = item20;
        this.item21 = item21;
        this.item22 = item22;
        this.item23 = item23;
        this.item24 = item24;
        this.item25 = item25;
        this.item26 = item26;
        this.item27 = item27;
        this.item28 = item28;
    }

    public final ImageView item1;
    public final RoundImageView item2;
    public final RoundImageView item3;
    public final RoundImageView item4;
    public final RoundImageView item5;
    public final RoundImageView item6;
    public final RoundImageView item7;
    public final RoundImageView item8;
    public final RoundImageView item9;
    public final RoundImageView item10;
    public final RoundImageView item11;
    public final RoundImageView item12;
    public final RoundImageView item13;
    public final ImageView item14;
    public final ImageView item15;
    public final TextView item16;
    public final View item17;
    public final RecyclerView item18;
    public final TextView item19;
    public final TextView item20;
    public final TextView item21;
    public final TextView item22;
    public final TextView item23;
    public final TextView item24;
    public final TextView item25;
    public final TextView item26;
    public final TextView item27;
    public final TouchTrackingConstraintLayout toolbar;
    public final ConstraintLayout group4;
    public final Flow viewGroup4;
    public final BadgeView item28;

}
