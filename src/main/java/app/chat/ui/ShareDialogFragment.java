/*
 * Shares a link from a dialog. onCreate reads title, description, photo and URL from the
 * arguments, and onViewCreated pads the root view around the system bars. onClick either copies
 * the URL or starts a share with target code 0 or 1, whose query runs on the IO scheduler.
 */
package app.chat.ui;

import app.util.AppUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.lifecycle.Lifecycle;

import com.bs.chat.R;

import app.media.picker.ImageResultConsumer;
import app.media.picker.MediaQueryTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.http.Extensions;

import app.base.BaseDialogFragment;

import androidx.core.view.ViewCompat;



import app.binding.TripleDividerBinding;

import app.ui4.ToastUtil;

import java.util.WeakHashMap;

public class ShareDialogFragment extends BaseDialogFragment {
    /**
     * The friend share may overwrite this with desc, and the change persists for later clicks.
     */
    public String title;
    public String desc;
    public String photo;
    public String shareUrl;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = 2131493210; // layout resource id

        // Requires arguments: without them getArguments is null and this throws, while a missing
        // key only leaves its field null.
        Bundle args = getArguments();
        title = args.getString("title");
        desc = args.getString("desc");
        photo = args.getString("photo");
        shareUrl = args.getString("shareUrl");

        addClickableIds(R.id.tv_copy_link, R.id.tv_wx_friend, R.id.tv_wx_moment);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // handle window insets
        @Px int topPadding = view.getPaddingBottom(); // capture the initial padding from the XML layout file
        @Px int bottomPadding = view.getPaddingBottom(); // capture the initial padding from the XML layout file

        // The base values are captured once, so every inset dispatch recomputes padding from the
        // same numbers.
        PaddingInsetsListener insetListener = new PaddingInsetsListener(topPadding, bottomPadding);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetListener);
    }

    @Override
    public final void onClick(@NonNull View view) {
        int id = view.getId();
        // A click that AppUtils.isFastClick judges too fast is ignored entirely, whichever button
        // it was.
        if (!AppUtils.isFastClick()) {
            if (id != R.id.tv_copy_link) {
                if (id != R.id.tv_wx_friend) {
                    if (id == R.id.tv_wx_moment) {
                        shareTo(1);
                    }
                }else{
                    String str = this.desc;
                    // Only a non-null, non-empty desc replaces title; an empty or missing desc
                    // keeps the original title.
                    if (!(str == null || str.length() == 0)) {
                        title = this.desc;
                    }
                    // Target 0 is used for the friend button and 1 for the moment button; shareTo
                    // forwards the code unchanged.
                    shareTo(0);
                }
            }else {
                ClipboardManager clipboard = (ClipboardManager) this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", this.shareUrl);
                clipboard.setPrimaryClip(clip);
                ToastUtil.show(2131951962, false); // string resource id
            }
        }
    }

    public final void shareTo(int i) {
        MediaQueryTask mediaQueryTask = new MediaQueryTask(this, 2);
        // fromCallable defers the query until subscription, and subscribeOn(Schedulers.io()) runs
        // it on an IO thread rather than the caller's thread.
        Observable<Object> subscribeOn = Observable.fromCallable(mediaQueryTask).subscribeOn(Schedulers.io());

        Extensions.bindLifecycle(subscribeOn, this).subscribe(new ImageResultConsumer(this,i,1));
    }

    // --- constants -------------------------------------------------------------------------------------------------------------------------------------------

    @Px
    public static final int NO_PADDING;

    static {
        NO_PADDING = 0;
    }
}
