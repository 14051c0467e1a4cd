/*
 * Routes callbacks from many listener interfaces to one target object. Methods with a switch use
 * the kind fixed at construction to decide which type target is cast to and what is called on it,
 * while the other methods cast target to one fixed type whatever the kind. An instance works only
 * through callbacks whose kind and target type agree; a mismatch fails with ClassCastException at
 * the cast. The only state shared between instances is the static provider cache that the
 * device-id lookup in onChanged fills once and then reuses.
 */
package app.input;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import app.util.AppUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.arch.core.util.Function;
import app.ui2.BaseToolbarFragment;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import common.PrizeIdProvider;
import app.binding.FormScrollBinding;
import app.binding.TabPagerBinding;
import deviceid.AsusIdProvider;
import deviceid.CoolpadIdProvider;
import deviceid.FreemeIdProvider;
import deviceid.HuaweiIdProvider;
import deviceid.LenovoIdProvider;
import deviceid.NubiaIdProvider;
import deviceid.OppoIdProvider;
import deviceid.PrimaryFallbackProvider;
import deviceid.SamsungIdProvider;
import deviceid.SecondaryFallbackProvider;
import deviceid.VivoIdProvider;
import deviceid.XiaomiIdProvider;
import app.chat.ui.GiftFragment;
import app.chat.ui.ProgressDialogFragment;
import fallback.EmptyProvider;
import identifier.DeviceIdProvider;
import app.launch.SplashActivity;
import app.media.Album;
import app.media.MediaItem;
import app.media.picker2.MediaSelectFragment;
import app.model.CallTiming;
import app.model.Signal;
import app.model.Agreement;
import app.media.picker.AlbumViewModel;
import app.media.picker.BasePickerFragment;
import app.media.picker.ImageResultConsumer;
import app.media.picker.ImageViewerFragment;
import app.media.picker.LoadImageTask;
import app.media.picker.OnItemClickListener;
import app.video.RtcEngineHolder;
import app.video.SharedVideoState;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.media.MediaScanner;
import app.http.Extensions;
import app.speech.SpeechTechniqueListFragment;
import app.init.OaidCallback;
import state.AppState;
import app.chat3.ChatFragment;
import app.chat3.ChatListFragment;
import app.chat3.FeedFragment2;
import app.chat3.LoginFragment;
import app.chat3.PhoneLoginFragment;
import app.chat3.ProfileFragment;
import app.chat3.ReportListFragment;
import app.chat3.SearchFragment;
import app.chat3.UserInfoFragment;
import app.chat3.UserListFragment;
import app.chat3.UserListFragment2;
import app.chat3.VideoCallFragment;
import app.chat.UploadQueue;
import app.ui4.ToastUtil;
import activity.VideoPickActivity;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import app.viewmodel.HotAnchorVM;
import app.viewmodel.IntimacyVM;
import app.viewmodel.ProfileBaseVM;

import java.util.ArrayList;

/**
 * Shared callback for many listeners; {@code kind} selects which behaviour runs on {@code target}.
 */
