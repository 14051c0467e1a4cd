/*
 * Glide loads the start image into this target, and the target runs the enter animation on
 * animView with an androidx TransitionSet before showPager hands the screen to the pager. A load
 * and a failure both end in showPager, which clears the fragment's transitioning flag and
 * refreshes the current page. A failure skips the animation and sets the black backdrop at once.
 */
package app.media.picker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.request.target.CustomViewTarget;

/**
 * Enter animation of ImageViewerFragment: once the start page's image is loaded into [animView]
 * (laid over the grid thumbnail), it grows to fill the screen while the backdrop turns black;
 * then the pager and the page controls are shown and animView is hidden.
 */
public final class EnterTransitionTarget extends CustomViewTarget<ImageView, Drawable> {
    public final ImageViewerFragment fragment;
    public final ImageView animView;

    /**
     * Glide sizes and binds its request to the view given to super, while animView is a separate
     * overlay that does the animating.
     */
    public EnterTransitionTarget(ImageViewerFragment fragment, ImageView view, ImageView animView) {
        super(view);
        this.fragment = fragment;
        this.animView = animView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        animView.setImageDrawable(resource);
        animView.setVisibility(View.VISIBLE);
        ViewGroup parent = (ViewGroup) animView.getParent();
        TransitionSet set = new TransitionSet();
        set.setDuration(300L);
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeImageTransform());
        set.setInterpolator(new FastOutSlowInInterpolator());
        // The listener fires when the 300 ms set ends, so the pager appears only after animView
        // has reached full screen.
        set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition t) {
                showPager();
            }
        });
        // beginDelayedTransition records animView's current bounds, matrix and image transform
        // here, so the changes made after this call become the animated end state. Moving them
        // above the call would make them jump with no animation.
        TransitionManager.beginDelayedTransition(parent, set);
        animView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animView.setTranslationX(0f);
        animView.setTranslationY(0f);
        ViewGroup.LayoutParams params = animView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        animView.setLayoutParams(params);
        fragment.animateBackground(0xFF000000);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        fragment.root.setBackgroundColor(0xFF000000);
        showPager();
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
    }

    private void showPager() {
        fragment.transitioning = false;
        fragment.pager.setVisibility(View.VISIBLE);
        // In view-only mode the select button stays hidden.
        fragment.selectButton.setVisibility(fragment.onlyView ? View.GONE : View.VISIBLE);
        fragment.counter.setVisibility(View.VISIBLE);
        animView.setVisibility(View.GONE);
        fragment.updatePage(fragment.currentPosition);
    }
}
