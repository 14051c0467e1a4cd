/*
 * Exposes the views of one detail layout through final fields, each assigned once by the
 * constructor. Fields are filled by the assignment written for them, not by matching argument
 * names, and several arguments fill two fields, so one view can often be reached under two names.
 * Always check the constructor before relying on a field name.
 */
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
 * All views are final and set once. The constructor takes the views in the order of ItemDetailBinding
 * (dynamic_detail_fragment); the fields carry the names ProfileBinder2 and MomentDetailFragment use. clickListener and expanded are the only mutable fields, and
 * their setters are left to subclasses.
 */
public abstract class MainContentBinding extends ViewDataBinding {
    public final RoundImageView avatarImage;
    public final View bottomBar;
    public final TextView captionText;
    public View.OnClickListener clickListener;
    public final FrameLayout containerLayout;
    /**
     * Holds the TextView passed as statusText. The RecyclerView passed as contentList is held by
     * rvComment and contentList2.
     */
    public final TextView contentList;
    public final TextView dateText;
    public final TextView descriptionText;
    /**
     * Same ImageView as logoImage.
     */
    public final ImageView closeImage;
    public boolean expanded;
    public final ExpandView headerView;
    public final Guideline guideline;
    public final ImageView logoImage;
    public final View overlayView;
    public final RoundImageView tabEight;
    /**
     * Same view as overlayView.
     */
    public final View tabEleven;
    public final RoundImageView tabFive;
    public final RoundImageView tabFour;
    public final RoundImageView tabNine;
    public final RoundImageView tabOne;
    public final RoundImageView tabSeven;
    public final RoundImageView tabSix;
    public final TextView tabTen;
    public final RoundImageView tabThirteen;
    /**
     * Same view as toolbarView.
     */
    public final TouchTrackingConstraintLayout tabThree;
    public final RoundImageView tabTwelve;
    /**
     * Same view as the tabTwelve field, since both take the tabTwelve argument.
     */
    public final RoundImageView tabTwo;
    public final TextView timeText;
    public final TouchTrackingConstraintLayout toolbarView;
    /**
     * Same TextView as dateText.
     */
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setExpanded(boolean expanded);

    /**
     * Same RecyclerView as contentList2.
     */
    public final RecyclerView rvComment;
    /**
     * The constructor routes arguments to fields as follows. avatarImage gets tabOne; tabOne gets
     * tabEleven; tabTwo gets tabTwelve; tabFour to tabNine get tabTwo to tabSeven in order; tabTen
     * gets timeText; timeText gets noteText; iconA, iconB and iconC get tabEight, tabNine and
     * tabTen; titleText gets dateText; statusText gets titleText; contentList gets statusText;
     * closeImage gets logoImage; bottomBar gets closeImage; videoIcon gets avatarImage;
     * vipLevelView gets bottomBar.
     */
    public MainContentBinding(Object bindingComponent, View root, TouchTrackingConstraintLayout toolbarView, FrameLayout containerLayout, ExpandView headerView
            , Guideline guideline, ImageView logoImage, RoundImageView tabOne, RoundImageView tabTwo, RoundImageView tabThree, RoundImageView tabFour
            , RoundImageView tabFive, RoundImageView tabSix, RoundImageView tabSeven, RoundImageView tabEight, RoundImageView tabNine, RoundImageView tabTen
            , RoundImageView tabEleven, RoundImageView tabTwelve, RoundImageView tabThirteen, ImageView avatarImage, ImageView closeImage
            , View overlayView, RecyclerView contentList, TextView titleText, TextView descriptionText, TextView captionText, TextView timeText, TextView dateText
            , TextView statusText, TextView noteText, BadgeView bottomBar) {
        super(bindingComponent, root, 0);
        this.toolbarView = toolbarView;
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.tabOne = tabEleven;
        this.tabTwo = tabTwelve;
        this.tabThree = toolbarView;
        this.tabFour = tabTwo;
        this.tabFive = tabThree;
        this.tabSix = tabFour;
        this.tabSeven = tabFive;
        this.tabEight = tabSix;
        this.tabNine = tabSeven;
        this.tabTen = timeText;
        this.tabEleven = overlayView;
        this.tabTwelve = tabTwelve;
        this.tabThirteen = tabThirteen;
        this.avatarImage = tabOne;
        this.closeImage = logoImage;
        this.overlayView = overlayView;
        this.contentList = statusText;
        this.titleText = dateText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.timeText = noteText;
        this.dateText = dateText;
        this.statusText = titleText;
        this.noteText = noteText;
        this.bottomBar = closeImage;
        this.rvComment = contentList;
        this.iconA = tabEight;
        this.iconB = tabNine;
        this.iconC = tabTen;
        this.videoIcon = avatarImage;
        this.contentList2 = contentList;
        this.vipLevelView = bottomBar;
        this.subtitleText = captionText;
    }
    public final TextView statusText;
    /**
     * Same TextView as timeText.
     */
    public final TextView noteText;
    public final RoundImageView iconA;
    public final RoundImageView iconB;
    public final RoundImageView iconC;
    public final ImageView videoIcon;
    public final RecyclerView contentList2;
    public final BadgeView vipLevelView;
    /**
     * Same TextView as captionText.
     */
    public final TextView subtitleText;
}