public final class Dispatcher implements app.ui.views.LoadMoreRecyclerView.OnLoadMoreListener, Function, OnItemClickListener, ImageViewerFragment.ViewerCallback,
        HasMoreProvider,
        io.reactivex.rxjava3.functions.Action, Observer, SwipeRefreshLayout.OnRefreshListener, OnDatePickedListener, ActivityResultCallback {
    /**
     * Selects the branch in the switching methods; values not listed fall to each switch's default
     * case, which differs from method to method.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its required runtime type depends on the method and, in the
     * switching methods, on kind.
     */
    public final Object target;

    /** Device-id (OAID) provider chosen for this ROM, cached after the first lookup. */
    private static DeviceIdProvider cachedDeviceIdProvider;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reports whether more items can be loaded by asking a per-kind fragment's view model: 8, 9
     * and 12 use the chat, chat list and feed fragments, and any other kind a SearchFragment. Each
     * result is kept as Object and unboxed once after the switch.
     */
    @Override
    public final boolean onLoadMore() {
        Object result;
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 8:
                ChatFragment chatFragment = (ChatFragment) owner;
                result = chatFragment.getViewModel().hasMore();
                break;
            case 9:
                ChatListFragment chatListFragment = (ChatListFragment) owner;
                result = chatListFragment.getChatViewModel().hasMore();
                break;
            case 12:
                FeedFragment2 feedFragment2 = (FeedFragment2) owner;
                result = feedFragment2.getViewModel().hasMore();
                break;
            default:
                SearchFragment searchFragment = (SearchFragment) owner;
                result = searchFragment.getViewModel().hasMore();
                break;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Ignores its argument, opens a transaction on the Room database held as target and returns
     * null, so it only suits a Function used for its side effect.
     */
    @Override
    public final Object apply(Object session) {
        androidx.room.RoomDatabase localDatabase = (androidx.room.RoomDatabase) this.target;
        // Room's begin-transaction step (this was Room's own lambda): it checks the thread, syncs
        // the invalidation triggers, then opens an immediate (WAL) or exclusive transaction.
        localDatabase.beginTransaction();
        return null;
    }

    /**
     * Opens the tapped album in the picker; the views and position are unused, and tab must be an
     * Album.
     */
    @Override
    public final void onItemClick(ViewGroup viewGroup, View view, Object tab, int position) {
        ((BasePickerFragment) this.target).openAlbum((Album) tab);
    }

    /**
     * Runs only when the Boolean result is true; a false result leaves the fragment unchanged. The
     * photo path comes from the fragment's cameraImagePath field.
     */
    @Override
    public final void onActivityResult(Object value) {
        MediaSelectFragment mediaSelectFragment = (MediaSelectFragment) this.target;
        Boolean bool = (Boolean) value;
        if (bool.booleanValue()) {
            String photoPath = mediaSelectFragment.cameraImagePath;
            MediaScanner mediaScanner = mediaSelectFragment.mediaScanner;
            // Registers the captured file with the media scanner as a one-entry path array typed
            // image/jpeg, then connects the scanner.
            mediaScanner.pendingPaths = new String[]{photoPath};
            mediaScanner.mimeType = "image/jpeg";
            mediaScanner.scanner.connect();
            AlbumViewModel albumViewModel = mediaSelectFragment.viewModel;
            // In crop mode the photo is cropped at once (and ends the selection); otherwise it
            // joins the grid as a selected item.
            if (albumViewModel.cropOptions != null) {
                mediaSelectFragment.cropImage(photoPath);
            } else {
                // The new item goes both into the selection and at index 0 of the current album's
                // items, which is why the adapter is told of an insert at 0 and the list scrolls
                // to the top.
                MediaItem mediaItem = new MediaItem(photoPath);
                mediaItem.selected = true;
                albumViewModel.getSelectedItems().add(mediaItem);
                albumViewModel.albumLiveData.getValue().items.add(0, mediaItem);
                // Republishes the selection so observers see the addition.
                albumViewModel.selectedLiveData.setValue(albumViewModel.getSelectedItems());
                mediaSelectFragment.recyclerView.getAdapter().notifyItemInserted(0);
                mediaSelectFragment.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Writes the picked date into the form's title as year-month-day, padding month and day below
     * 10 with a leading zero: month 3 gives 03 while month 11 stays 11. The year is not padded,
     * and target is cast to UserInfoFragment whatever the kind.
     */
    @Override
    public final void onDatePicked(int year, int month, int day) {
        BaseToolbarFragment baseToolbarFragment = (UserInfoFragment) this.target;
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append("-");
        if (month < 10) {
            builder.append("0");
        }
        builder.append(month);
        builder.append("-");
        if (day < 10) {
            builder.append("0");
        }
        String date = builder.append(day).toString();
        ((FormScrollBinding) baseToolbarFragment.getBinding()).titleText.setText(date);
    }

    /**
     * Asks a per-kind fragment's view model to reload: kind 7 a ProfileFragment, 10 a
     * UserListFragment, 11 a ReportListFragment, any other kind a UserListFragment2.
     */
    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 7:
                ProfileFragment profileFragment = (ProfileFragment) owner;
                profileFragment.getViewModel().refresh();
                return;
            case 10:
                UserListFragment userListFragment = (UserListFragment) owner;
                userListFragment.getViewModel().refresh();
                return;
            case 11:
                ReportListFragment reportListFragment = (ReportListFragment) owner;
                reportListFragment.getViewModel().refresh();
                return;
            default:
                UserListFragment2 userListFragment2 = (UserListFragment2) owner;
                userListFragment2.getViewModel().refresh();
                return;
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * target view's receive-content pipeline. ContentInputConnection calls this first and falls
     * back to the wrapped connection when it returns false.
     */
    public final boolean commitContent(InputContent inputContent, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and up with flag bit 1
        // (InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) the read grant is requested
        // before the URI is used; if that request throws, the content is rejected by returning
        // false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContent.content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.content.getInfo();
            // The caller's Bundle is copied instead of written into, so the added extra stays out
            // of it; a null Bundle gets a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Stores the platform InputContentInfo in the extras under this key so a receiver can
            // get back the original object.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip holds one item, the content URI, described by the content's own
        // ClipDescription.
        ClipDescription description = inputContent.content.getDescription();
        InputContent.ContentInfo contentInfo = inputContent.content;
        ClipData clipData = new ClipData(description, new ClipData.Item(contentInfo.getContentUri()));
        // Source 2 (ContentInfoCompat.SOURCE_INPUT_METHOD) marks the content as coming from an
        // input method; the builder picks the platform or compat form by API level.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        // When the permission branch was skipped, bundle is still whatever the caller passed,
        // possibly null.
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part no receiver took, so null means the view consumed
        // all of it and true is returned.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Observer whose action depends on kind: 6 forwards a login result, 13 dismisses the
     * phone-login progress dialog, 16 handles a Signal on the video call screen, 18 handles the
     * agreement on the splash screen, 19 shows call time, and any other kind refreshes the
     * VideoPickActivity menu.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 6:
                LoginFragment loginFragment = (LoginFragment) owner;
                loginFragment.onLoginResult();
                return;
            case 13:
                PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) owner;
                phoneLoginFragment.progressDialog.getValue().dismissDialog();
                return;
            case 16:
                VideoCallFragment videoCallFragment = (VideoCallFragment) owner;
                // Shows the signal's text, closes the hosting activity if the fragment is still
                // attached, resets the shared call state, and leaves the RTC channel only when an
                // engine holder exists.
                Signal signal = (Signal) value;
                ToastUtil.show(signal.getContent(), false);
                Activity activity = videoCallFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                // Resets the call fields: not in a channel, peer id 0L, no profile or partner,
                // speaker on, mic unmuted and the timer at zero, the same field case 19 keeps
                // updating.
                AppState.inChannel = false;
                AppState.peerId = 0L;
                AppState.callProfile = null;
                AppState.callPartner = null;
                AppState.speakerOn = true;
                AppState.micMuted = false;
                AppState.callSeconds = 0;
                RtcEngineHolder rtcEngineHolder = SharedVideoState.engineBridge;
                if (rtcEngineHolder != null) {
                    rtcEngineHolder.engine.leaveChannel();
                    return;
                }
                return;
            case 18:
                SplashActivity splashActivity = (SplashActivity) owner;
                // Starts as the activity and is swapped for the application context below, because
                // the chosen provider is kept in a static cache that outlives the activity.
                Context context = splashActivity;
                Agreement agreement = (Agreement) value;
                // Device-ID lookup runs only once the user agreement is accepted; a null value
                // skips it.
                if (agreement != null && agreement.getAgree()) {
                    // Receives the id from whichever provider is chosen, through the requestId
                    // call at the end.
                    OaidCallback callback = new OaidCallback(splashActivity);
                    if (!(context instanceof Application)) {
                        context = context.getApplicationContext();
                    }
                    // Selection runs only while the cache is empty; every path below leaves a
                    // non-null provider cached, so later calls reuse it directly.
                    DeviceIdProvider provider = cachedDeviceIdProvider;
                    if (provider == null) {
                        // Pick the vendor-specific provider for this device
                        DeviceIdProvider vendorProvider = null;
                        // Branches are tried in order and the first match wins. Each compares
                        // Build.MANUFACTURER or Build.BRAND case-insensitively, and some also
                        // check Build.DISPLAY or a ROM system property, so a device matching two
                        // tests gets the earlier provider.
                        boolean lenovo = false;
                        if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("LENOVO") || Build.BRAND.equalsIgnoreCase("ZUK")) {
                            lenovo = true;
                        }
                        if (lenovo) {
                            vendorProvider = new LenovoIdProvider(context);
                        } else if (Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA") || Build.BRAND.equalsIgnoreCase("MOTOLORA")) {
                            vendorProvider = new LenovoIdProvider(context);
                        } else if (Build.MANUFACTURER.equalsIgnoreCase("MEIZU") || Build.BRAND.equalsIgnoreCase("MEIZU") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                            vendorProvider = new vendor.MeizuIdProvider(context, 2);
                        } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("NUBIA")) {
                            vendorProvider = new NubiaIdProvider(context);
                        } else {
                            boolean xiaomi = false;
                            if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("REDMI")) {
                                xiaomi = true;
                            }
                            if (xiaomi || !TextUtils.isEmpty(AppUtils.systemProperty("ro.miui.ui.version.name", ""))
                                    || Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK") || Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
                                vendorProvider = new XiaomiIdProvider(context);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
                                vendorProvider = new SamsungIdProvider(context);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(AppUtils.systemProperty("ro.vivo.os.version", ""))) {
                                vendorProvider = new VivoIdProvider(context);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("ASUS") || Build.BRAND.equalsIgnoreCase("ASUS")) {
                                vendorProvider = new AsusIdProvider(context);
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR") || !TextUtils.isEmpty(AppUtils.systemProperty("ro.build.version.emui", ""))) {
                                vendorProvider = new HuaweiIdProvider(context);
                            } else if ((Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(AppUtils.systemProperty("ro.build.version.opporom", ""))) || Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
                                vendorProvider = new OppoIdProvider(context);
                            } else {
                                boolean coolpad = false;
                                // getPackageInfo throws when the package is not installed, so
                                // reaching the assignment proves it is present; any exception
                                // leaves the flag false.
                                try {
                                    context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                                    coolpad = true;
                                } catch (Exception ignored) {
                                }
                                if (coolpad) {
                                    vendorProvider = new CoolpadIdProvider(context);
                                } else if (AppUtils.systemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                                    vendorProvider = new PrizeIdProvider(context);
                                } else if (!TextUtils.isEmpty(AppUtils.systemProperty("ro.build.freeme.label", ""))) {
                                    vendorProvider = new FreemeIdProvider(context);
                                }
                            }
                        }
                        // The vendor choice is cached even when null or unsupported; the else
                        // branch then overwrites it with the fallback it settles on.
                        cachedDeviceIdProvider = vendorProvider;
                        if (vendorProvider != null && vendorProvider.isSupported()) {
                            provider = cachedDeviceIdProvider;
                        } else {
                            // Vendor provider missing or unsupported: try the generic ones in turn
                            PrimaryFallbackProvider primaryProvider = new PrimaryFallbackProvider(context);
                            provider = primaryProvider;
                            if (!primaryProvider.isSupported()) {
                                SecondaryFallbackProvider secondaryProvider = new SecondaryFallbackProvider(context);
                                provider = secondaryProvider;
                                if (!secondaryProvider.isSupported()) {
                                    // EmptyProvider is the last resort when neither fallback is
                                    // supported, so provider is never null when requestId is
                                    // called.
                                    provider = new EmptyProvider(5);
                                }
                            }
                            cachedDeviceIdProvider = provider;
                        }
                    }
                    provider.requestId(callback);
                    return;
                }
                return;
            case 19:
                TextView textView = (TextView) owner;
                CallTiming callTiming = (CallTiming) value;
                // The latest call time is kept in AppState.callSeconds as well as shown formatted
                // on the TextView target.
                AppState.callSeconds = callTiming.getCallTime();
                textView.setText(AppUtils.formatDuration(callTiming.getCallTime()));
                return;
            default:
                Activity cVar = (VideoPickActivity) owner;
                ArrayList arrayList = (ArrayList) value;
                // Any non-null list redraws the activity's options menu; a null value is ignored.
                if (arrayList != null) {
                    cVar.invalidateOptionsMenu();
                }
                return;
        }
    }

    /**
     * Progress callback for an image download in the viewer. A non-null path is treated as the
     * finished file: it is stored on the photo at index, and only when that page is the one shown
     * is the label hidden and the image loaded.
     */
    public final void onDownloadProgress(int progress, int index, String path) {
        ImageViewerFragment imageViewerFragment = (ImageViewerFragment) this.target;
        if (path != null) {
            ((MediaItem) imageViewerFragment.photos.get(index)).localPath = path;
        }
        // Updates for pages that are not visible only record the path and never touch the label.
        if (imageViewerFragment.pager.getCurrentItem() == index) {
            TextView textView = imageViewerFragment.progressText;
            // Progress is shown as a percent, so 42 becomes "42%".
            textView.setText(progress + "%");
            if (path != null) {
                // Visibility 8 is View.GONE, hiding the label once the file is there.
                imageViewerFragment.progressText.setVisibility(8);
                // LoadImageTask runs on the io scheduler, and ImageResultConsumer receives its
                // result for this index.
                LoadImageTask loadImageTask = new LoadImageTask(imageViewerFragment, path, 1);
                Observable observable = Observable.fromCallable(loadImageTask).subscribeOn(Schedulers.io());
                // The load is bound to the fragment's lifecycle up to ON_DESTROY, results on main.
                Extensions.lifeOnMain(observable, imageViewerFragment)
                        .subscribe(new ImageResultConsumer(imageViewerFragment, index, 0));
            }
        }
    }

    /**
     * Action callback: kind 4 hides the gift fragment's right button, 5 dismisses the speech
     * list's loading dialog, and any other kind ends an upload and starts the next one.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 4:
                // Visibility 4 is View.INVISIBLE, so the button keeps its space in the layout.
                GiftFragment giftFragment = (GiftFragment) owner;
                ((TabPagerBinding) giftFragment.getBinding()).rightButton.setVisibility(4);
                return;
            case 5:
                SpeechTechniqueListFragment speechTechniqueListFragment = (SpeechTechniqueListFragment) owner;
                speechTechniqueListFragment.getLoadingDialog().dismissDialog();
                return;
            default:
                // Drops the finished item from the running collection before starting the next
                // one.
                app.model.MediaItem uploadTask = (app.model.MediaItem) owner;
                UploadQueue.INSTANCE.getRunning().remove(uploadTask);
                // Starts at most one pending upload per completion, so each finished upload hands
                // its slot to the next queued item; a null from poll means nothing is pending.
                app.model.MediaItem next = UploadQueue.INSTANCE.getPending().poll();
                if (next != null) {
                    UploadQueue.INSTANCE.upload(next);
                    return;
                }
                return;
        }
    }
}
