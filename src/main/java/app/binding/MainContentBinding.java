package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BadgeView;
import app.widget.ExpandView;
import app.widget.RoundImageView;
import app.widget.TouchTrackingConstraintLayout;

/**
 * All views are final and set once. clickListener and expanded are the only mutable fields, and
 * their setters are left to subclasses.
 */
public abstract class MainContentBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final BadgeView bottomBar;
    public final TextView captionText;
    public View.OnClickListener clickListener;
    public final FrameLayout containerLayout;
    public final RecyclerView contentList;
    public final TextView dateText;
    public final TextView descriptionText;
    public final ImageView closeImage;
    public boolean expanded;
    public final ExpandView headerView;
    public final Guideline guideline;
    public final ImageView logoImage;
    public final View overlayView;
    public final RoundImageView tabEight;
    public final RoundImageView tabEleven;
    public final RoundImageView tabFive;
    public final RoundImageView tabFour;
    public final RoundImageView tabNine;
    public final RoundImageView tabOne;
    public final RoundImageView tabSeven;
    public final RoundImageView tabSix;
    public final RoundImageView tabTen;
    public final RoundImageView tabThirteen;
    public final RoundImageView tabThree;
    public final RoundImageView tabTwelve;
    public final RoundImageView tabTwo;
    public final TextView timeText;
    public final TouchTrackingConstraintLayout toolbarView;
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setExpanded(boolean expanded);

    public final RecyclerView rvComment;
    /**
     * Thirty positional view arguments: five leading views, thirteen RoundImageView tabs in a row,
     * then two ImageViews, the overlay, the list, seven TextViews and the badge. Swapping any two
     * of the same type, such as tabs or TextViews, compiles but binds the wrong view.
     */
    public MainContentBinding(Object bindingComponent, View root, TouchTrackingConstraintLayout toolbarView, FrameLayout containerLayout, ExpandView headerView
            , Guideline guideline, ImageView logoImage, RoundImageView tabOne, RoundImageView tabTwo, RoundImageView tabThree, RoundImageView tabFour
            , RoundImageView tabFive, RoundImageView tabSix, RoundImageView tabSeven, RoundImageView tabEight, RoundImageView tabNine, RoundImageView tabTen
            , RoundImageView tabEleven, RoundImageView tabTwelve, RoundImageView tabThirteen, ImageView avatarImage, ImageView closeImage
            , View overlayView, RecyclerView contentList, TextView titleText, TextView descriptionText, TextView captionText, TextView timeText, TextView dateText
            , TextView statusText, TextView noteText, BadgeView bottomBar) {
        // Assignment order does not matter here, but every final field below must get exactly one
        // assignment.
        super(bindingComponent, root, 0);
        this.toolbarView = toolbarView;
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.tabSeven = tabSeven;
        this.tabEight = tabEight;
        this.tabNine = tabNine;
        this.tabTen = tabTen;
        this.tabEleven = tabEleven;
        this.tabTwelve = tabTwelve;
        this.tabThirteen = tabThirteen;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.overlayView = overlayView;
        this.contentList = contentList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.bottomBar = bottomBar;
        this.rvComment = contentList;
    }
    /**
     * Declared after the constructor; as final fields they still get their single assignment
     * above.
     */
    public final TextView statusText;
    public final TextView noteText;
}
