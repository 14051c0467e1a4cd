/*
 * Abstract binding base that holds a large set of views from one layout in public final fields:
 * text views, round and plain images, Flow helpers, frame containers, two RecyclerViews and
 * several views typed only as View. The single constructor takes every view as an argument and
 * stores each one in the field of the same name, so a subclass must find all of them before
 * calling it. Nothing here binds data; the fields exist for callers to read directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AspectFrameLayout;
import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public abstract class ProfileBinding3 extends ViewDataBinding {
    public final ConstraintLayout clProfile;
    /**
     * An AspectFrameLayout, distinct from the plain FrameLayout fields flContainer, flLocal and
     * flOther.
     */
    public final AspectFrameLayout container;
    public final FrameLayout flContainer;
    /**
     * flow, flow1 and flow9 are ConstraintLayout Flow helpers, which arrange referenced views
     * rather than drawing content; flowSmallVideo, flowVertical and tagFlow share that type.
     */
    public final Flow flow;
    public final Flow flow1;
    public final Flow flow9;
    /**
     * The only NetworkImageView field; the other image fields are RoundImageView or ImageView.
     */
    public final NetworkImageView head;
    public final RoundImageView icon;
    /**
     * icon1 is a plain ImageView, while icon and icon2 are RoundImageView.
     */
    public final ImageView icon1;
    public final RoundImageView icon2;
    /**
     * One of two RecyclerView fields; the other, recyclerView, is filled from its own constructor
     * argument.
     */
    public final RecyclerView list;
    public final TextView tv11;
    public final TextView tv12;
    public final TextView tv13;
    public final TextView tv15;
    public final TextView tv16;
    public final TextView tv18;
    public final TextView tv19;
    public final TextView tv2;
    public final TextView tv20;
    public final TextView tv21;
    public final TextView tv22;
    public final TextView tv23;
    public final TextView tv24;
    public final TextView tv25;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    /**
     * Typed as plain View, so a caller needs a cast to use any subtype method; the same holds for
     * dividerView, selfView, extraView, freeCall, freeCallHint and startButton.
     */
    public final View view;

    public final Flow flowSmallVideo;

    public final ImageView ivScaleIn;

    public final FrameLayout flLocal;

    public final View dividerView;

    public final RoundImageView statusView;

    public final RoundImageView avatarLeft;

    public final TextView tvOtherName;

    public final TextView tvRecharge;

    public final TextView explainText;

    public final TextView hintView;

    public final View selfView;

    public final TextView callStatusText;

    public final View extraView;

    public final TextView muteButton;

    public final TextView speakerButton;

    public final TextView durationView;

    public final RecyclerView recyclerView;

    public final View freeCall;

    public final View freeCallHint;

    public final TextView freeCallExplain;

    public final Flow flowVertical;

    public final TextView giftButton;

    public final TextView tvGift;

    public final Flow tagFlow;

    public final TextView tvMessage;

    /**
     * avatarRight and avatarLeft are both RoundImageView and come from separate constructor
     * arguments.
     */
    public final RoundImageView avatarRight;

    public final FrameLayout flOther;

    public final TextView audioMuteButton;

    public final View startButton;

    public final TextView countdownText;

    /**
     * Argument order matches field order, and each argument is stored unchanged; a null argument
     * leaves its field null for the binding's lifetime, because final fields are never reassigned.
     */
    public ProfileBinding3(Object _bindingComponent, View _root
            , ConstraintLayout clProfile, AspectFrameLayout container, FrameLayout flContainer
            , Flow flow, Flow flow1, Flow flow9, NetworkImageView head, RoundImageView icon
            , ImageView icon1, RoundImageView icon2, RecyclerView list, TextView tv11
            , TextView tv12, TextView tv13, TextView tv15, TextView tv16, TextView tv18
            , TextView tv19, TextView tv2, TextView tv20, TextView tv21, TextView tv22
            , TextView tv23, TextView tv24, TextView tv25, TextView tv3, TextView tv4
            , TextView tv5, TextView tv6, View view, Flow flowSmallVideo, ImageView ivScaleIn, FrameLayout flLocal, View dividerView, RoundImageView statusView, RoundImageView avatarLeft, TextView tvOtherName, TextView tvRecharge, TextView explainText, TextView hintView, View selfView, TextView callStatusText, View extraView, TextView muteButton, TextView speakerButton, TextView durationView, RecyclerView recyclerView, View freeCall, View freeCallHint, TextView freeCallExplain, Flow flowVertical, TextView giftButton, TextView tvGift, Flow tagFlow, TextView tvMessage, RoundImageView avatarRight, FrameLayout flOther, TextView audioMuteButton, View startButton, TextView countdownText) {
        // Passes 0 as the count of local observable fields, so the base registers none for this
        // binding.
        super(_bindingComponent, _root, 0);
        // Plain assignments with no checks; views are not validated or tagged here.
        this.clProfile = clProfile;
        this.container = container;
        this.flContainer = flContainer;
        this.flow = flow;
        this.flow1 = flow1;
        this.flow9 = flow9;
        this.head = head;
        this.icon = icon;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.list = list;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv23 = tv23;
        this.tv24 = tv24;
        this.tv25 = tv25;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.view = view;

        // The fields from here on are assigned in the same order as their declarations.
        this.flowSmallVideo = flowSmallVideo;

        this.ivScaleIn = ivScaleIn;

        this.flLocal = flLocal;

        this.dividerView = dividerView;

        this.statusView = statusView;

        this.avatarLeft = avatarLeft;

        this.tvOtherName = tvOtherName;

        this.tvRecharge = tvRecharge;

        this.explainText = explainText;

        this.hintView = hintView;

        this.selfView = selfView;

        this.callStatusText = callStatusText;

        this.extraView = extraView;

        this.muteButton = muteButton;

        this.speakerButton = speakerButton;

        this.durationView = durationView;

        this.recyclerView = recyclerView;

        this.freeCall = freeCall;

        this.freeCallHint = freeCallHint;

        this.freeCallExplain = freeCallExplain;

        this.flowVertical = flowVertical;

        this.giftButton = giftButton;

        this.tvGift = tvGift;

        this.tagFlow = tagFlow;

        this.tvMessage = tvMessage;

        this.avatarRight = avatarRight;

        this.flOther = flOther;

        this.audioMuteButton = audioMuteButton;

        this.startButton = startButton;

        this.countdownText = countdownText;
    }

}
