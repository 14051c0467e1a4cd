/*
 * One listener object serves several screens. The int kind picks the branch in the banner and
 * observer callbacks, and target and extra carry the two objects that branch needs. Banner clicks
 * open an image viewer or a web link, and a comment long-press goes to the adapter's callback.
 * LiveData changes drive an audio upload, a tab refresh, a video folder display or a floating
 * gift-icon animation. The gift branches read and update a per-user map held by the owning
 * fragment, so each qualifying accost message either uses up one count or clears one stored
 * position. Each branch casts target and extra to fixed types, so a kind paired with the wrong
 * objects fails with ClassCastException.
 */
package adapters;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.listener.OnBannerListener;

import app.model.AudioFile;
import app.model.Album;
import app.model.Banner2;
import app.model.Conversation;
import app.model.GiftMessage;
import app.model.FileInfo;
import app.model.MediaMessage;
import app.model.Moment;
import app.model.TabRef;
import app.model.UserSession;

import app.speech.SpeechPlayerFragment;
import app.speech.LogoutFragment;
import app.speech.UserProfileFragment;

import app.widget.NetworkImageView;

import app.media.MediaItem;

import app.media.picker.ImageViewerFragment;
import app.media.picker.VideoGridAdapter;
import app.media.picker.DispatchCallback;


import app.chat3.TabPagerFragment;
import app.chat3.ChatFragment;
import app.chat3.MomentDetailFragment;
import app.chat3.SearchFragment;
import app.chat3.AccostListFragment;
import app.chat3.RemoveViewOnEnd;
import app.chat3.RemoveViewOnAnimationEnd;
import app.chat3.RemoveViewOnAnimationEnd2;
import app.chat3.ViewRemovingAnimatorListener;
import app.chat3.AccostVoiceConsumer;
import app.chat3.ThrowableLogger3;

import app.binding.RecyclerListBinding;
import app.binding.HomeBinding;
import app.binding.ToolbarLayoutBinding;
import app.binding.ExpandableCardBinding;
import app.binding.MainContentBinding;
import app.binding.BaseEditBinding;
import app.binding.ScrollFormBinding;

import app.viewmodel.AccostVoiceVM;

import app.chat.GiftStore;

import app.navigation.NavIntentsKt;

import activity.VideoPickActivity;

import app.util.Dimens;

import adapter.ItemLongClickListener;

import app.http.Extensions;
import app.http.RequestTask;
import app.http.ResponseParser;
import app.http.RxHttp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements four callback interfaces. onItemLongClick and run ignore kind and always cast target
 * and extra the same way, while OnBannerClick and onChanged switch on it.
 */
public final class ActionListener implements ItemLongClickListener, Observer, Runnable, OnBannerListener {
    /**
     * Selects the branch in OnBannerClick and onChanged; any value without its own case falls to
     * the default branch of that switch.
     */
    public final int kind;
    /**
     * Its role depends on kind. For banner kind 4, target is the UserProfileFragment and extra is
     * the album list, while the banner default swaps them, with the list in target and the
     * TabPagerFragment in extra.
     */
    public final Object target;
    /**
     * Second captured object; in onChanged it is the view binding of the fragment held in target,
     * or the RecyclerView in the default branch.
     */
    public final Object extra;

    /**
     * Stores the values unchecked; casts and null checks happen only when a callback fires.
     */
    public ActionListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The index is the banner page position supplied by the banner library.
     */
    @Override
    public final void OnBannerClick(Object item, int index) {
        int id = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (id) {
            case 4:
                UserProfileFragment this$02 = (UserProfileFragment) obj2;
                ArrayList albumList = (ArrayList) obj;
                int DEFAULT_MODE = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(albumList, "$albumList");
                // Wraps each album's image URL in a MediaItem in list order, so the clicked index
                // points at the same picture in the viewer.
                ArrayList imageList = new ArrayList();
                for (Object t : albumList) {
                    imageList.add(new MediaItem(((Album) t).getImgUrl()));
                }
                // Opens the viewer at the clicked page, shown through the profile fragment's child
                // fragment manager under an empty tag.
                ImageViewerFragment.newInstance(imageList, index, 6).show(this$02.getChildFragmentManager(), "");
                return;
            default:
                List bannerList2 = (List) obj2;
                TabPagerFragment this$0 = (TabPagerFragment) obj;
                Intrinsics.checkNotNullParameter(bannerList2, "$bannerList2");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getOrNull returns null for an index outside the list, so an empty list or stale
                // index does nothing instead of throwing; a banner with a null link is likewise
                // ignored.
                Banner2 cur = (Banner2) CollectionsKt.getOrNull(bannerList2, index);
                if (cur != null) {
                    String link = cur.getLink();
                    if (link != null) {
                        NavIntentsKt.openWebPageFromFragment(this$0, link);
                    }
                }
                return;
        }
    }

