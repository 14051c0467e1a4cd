/*
 * Full-screen dialog that pages through MediaItems. The user can toggle their selection up to a
 * limit, open videos in another app and save the shown image. The factory passes position, limit
 * and mode in arguments, but sets the photo lists directly as fields. onCreateView connects a
 * PhotoPagerAdapter to the ViewPager2. onViewCreated either starts an enter animation from the
 * thumbnail given by thumbnailProvider or shows the pager at once. animateToThumbnail runs the
 * reverse on exit, reusing the shared bounds rect, and transitioning blocks it during the enter
 * animation. updatePage refreshes the counter, select tint and share button for each page.
 */
package app.media.picker;

import com.bs.chat.R;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.http.Extensions;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.media.MediaIntents;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.io.File;
import java.util.ArrayList;

public class ImageViewerFragment extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Set only as a field by the factory, not stored in the Bundle, so it is lost if the system
     * recreates the fragment. updatePage handles a null list by dismissing.
     */
    public ArrayList<MediaItem> photos;
    /**
     * newInstance leaves this null and sets onlyView to true. That hides the select button, which
     * is the only code that uses this list.
     */
    public ArrayList<MediaItem> selectedPhotos;

    /**
     * Starts from the "position" argument, then the page callback keeps it equal to the pager's
     * page.
     */
    public int currentPosition;
    /**
     * Upper bound on selectedPhotos.size(). An already selected item can still be deselected at
     * the cap.
     */
    public int maxCount;
    public boolean onlyView;
    public ViewGroup root;
    public ViewPager2 pager;
    public TextView counter;
    public TextView captionView;
    /** Download percentage of the full-size image on the current page (the caption slot). */
    public TextView progressText;
    public ImageView selectButton;
    public ImageView shareButton;
    /**
     * Set to true when the enter animation starts. animateToThumbnail does nothing while it is
     * true.
     */
    public boolean transitioning = false;
    /**
     * Window rectangle of the thumbnail. It is recomputed for the enter animation and again for
     * the exit.
     */
    public final Rect bounds = new Rect();
    /**
     * Called from onDismiss after the dialog's own dismiss handling.
     */
    public android.content.DialogInterface.OnDismissListener dismissListener;

    public interface ViewerCallback {
    }

    /**
     * Returns the on-screen thumbnail for a pager position. A null provider or a null result skips
     * both the enter and exit animations.
     */
    public interface ThumbnailProvider {
        ImageView getThumbnail(int position);
    }

    public ThumbnailProvider thumbnailProvider;
    /**
     * Optional outside observer, told from updatePage each time a page is refreshed.
     */
    public ViewPager2.OnPageChangeCallback pageCallback;

    /**
     * View-only mode: no selection list, and the select button is hidden.
     */
    public static ImageViewerFragment newInstance(ArrayList<MediaItem> photos, int index, int maxCount) {
        return newInstanceWithSelection(photos, null, index, maxCount, true);
    }

    /**
     * Position, limit and mode go into the Bundle. The lists are set on the instance.
     */
    public static ImageViewerFragment newInstanceWithSelection(ArrayList<MediaItem> photos, ArrayList<MediaItem> selectedPhotos, int index, int maxCount, boolean onlyViewMode) {
        ImageViewerFragment viewerFragment = new ImageViewerFragment();
        Bundle args = new Bundle();
        args.putInt("position", index);
        args.putInt("maxCount", maxCount);
        args.putBoolean("onlyView", onlyViewMode);
        args.putBoolean("fullScreen", true);
        viewerFragment.photos = photos;
        viewerFragment.selectedPhotos = selectedPhotos;
        viewerFragment.setArguments(args);
        return viewerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the defaults stay: position 0, maxCount 0, onlyView false, and the
        // default style.
        if (args == null) return;
        onlyView = args.getBoolean("onlyView", false);
        currentPosition = args.getInt("position", 0);
        maxCount = args.getInt("maxCount", 0);
        // The factory always stores true, so instances it creates get the fullscreen theme.
        if (args.getBoolean("fullScreen", true)) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } else {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_photo_preview, container, false);
        root = view.findViewById(R.id.root);
        pager = view.findViewById(R.id.viewPager);
        // Keeps one page on each side of the current one bound, so a swipe shows a loaded
        // neighbour.
        pager.setOffscreenPageLimit(1);
        counter = view.findViewById(R.id.textSize);
        captionView = view.findViewById(R.id.textCaption);
        captionView.setOnClickListener(this);
        // progressText and captionView refer to the same TextView.
        progressText = captionView;
        selectButton = view.findViewById(R.id.ivSelect);
        selectButton.setOnClickListener(this);
        shareButton = view.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(this);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(photos);
        // The adapter routes taps on each page's photo and badge views to onClick here.
        adapter.dismissListener = new ViewerDismissListener(this);
        adapter.clickListener = this;
        pager.setAdapter(adapter);
        // Jumps straight to the requested page without a smooth scroll.
        pager.setCurrentItem(currentPosition, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // currentPosition is updated before updatePage so both agree on the shown page.
                ImageViewerFragment.this.currentPosition = position;
                updatePage(position);
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back goes through animateToThumbnail instead of cancelling the dialog directly.
        dialog.setOnKeyListener(new BackKeyListener(this));
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        // A transparent window background lets the root's color fade show what is behind the
        // dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View decorView = window.getDecorView();
        // Together with transparent bar colors, these flags let content draw behind the status and
        // navigation bars.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // layoutInDisplayCutoutMode exists from API 28. Short-edges mode lets the content extend
        // into a display cutout.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Gets the thumbnail for the page the pager opened on.
        ImageView thumbnail = thumbnailProvider != null ? thumbnailProvider.getThumbnail(pager.getCurrentItem()) : null;
        if (thumbnail != null) {
            transitioning = true;
            ImageView animView = view.findViewById(R.id.animView);
            animView.setScaleType(thumbnail.getScaleType());
            // getLocationInWindow gives the top-left corner. For example, a 200x150 thumbnail at
            // (40, 300) gives bounds (40, 300, 240, 450).
            int[] lc = new int[2];
            thumbnail.getLocationInWindow(lc);
            int l = lc[0];
            int t = lc[1];
            int r = l + thumbnail.getWidth();
            int b = t + thumbnail.getHeight();
            bounds.set(l, t, r, b);
            // animView is moved by translation and sized by layout params to the thumbnail's
            // rectangle.
            animView.setTranslationX(bounds.left);
            animView.setTranslationY(bounds.top);
            ViewGroup.LayoutParams params = animView.getLayoutParams();
            params.width = bounds.width();
            params.height = bounds.height();
            animView.setLayoutParams(params);
            // Stays invisible while Glide loads. The loaded drawable goes to
            // EnterTransitionTarget.
            animView.setVisibility(View.INVISIBLE);
            RequestBuilder<Drawable> load = Glide.with(animView.getContext()).load(((MediaItem) photos.get(pager.getCurrentItem())).path);
            load.into(new EnterTransitionTarget(this, animView, animView));
            // Returns early, leaving the background, pager and controls to the enter path.
            return;
        }
        // With no thumbnail, the viewer appears at once on an opaque black background.
        view.setBackgroundColor(0xFF000000);
        pager.setVisibility(View.VISIBLE);
        // The select button is hidden in view-only mode.
        selectButton.setVisibility(onlyView ? View.GONE : View.VISIBLE);
        counter.setVisibility(View.VISIBLE);
        updatePage(currentPosition);
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    public void updatePage(int position) {
        // A null list, for example after the fragment is recreated, closes the viewer.
        if (photos == null) {
            dismiss();
            return;
        }
        // position must be a valid index into photos.
        MediaItem item = (MediaItem) photos.get(position);
        // Tints the select button to show whether this item is selected.
        int selectColor = getResources().getColor(item.selected ? R.color.colorPrimary : R.color.unselected);
        selectButton.setColorFilter(selectColor);
        // Counter is 1-based: position 0 of 5 photos passes 1 and 5 to the format string.
        counter.setText(getString(R.string.photo_size_index, position + 1, photos.size()));
        File cacheDir = new File(requireContext().getCacheDir(), "fullImage");
        if (item.size > 0) {
            if (item.originalUrl != null && item.originalUrl.startsWith("http")) {
                item.originalUrl.equals(item.path);
            }
        }
        // The caption is hidden again on every page change.
        captionView.setVisibility(View.GONE);
        if (pageCallback != null) {
            pageCallback.onPageSelected(position);
        }
        // Sharing is offered only for items whose path is an http(s) URL.
        shareButton.setVisibility(item.path.startsWith("http") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the dialog window over the whole screen, with no dimming behind it.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    public void animateToThumbnail() {
        // Ignores exit requests while the enter animation is running.
        if (transitioning) return;
        ImageView thumbnail = thumbnailProvider != null ? thumbnailProvider.getThumbnail(pager.getCurrentItem()) : null;
        ImageView currentImage = getCurrentImageView();
        // If there is no thumbnail to return to or no page view to animate, the dialog closes
        // without animation.
        if (thumbnail == null || currentImage == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Hides the controls and turns off swiping, so the pager cannot move while the image
        // shrinks.
        shareButton.setVisibility(View.GONE);
        captionView.setVisibility(View.GONE);
        counter.setVisibility(View.GONE);
        selectButton.setVisibility(View.GONE);
        pager.setUserInputEnabled(false);
        // 300 ms, matching the background fade started at the end of this method.
        TransitionSet set = new TransitionSet();
        set.setDuration(300L);
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeImageTransform());
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                // Dismisses only once the shrink finishes. The AllowingStateLoss variant also
                // works if the end comes after state is saved.
                ImageViewerFragment.this.dismissAllowingStateLoss();
            }
        });
        // Must come before the changes below, so the start state is captured and the changes to
        // translation, size and scale type are animated.
        TransitionManager.beginDelayedTransition((ViewGroup) currentImage.getParent(), set);
        currentImage.setScaleType(thumbnail.getScaleType());
        int[] lc = new int[2];
        thumbnail.getLocationInWindow(lc);
        int l = lc[0];
        int t = lc[1];
        int r = l + thumbnail.getWidth();
        int b = t + thumbnail.getHeight();
        // Same calculation as the enter path, using the thumbnail's current position in case the
        // list has scrolled.
        bounds.set(l, t, r, b);
        currentImage.setTranslationX(bounds.left);
        currentImage.setTranslationY(bounds.top);
        ViewGroup.LayoutParams params = currentImage.getLayoutParams();
        params.width = bounds.width();
        params.height = bounds.height();
        currentImage.setLayoutParams(params);
        // Fades the root background to fully transparent alongside the shrink.
        animateBackground(0);
    }

    public ImageView getCurrentImageView() {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The page view
        // for an item is found through that RecyclerView's layout manager.
        RecyclerView pagerRecyclerView = (RecyclerView) pager.getChildAt(0);
        LinearLayoutManager lm = (LinearLayoutManager) pagerRecyclerView.getLayoutManager();
        if (lm == null) return null;
        View view = lm.findViewByPosition(pager.getCurrentItem());
        // Null when the current page is not laid out.
        return view == null ? null : view.findViewById(R.id.photoView);
    }

    public void animateBackground(int targetColor) {
        // Starts from the root's current color, so a fade that has just begun or been interrupted
        // does not jump.
        int currentColor = ((ColorDrawable) root.getBackground()).getColor();
        // ofArgb blends each channel. From 0xFF000000 to 0, the alpha falls from 255 to 0 over 300
        // ms.
        ValueAnimator animator = ValueAnimator.ofArgb(currentColor, targetColor);
        animator.addUpdateListener(new AnimationUpdateListener(this, 0));
        animator.setDuration(300L).setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Every button acts on the item on the current page.
        MediaItem item = photos.get(pager.getCurrentItem());
        if (v.getId() == R.id.ivSelect) {
            // Rules when something is already selected and this item is not: a second video is
            // refused, and mixing images with videos is refused, while image plus image passes.
            if (selectedPhotos.size() > 0 && !item.selected) {
                if (selectedPhotos.get(0).isVideo() && item.isVideo()) {
                    WindowUtils.showToast(getActivity(), getString(R.string.over_size_video_limit), false);
                    return;
                } else if (selectedPhotos.get(0).isVideo() && item.isImage() || (selectedPhotos.get(0).isImage() && item.isVideo())) {
                    WindowUtils.showToast(getActivity(), getString(R.string.mix_photo_and_video), false);
                    return;
                }
            }

            // Integer division truncates, so a duration of 30999 gives 30 and passes, while 31000
            // gives 31 and is refused. Deselecting is never blocked.
            if (item.isVideo() && !item.selected && item.duration / 1000L > 30L) {
                WindowUtils.showToast(getActivity(), getString(R.string.over_max_video_limit), false);
                return;
            }

            // Selecting is allowed under the cap, and deselecting always is. For example, with
            // maxCount 9 and 9 selected, only selected items can be toggled.
            if (selectedPhotos.size() < maxCount || item.selected) {
                item.selected = !item.selected;
                // The list is changed only when the new state calls for it, so each toggle adds or
                // removes the item at most once.
                if (selectedPhotos.contains(item) && !item.selected) {
                    selectedPhotos.remove(item);
                } else if (item.selected) {
                    selectedPhotos.add(item);
                }
                int selectColor = getResources().getColor(item.selected ? R.color.colorPrimary : R.color.unselected);
                selectButton.setColorFilter(selectColor);
            } else {
                String limit = getString(R.string.max_count_limit, maxCount);
                WindowUtils.showToast(getActivity(), limit, false);
            }
        } else if (v.getId() == R.id.photoView) {
            // Tapping the photo exits to the thumbnail.
            animateToThumbnail();
        } else if (v.getId() == R.id.badgeView) {
            // The badge is shown only on video pages and opens the file in another app.
            Context activity = getActivity();
            if (activity == null) {
                return;
            }
            String path = photos.get(pager.getCurrentItem()).path;
            try {
                Intent intent = MediaIntents.createViewVideoIntent(getActivity(), new File(path));
                // Checks first that some app can handle the intent, so startActivity is not called
                // when nothing would.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    WindowUtils.showToast(activity, getString(R.string.no_app_to_open), false);
                } else {
                    startActivity(intent);
                }
            } catch (Throwable e) {
                WindowUtils.showToast(getActivity(), getString(R.string.open_file_failed), false);
            }
        } else if (v.getId() == R.id.shareButton) {
            // Save the current image in the background, bound to this fragment's lifecycle
            LoadImageTask callable = new LoadImageTask(this, item, 0);
            // LoadImageTask kind 0 blocks on Glide, so it runs on the io scheduler. ResultConsumer
            // type 0 then reports the saved folder.
            Observable<Object> result = Observable.fromCallable(callable).subscribeOn(Schedulers.io());
            Extensions.lifeOnMain(result, this).subscribe(new ResultConsumer(this, 0));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true, so every long press is consumed without further action.
        v.getId();
        return true;
    }
}
