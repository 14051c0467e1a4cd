/*
 * Abstract binding that holds the views of a detail screen as public final fields: a
 * touch-tracking header bar, a ConstraintLayout container with a Flow helper, an avatar ImageView,
 * twelve RoundImageViews, two more ImageViews, ten TextViews, a divider View, a RecyclerView and a
 * BadgeView. The constructor copies each argument into one field, so the fields hold exactly the
 * views a subclass passes, matched by parameter position.
 */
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
     * Parameter position, not field name, decides where a view lands: item8 goes to ivPhoto1
     * between tagRow6 and tagRow8, item19 goes to textView2 and item20 to textView1, item16 to
     * textView5, item27 to titleView and item28 to footer. A subclass passing views in another
     * order assigns them to the wrong fields, and since all are final they cannot be reassigned
     * later.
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
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.headerBar = toolbar;
        this.container = group4;
        this.flowPanel = viewGroup4;
        this.avatarView = item1;
        this.tagRow1 = item2;
        this.tagRow2 = item3;
        this.tagRow3 = item4;
        this.tagRow4 = item5;
        this.tagRow5 = item6;
        this.tagRow6 = item7;
        this.ivPhoto1 = item8;
        this.tagRow8 = item9;
        this.tagRow9 = item10;
        this.tagRow10 = item11;
        this.tagRow11 = item12;
        this.tagRow12 = item13;
        this.imageView1 = item14;
        this.imageView2 = item15;
        this.textView5 = item16;
        this.divider = item17;
        this.recyclerView = item18;
        this.textView2 = item19;
        this.textView1 = item20;
        this.textView3 = item21;
        this.textView4 = item22;
        this.textView9 = item23;
        this.textView6 = item24;
        this.tvNickname = item25;
        this.textView8 = item26;
        this.titleView = item27;
        this.footer = item28;
    }

    /**
     * Every field is set once in the constructor and none is checked for null, so a field holds
     * null if a subclass passes null for it.
     */
    public final ImageView avatarView;
    public final RoundImageView tagRow1;
    public final RoundImageView tagRow2;
    public final RoundImageView tagRow3;
    public final RoundImageView tagRow4;
    public final RoundImageView tagRow5;
    public final RoundImageView tagRow6;
    public final RoundImageView ivPhoto1;
    public final RoundImageView tagRow8;
    public final RoundImageView tagRow9;
    public final RoundImageView tagRow10;
    public final RoundImageView tagRow11;
    public final RoundImageView tagRow12;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final View divider;
    public final RecyclerView recyclerView;
    public final TextView textView2;
    public final TextView titleView;
    public final TextView textView5;
    public final TextView textView4;
    public final TextView textView3;
    public final TextView textView6;
    public final TextView tvNickname;
    public final TextView textView8;
    public final TextView textView9;
    public final TouchTrackingConstraintLayout headerBar;
    public final ConstraintLayout container;
    public final Flow flowPanel;
    public final BadgeView footer;

}