    /**
     * A long-press on a comment goes to the callback only when the current user wrote the moment
     * or the comment. For example, session id 7 on a moment by user 7 passes whoever commented.
     * Always returns true, even when nothing is forwarded.
     */
    @Override
    public final boolean onItemLongClick(View view, Object data) {
        Moment item = (Moment) this.target;
        DynamicAdapter this$0 = (DynamicAdapter) this.extra;
        Moment.Comment cItem = (Moment.Comment) data;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        long userId = UserSession.getId();
        if (item.getUseridx() == userId || cItem.getUserIdx() == userId) {
            Function4 dynamicItemInteraction = this$0.getImageClickListener();
            if (dynamicItemInteraction != null) {
                // The callback receives the moment id, the comment id, the pressed view and the
                // adapter's touch point, in that order.
                dynamicItemInteraction.invoke(item.getId(), cItem.getId(), view, this$0.getTouchPoint());
            }
        }
        return true;
    }

    /**
     * The observed value's type depends on kind: AudioFile for 1, Conversation for 3, 5, 8 and 9,
     * TabRef for 7, and a media Album for the default branch.
     */
    @Override
    public final void onChanged(Object obj) {
        // Fallback values for users missing from the accost maps
        Number noPosition = -1;
        // Kinds 3 and 8 hold remaining counts, so a missing user means zero; kinds 5 and 9 hold
        // positions, so a missing user means -1.
        Number zero = 0;
        int id = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (id) {
            case 1:
                AudioFile resource = (AudioFile) obj;
                SpeechPlayerFragment this$010 = (SpeechPlayerFragment) obj3;
                RecyclerListBinding this_onViewCreated6 = (RecyclerListBinding) obj2;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated6, "$this_onViewCreated");
                AccostVoiceVM viewModel = this$010.getViewModel();
                File file = resource.getFile();
                int sec = resource.getSec();
                Intrinsics.checkNotNullParameter(file, "file");
                // Builds a multipart POST carrying the recording and its length in seconds; the
                // numeric type and fileType values are sent as given.
                RxHttp create = RxHttp.postForm("/api/v1/SpeechTechnique/Add");
                create.add("type", 1);
                create.add("fileType", 2);
                create.add("duration", sec);
                create.addFile("file", file);
                create.setMultiForm();
                ResponseParser<FileInfo> converter2 = ResponseParser.of(FileInfo.class);
                // The request is bound to the view model. A parsed FileInfo goes to
                // AccostVoiceConsumer along with the binding and fragment, and any error goes to
                // ThrowableLogger3.
                Extensions.bindToViewModel(new RequestTask<>(create, converter2), viewModel).subscribe(new AccostVoiceConsumer(this_onViewCreated6, this$010), ThrowableLogger3.INSTANCE);
                return;
            case 3:
                Conversation lastMessage = (Conversation) obj;
                UserProfileFragment this$04 = (UserProfileFragment) obj3;
                HomeBinding this_onViewCreated4 = (HomeBinding) obj2;
                int DEFAULT_MODE = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated4, "$this_onViewCreated");
                GiftMessage findGiftById = GiftStore.INSTANCE.findGiftById(lastMessage.getAttach().getGiftId());
                HashMap<Long, Integer> clickCounts = this$04.getClickCounts();
                Integer num = clickCounts.get(Long.valueOf(lastMessage.getOtherId()));
                // A user with no entry counts as zero, so no animation plays for them.
                int intValue = (num != null ? num : zero).intValue();
                // All four must hold: an accost message, sent by the current user, a remaining
                // count, and a gift the store knows. Otherwise nothing changes.
                if (lastMessage.isAccostMsg() && lastMessage.getFromId() == UserSession.getId() && intValue > 0 && findGiftById != null) {
                    // Decrements before animating, so a count of 2 allows at most two icon flights
                    // for that user (2 to 1 to 0).
                    clickCounts.put(Long.valueOf(lastMessage.getOtherId()), intValue - 1);
                    int[] array = new int[2];
                    // footerLayout's window top is read first because the same array is then
                    // overwritten with the avatar's position.
                    this_onViewCreated4.footerLayout.getLocationInWindow(array);
                    int footerTop = array[1];
                    View avatarImage = this_onViewCreated4.avatarImage;
                    avatarImage.getLocationInWindow(array);
                    NetworkImageView networkImageView = new NetworkImageView(this$04.requireContext(), null);
                    int iconSize = Dimens.iconSize();
                    // Centres the icon horizontally over the avatar. An avatar at window x 40 with
                    // width 96 and a 48 px icon gives (96 - 48) / 2 + 40 = 64.
                    networkImageView.setTranslationX((((avatarImage.getWidth() - iconSize) / 2.0f) + array[0]));
                    // Aligns the icon's bottom with the avatar's bottom. Avatar top 300, height 96
                    // and icon 48 give 348 before the footer offset.
                    networkImageView.setTranslationY(((array[1] + avatarImage.getHeight()) - iconSize));
                    // The icon lies in footerLayout, so its window top is taken off, as kinds 5 and 8 do.
                    networkImageView.setTranslationY(networkImageView.getTranslationY() - footerTop);
                    networkImageView.setLayoutParams(new ConstraintLayout.LayoutParams(iconSize, iconSize));
                    this_onViewCreated4.footerLayout.addView(networkImageView);
                    networkImageView.loadImage(findGiftById.getIcon(), false);
                    // Floats the icon up by 100 dp over 800 ms with ease-in-out; the end listener
                    // is given the binding and the icon view.
                    networkImageView.animate().translationYBy(-Dimens.dp(100.0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new RemoveViewOnAnimationEnd(this_onViewCreated4, networkImageView)).start();
                    return;
                }
                return;
            case 5:
                Conversation conversationGroup = (Conversation) obj;
                AccostListFragment this$07 = (AccostListFragment) obj3;
                ToolbarLayoutBinding this_onViewCreated5 = (ToolbarLayoutBinding) obj2;
                int DEFAULT_TAB_ID3 = AccostListFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated5, "$this_onViewCreated");
                GiftMessage findGiftById2 = GiftStore.INSTANCE.findGiftById(conversationGroup.getAttach().getGiftId());
                // Maps the other user's id to an adapter position, where -1 marks none.
                HashMap<Long, Integer> hashMap = this$07.positionsByUserId;
                Integer num2 = hashMap.get(Long.valueOf(conversationGroup.getOtherId()));
                int intValue2 = (num2 != null ? num2 : noPosition).intValue();
                if (conversationGroup.isAccostMsg() && conversationGroup.getFromId() == UserSession.getId() && intValue2 != -1 && findGiftById2 != null) {
                    // The position is cleared to -1 before the view lookup, so a later event for
                    // the same user is skipped until the map holds a position again.
                    hashMap.put(Long.valueOf(conversationGroup.getOtherId()), -1);
                    View viewX = null;
                    RecyclerView.LayoutManager layoutManager = this_onViewCreated5.contentView.getLayoutManager();
                    // findViewByPosition yields null for a row that is not laid out, and a missing
                    // layout manager also leaves viewX null; either case skips the animation.
                    // Otherwise the avatar child is looked up by view id inside the row.
                    if (!(layoutManager == null || (viewX = layoutManager.findViewByPosition(intValue2)) == null)) {
                        viewX = viewX.findViewById(2131296769);
                    }
                    View avatarImageView = viewX;
                    if (avatarImageView != null) {
                        int[] positions = new int[2];
                        ConstraintLayout root = this_onViewCreated5.rootLayout;
                        // The root's window top is subtracted below because the icon is added to
                        // rootLayout. For example, avatar top 500, height 96, icon 48 and root top
                        // 80 give 500 + 96 - 48 - 80 = 468.
                        root.getLocationInWindow(positions);
                        int y = positions[1];
                        avatarImageView.getLocationInWindow(positions);
                        NetworkImageView networkImageView2 = new NetworkImageView(this$07.requireContext(), null);
                        int iconSize2 = Dimens.iconSize();
                        networkImageView2.setTranslationX((((avatarImageView.getWidth() - iconSize2) / 2.0f) + positions[0]));
                        networkImageView2.setTranslationY(((positions[1] + avatarImageView.getHeight()) - iconSize2) - y);
                        networkImageView2.setLayoutParams(new ConstraintLayout.LayoutParams(iconSize2, iconSize2));
                        root.addView(networkImageView2);
                        networkImageView2.loadImage(findGiftById2.getIcon(), false);
                        // Same 100 dp, 800 ms rise as kind 3, ending with RemoveViewOnEnd.
                        networkImageView2.animate().translationYBy(-Dimens.dp(100.0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new RemoveViewOnEnd(this_onViewCreated5, networkImageView2)).start();
                    }
                }
                return;
            case 7:
                ChatFragment this$0 = (ChatFragment) obj3;
                ExpandableCardBinding this_onViewCreated = (ExpandableCardBinding) obj2;
                TabRef c = (TabRef) obj;
                int DEFAULT_TYPE = ChatFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated, "$this_onViewCreated");
                // Refreshes only for tab id 1 while the fragment reports itself visible to the
                // user; the refresh indicator on footerView is switched on before the reload
                // starts.
                if (c.getTabId() == 1 && this$0.getUserVisibleHint()) {
                    this_onViewCreated.footerView.setRefreshing(true);
                    this$0.getViewModel().refresh();
                    return;
                }
                return;
            case 8:
                Conversation message = (Conversation) obj;
                MomentDetailFragment this$011 = (MomentDetailFragment) obj3;
                MainContentBinding this_onViewCreated7 = (MainContentBinding) obj2;
                int defaultIndex = MomentDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated7, "$this_onViewCreated");
                GiftMessage findGiftById3 = GiftStore.INSTANCE.findGiftById(message.getAttach().getGiftId());
                // Uses the same zero-default remaining-count rule as kind 3, but against
                // getAccostCounts and the logoImage view.
                HashMap<Long, Integer> hashMap2 = this$011.getAccostCounts();
                Integer num3 = hashMap2.get(Long.valueOf(message.getOtherId()));
                int intValue3 = (num3 != null ? num3 : zero).intValue();
                if (message.isAccostMsg() && message.getFromId() == UserSession.getId() && intValue3 > 0 && findGiftById3 != null) {
                    hashMap2.put(Long.valueOf(message.getOtherId()), intValue3 - 1);
                    int[] array2 = new int[2];
                    FrameLayout containerLayout = this_onViewCreated7.containerLayout;
                    containerLayout.getLocationInWindow(array2);
                    // containerLayout's top is read first since the icon is placed inside it and
                    // the array is then reused for logoImage.
                    int y2 = array2[1];
                    View logoImage = this_onViewCreated7.logoImage;
                    logoImage.getLocationInWindow(array2);
                    NetworkImageView networkImageView3 = new NetworkImageView(this$011.requireContext(), null);
                    int iconSize3 = Dimens.iconSize();
                    networkImageView3.setTranslationX((((logoImage.getWidth() - iconSize3) / 2.0f) + array2[0]));
                    networkImageView3.setTranslationY(((array2[1] + logoImage.getHeight()) - iconSize3) - y2);
                    networkImageView3.setLayoutParams(new ConstraintLayout.LayoutParams(iconSize3, iconSize3));
                    containerLayout.addView(networkImageView3);
                    networkImageView3.loadImage(findGiftById3.getIcon(), false);
                    networkImageView3.animate().translationYBy(-Dimens.dp(100.0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new RemoveViewOnAnimationEnd2(this_onViewCreated7, networkImageView3)).start();
                    return;
                }
                return;
            case 9:
                Conversation messageGroup = (Conversation) obj;
                SearchFragment this$012 = (SearchFragment) obj3;
                BaseEditBinding this_onViewCreated8 = (BaseEditBinding) obj2;
                int DEFAULT_SEARCH_TYPE = SearchFragment.DEFAULT_SEARCH_TYPE;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Intrinsics.checkNotNullParameter(this_onViewCreated8, "$this_onViewCreated");
                GiftMessage findGiftById4 = GiftStore.INSTANCE.findGiftById(messageGroup.getAttach().getGiftId());
                // Same single-use position scheme as kind 5, but the list is iconButton's layout
                // manager and the icon goes into headerLayout.
                HashMap accostPositions = this$012.accostPositions;
                Integer num4 = (Integer) accostPositions.get(Long.valueOf(messageGroup.getOtherId()));
                int intValue4 = (num4 != null ? num4 : noPosition).intValue();
                if (messageGroup.isAccostMsg() && messageGroup.getFromId() == UserSession.getId() && intValue4 != -1 && findGiftById4 != null) {
                    // Cleared before the lookup, so an off-screen row uses up the entry without
                    // showing an icon.
                    accostPositions.put(Long.valueOf(messageGroup.getOtherId()), -1);
                    View viewX2 = null;
                    RecyclerView.LayoutManager layoutManager2 = this_onViewCreated8.iconButton.getLayoutManager();
                    if (!(layoutManager2 == null || (viewX2 = layoutManager2.findViewByPosition(intValue4)) == null)) {
                        viewX2 = viewX2.findViewById(2131296769);
                    }
                    View avatarImageView2 = viewX2;
                    if (avatarImageView2 != null) {
                        int[] positions2 = new int[2];
                        ConstraintLayout headerLayout = this_onViewCreated8.headerLayout;
                        headerLayout.getLocationInWindow(positions2);
                        int top = positions2[1];
                        avatarImageView2.getLocationInWindow(positions2);
                        NetworkImageView networkImageView4 = new NetworkImageView(this$012.requireContext(), null);
                        int iconSize4 = Dimens.iconSize();
                        networkImageView4.setTranslationX((((avatarImageView2.getWidth() - iconSize4) / 2.0f) + positions2[0]));
                        // Subtracting headerLayout's window top makes the y position relative to
                        // the layout that receives the icon.
                        networkImageView4.setTranslationY(((positions2[1] + avatarImageView2.getHeight()) - iconSize4) - top);
                        networkImageView4.setLayoutParams(new ConstraintLayout.LayoutParams(iconSize4, iconSize4));
                        headerLayout.addView(networkImageView4);
                        networkImageView4.loadImage(findGiftById4.getIcon(), false);
                        networkImageView4.animate().translationYBy(-Dimens.dp(100.0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L).setListener(new ViewRemovingAnimatorListener(this_onViewCreated8, networkImageView4)).start();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind without its own case lands here and treats the value as a media Album
                // for the video picker.
                VideoPickActivity this$09 = (VideoPickActivity) obj3;
                RecyclerView rv_video = (RecyclerView) obj2;
                app.media.Album folder = (app.media.Album) obj;
                int none = VideoPickActivity.NONE;
                // Dereferencing the activity here throws at once if target is null.
                this$09.getClass();
                // A null folder or a folder without a name is ignored, leaving the dialog and list
                // as they are.
                if (folder != null && folder.name != null) {
                    this$09.albumText.setText(folder.name);
                    if (this$09.progressDialog.isShowing()) {
                        this$09.progressDialog.dismiss();
                    }
                    RecyclerView.Adapter<?> videoAdapter = this$09.videoAdapter;
                    // The first loaded folder creates the grid adapter over folder.items and wires
                    // its check and click handlers. Later folders only call notifyDataSetChanged
                    // on the existing adapter, without handing it the new folder's items.
                    if (videoAdapter == null) {
                        VideoGridAdapter videoGridAdapter2 = new VideoGridAdapter(this$09, folder.items);
                        this$09.videoAdapter = videoGridAdapter2;
                        videoGridAdapter2.itemClickListener3 = this$09::onVideoCheck;
                        // Only the position is passed on to onVideoClick; parent, view and item
                        // are dropped.
                        videoGridAdapter2.itemClickListener = (parent, view, item, position) -> this$09.onVideoClick(position);
                        rv_video.setAdapter(videoGridAdapter2);
                        return;
                    } else if (videoAdapter != null) {
                        videoAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Re-enables hintText with the main theme colour and a string resource text. It reads target
     * as the form binding and extra as the LogoutFragment regardless of kind, and requireContext
     * throws if the fragment is no longer attached when this runs.
     */
    @Override
    public final void run() {
        ScrollFormBinding this$05 = (ScrollFormBinding) this.target;
        LogoutFragment this$06 = (LogoutFragment) this.extra;
        Intrinsics.checkNotNullParameter(this$05, "$this_sendSms");
        Intrinsics.checkNotNullParameter(this$06, "this$0");
        this$05.hintText.setTextColor(androidx.core.content.ContextCompat.getColor(this$06.requireContext(), com.bs.chat.R.color.colorMainTheme));
        this$05.hintText.setEnabled(true);
        this$05.hintText.setText(2131952495);
    }
}
