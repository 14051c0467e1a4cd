/*
 * Shows a full-screen pager of video covers. Each page has a play button that opens the file in an
 * external player, and unless onlyView is set, a select icon toggles the current item in the
 * selected list. onCreate reads the list, start position and selection limit from the arguments.
 * onCreateView builds the pager, and the page-change listener keeps position, the icon tint and
 * the n/total counter in step. Page views are cached in a six-slot array reused by position, and
 * the fragment itself handles taps on the icon and on every page's play button.
 */
package app.media.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.MediaIntents;
import app.media.picker.compat.WindowUtil;
import app.media.MediaItem;
import com.bumptech.glide.request.RequestOptions;
import app.util.AppUtils;
import app.ui.views.ZoomImageView;

public class VideoPreviewFragment extends DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * When true the select icon is hidden, so only the play button reacts to taps.
     */
    public boolean onlyView;
    /**
     * Zero-based index of the visible page; written by the page-change listener and read by
     * onClick.
     */
    public int position;
    public int maxCount;
    public ArrayList totalVideoList;
    /**
     * Toggled items are added to or removed from this list, and its size is checked against
     * maxCount.
     */
    public ArrayList selectedList;
    public ImageView selectIcon;
    public TextView pageCounter;
    /**
     * Six cached page views, reused by position modulo 6.
     */
    public View[] pageViews;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog's own dismissal runs first, then the optional listener set by the caller.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Allocated before the early return for missing arguments, so the adapter can always index
        // it.
        this.pageViews = new View[6];
        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (args == null) {
            return;
        } else {
            this.onlyView = args.getBoolean("onlyView", false);
            this.position = args.getInt("position", 0);
            this.maxCount = args.getInt("maxCount", 0);
            this.totalVideoList = args.getParcelableArrayList("totalVideoList");
            this.selectedList = args.getParcelableArrayList("selectVideoList");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Adds layout flags to the current system UI visibility. Both bar colors are then set
            // to 0, which is fully transparent, so the pager draws behind them.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            // Cutout mode exists from API 28; the params must be set back on the window for the
            // change to apply.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = window.getAttributes();
                WindowUtil.applyCutoutMode(params);
                window.setAttributes(params);
            }
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493247, container, false);
        ViewPager pager = (ViewPager) rootView.findViewById(2131297715);
        // Keeps two pages attached on each side, so at most five pages are live at once, and
        // positions six apart never share a pageViews slot. With a limit of 3, seven pages could
        // be live, and two of them could claim the same view.
        pager.setOffscreenPageLimit(2);
        this.pageCounter = (TextView) rootView.findViewById(2131297495);
        this.selectIcon = (ImageView) rootView.findViewById(2131296753);
        this.selectIcon.setVisibility(this.onlyView ? View.GONE : View.VISIBLE);
        this.selectIcon.setOnClickListener(this);
        MediaItem item = (MediaItem) this.totalVideoList.get(0);
        int color = this.getResources().getColor(item.selected ? 2131100345 : 2131100403);
        this.selectIcon.setColorFilter(color);
        // The counter starts at the requested position before any page change is reported.
        this.updatePageCounter(this.position);
        pager.setAdapter(new VideoPreviewFragment.VideoPagerAdapter());
        pager.addOnPageChangeListener(this.pageChangeListener);
        pager.setCurrentItem(this.position);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // At the limit only deselecting is allowed. For example, with maxCount 9 and nine items
        // chosen, tapping an unselected item shows the limit toast and changes nothing.
        if (id == 2131296753) {
            MediaItem media = (MediaItem) this.totalVideoList.get(this.position);
            List nowSelectedList = this.selectedList;
            List totalSelectedList = this.selectedList;
            if (nowSelectedList.size() >= this.maxCount && !media.selected) {
                WindowUtils.showToast(this.getActivity(), this.getString(2131952209, new Object[]{this.maxCount}), false);
                return;
            }

            // The flag flips first and the list follows it: the item is added when it is now
            // selected, and removed when it was in the list and is now cleared.
            media.selected = !media.selected;
            if (totalSelectedList.contains(media) && !media.selected) {
                totalSelectedList.remove(media);
            } else if (media.selected) {
                totalSelectedList.add(media);
            }

            int color = this.getResources().getColor(media.selected ? 2131100345 : 2131100403);
            this.selectIcon.setColorFilter(color);
        } else {
            // Play button on a page: opens the current item's file through an intent, or shows a
            // toast when no installed activity resolves it.
            if (id == 2131296847) {
                Context context = this.getActivity();
                if (context == null) {
                    return;
                }
                MediaItem media = (MediaItem) this.totalVideoList.get(this.position);
                Intent intent = MediaIntents.createViewVideoIntent(this.getActivity(), new File(media.path));
                boolean referencedActivity = intent.resolveActivity(context.getPackageManager()) != null;
                if (!referencedActivity) {
                    WindowUtils.showToast(context, this.getString(2131952339), false);
                } else {
                    this.startActivity(intent);
                }
            }

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long presses are always consumed, whatever the view.
        if (!(v instanceof ZoomImageView)) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * Shows the one-based page over the total; for example, position 2 of 10 gives 3/10.
     */
    public void updatePageCounter(int position) {
        StringBuilder counterBuilder = new StringBuilder();
        counterBuilder.append(position + 1).append("/").append(this.totalVideoList.size());
        this.pageCounter.setText(counterBuilder);
    }
    protected final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the new page so that select and play taps act on the visible item, then
            // re-tints the icon for that item.
            VideoPreviewFragment.this.position = position;
            MediaItem current_image = (MediaItem) VideoPreviewFragment.this.totalVideoList.get(VideoPreviewFragment.this.position);
            int color = VideoPreviewFragment.this.getResources().getColor(current_image.selected ? 2131100345 : 2131100403);
            VideoPreviewFragment.this.selectIcon.setColorFilter(color);
            VideoPreviewFragment.this.updatePageCounter(position);
        }

    }
    /**
     * Created with the fragment, so it exists before onCreateView adds it to the pager.
     */
    public final VideoPreviewFragment.PageChangeListener pageChangeListener = new VideoPreviewFragment.PageChangeListener();

    public final class VideoPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            // The view is detached but stays in pageViews, ready for reuse when its slot comes
            // back.
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Each slot is inflated and given the play listener once per fragment; later uses only
            // reattach the view and reload the cover.
            if (VideoPreviewFragment.this.pageViews[position % VideoPreviewFragment.this.pageViews.length] == null) {
                int index = position % VideoPreviewFragment.this.pageViews.length;
                View v = View.inflate(VideoPreviewFragment.this.getActivity(), 2131493253, null);
                VideoPreviewFragment.this.pageViews[index] = v;
                v.findViewById(2131296847).setOnClickListener(VideoPreviewFragment.this);
                view = v;
            } else {
                view = VideoPreviewFragment.this.pageViews[position % VideoPreviewFragment.this.pageViews.length];
            }

            container.addView(view);
            ImageView videoCover = (ImageView) view.findViewById(2131296793);
            RequestOptions cropOptions = AppUtils.defaultImageOptions().centerCrop();
            MediaItem media = (MediaItem) VideoPreviewFragment.this.totalVideoList.get(position);
            // The cover is reloaded on every call because a reused slot may have last shown a
            // different position.
            AppUtils.loadImage(media.path, videoCover, cropOptions);
            return view;
        }

        @Override
        public int getCount() {
            // One page per item in the full list.
            return VideoPreviewFragment.this.totalVideoList.size();
        }
    }
}
