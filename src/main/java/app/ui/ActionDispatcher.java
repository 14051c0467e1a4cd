/*
 * Bundles several unrelated UI callbacks into one object that holds an integer selector and two
 * untyped context objects fixed at construction. Each interface method casts first and second to
 * the types it expects, so an instance only works for the callback its constructor arguments were
 * built for. onChanged branches further on kind, covering an audio upload, list refreshes and
 * scrolling, a rising gift-icon animation, task progress and a call countdown. The banner,
 * thumbnail and Runnable callbacks ignore kind and read the two objects directly.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.chat.R;
import com.youth.banner.listener.OnBannerListener;

import app.model.AudioFile;
import app.model.Badge;
import app.model.Banner2;
import app.model.ChatConversation;
import app.model.Conversation;
import app.model.Countdown;
import app.model.DefaultHolder;
import app.model.DefaultHolder2;
import app.model.GiftMessage;
import app.model.MessageMedia;
import app.model.ShareItem;
import app.model.TabRef;
import app.model.UserSession;

import app.binding.ExpandableCardBinding;
import app.binding.ToggleBinding2;
import app.binding.ProfileDetailBinding2;
import app.binding.ImageIndicatorPagerBinding;
import app.binding.DialogBinding;
import app.binding.TaskFragmentBinding;
import app.binding.ProfileBinding3;
import app.binding.ToolbarLayoutBinding;
import app.binding.ListBaseBinding;

import app.chat.GiftStore;
import app.chat.ui.InfoDialog;

import app.chat3.AccostListFragment;
import app.chat3.TabPagerFragment;
import app.chat3.ChatFragment;
import app.chat3.ContactListFragment;
import app.chat3.ConversationFragment;
import app.chat3.FilterableListFragment;
import app.chat3.ItemInsertedConsumer;
import app.chat3.FilterableListFragmentKt;
import app.chat3.RemoveViewOnAnimEnd;
import app.chat3.TaskFragment;
import app.chat3.VideoCallFragment;

import app.navigation.NavIntentsKt;
import app.speech.PhoneBindFragment;
import app.speech.SpeechPhraseFragment;
import app.viewmodel.ErrorReportConsumer;
import app.viewmodel.MessageRelayConsumer;
import app.viewmodel.SpeechTechniqueListVM;
import app.widget.NetworkImageView;
import adapters.GrayIconAdapter;

import app.http.Extensions;
import app.util.Dimens;
import io.reactivex.rxjava3.functions.Function;
import app.http.Http;
import app.http.Parser;
import app.http.RequestTask;
import app.http.ResponseParser;
import app.http.RxHttp;
import app.media.MediaItem;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.media.picker.ImageViewerFragment.ThumbnailProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shared implementation of several callbacks; {@link #kind} selects what {@link #onChanged(Object)} does.
 */
public final class ActionDispatcher implements Function, ThumbnailProvider, Observer, Runnable, OnBannerListener
{
    /**
     * Chooses the onChanged branch: 3, 4, 5, 8, 9, 10 and 11 have their own branches, and every
     * other value, including 0, falls to the contact-list default.
     */
    public final int kind;
    /**
     * Context objects whose expected types depend on the callback in use; a mismatch throws
     * ClassCastException at the cast, before any UI is touched.
     */
    public final Object first;
    public final Object second;

    public ActionDispatcher(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void OnBannerClick(final Object data, final int position) {
        final List bannerList = (List) this.first;
        final TabPagerFragment fragment = (TabPagerFragment) this.second;
        final Banner2 banner = (Banner2) CollectionsKt.getOrNull(bannerList, position);
        if (banner != null) {
            final String link = banner.getLink();
            if (link != null) {
                NavIntentsKt.openLink(fragment, link);
            }
        }
    }

    @Override
    public final ImageView getThumbnail(final int position) {
        final ConversationFragment fragment = (ConversationFragment) this.first;
        final ArrayList photoItems = (ArrayList) this.second;
        final Iterator<Conversation> iterator = fragment.getConversationList().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks that the iterator ran out without a match; a match breaks out with
                // index still pointing at it.
                index = -1;
                break;
            }
            final Conversation message = iterator.next();
            if (((MediaItem) photoItems.get(position)).path.equals(message.getUrl())) {
                break;
            }
            index++;
        }
        ImageView imageView = null;
        if (index != -1) {
            final RecyclerView.LayoutManager layoutManager = ((ProfileDetailBinding2) fragment.getBinding()).messageList.getLayoutManager();
            View itemView;
            if (layoutManager != null) {
                itemView = layoutManager.findViewByPosition(index);
            }
            else {
                itemView = null;
            }
            if (itemView != null) {
                imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            }
        }
        return imageView;
    }

    @Override
    public final Object apply(final Object o) {
        final SupportSQLiteDatabase database = (SupportSQLiteDatabase) o;
        database.execSQL(null);
        throw null;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            // Uploads a recorded phrase as a multipart form with its length in seconds. The
            // response is parsed into MessageMedia and relayed to ItemInsertedConsumer, and
            // failures go to ErrorReportConsumer.
            case 3: {
                final SpeechPhraseFragment fragment = (SpeechPhraseFragment) first;
                final ListBaseBinding toolbarLayoutBinding = (ListBaseBinding) second;
                final AudioFile audioFile = (AudioFile) o;
                final SpeechTechniqueListVM viewModel = fragment.getViewModel();
                final File file = audioFile.getFile();
                final int sec = audioFile.getSec();
                final ItemInsertedConsumer itemInsertedConsumer = new ItemInsertedConsumer(toolbarLayoutBinding, fragment);
                final RxHttp request = Http.postForm("/api/v1/SpeechTechnique/Add");
                request.add("type", 0);
                request.add("fileType", 2);
                request.add("duration", sec);
                request.addFile("file", file);
                // Switches the form to multipart so that it can carry the file part added above.
                request.setMultiForm();
                final Parser<MessageMedia> parser = new ResponseParser<>(MessageMedia.class);
                Extensions.bindLifecycle(new RequestTask<>(request, parser), viewModel)
                        .subscribe(new MessageRelayConsumer<>(itemInsertedConsumer), ErrorReportConsumer.INSTANCE);
                return;
            }
            case 4: {
                final AccostListFragment fragment = (AccostListFragment) first;
                final ToolbarLayoutBinding binding = (ToolbarLayoutBinding) second;
                final TabRef tabRef = (TabRef) o;
                // Reacts only to tab 0 while the fragment is visible. It scrolls to the top and
                // shows the spinner before the reload starts.
                if (tabRef.getTabId() == 0 && fragment.getUserVisibleHint()) {
                    binding.recyclerView.scrollToPosition(0);
                    binding.refreshLayout.setRefreshing(true);
                    fragment.getChatViewModel().refresh();
                }
                return;
            }
            case 5: {
                final ConversationFragment fragment = (ConversationFragment) first;
                final ProfileDetailBinding2 binding = (ProfileDetailBinding2) second;
                final DefaultHolder defaultHolder = (DefaultHolder) o;
                // The observed value is not read; any emission reloads the history from offset 0.
                fragment.loadHistory(binding, 0);
                return;
            }
            case 8: {
                final ChatFragment fragment = (ChatFragment) first;
                final ExpandableCardBinding binding = (ExpandableCardBinding) second;
                final Conversation conversation = (Conversation) o;
                final GiftStore instance = GiftStore.INSTANCE;
                final GiftMessage giftById = GiftStore.findGiftById(conversation.getAttach().getGiftId());
                // Maps the other user's id to the row position of the accost entry. A missing key
                // counts as -1, which blocks the animation.
                final HashMap accostedUsers = fragment.getAccostedUsers();
                final Number position = (Integer) accostedUsers.get(conversation.getOtherId());
                final Number none = -1;
                final int intValue = (position == null ? none : position).intValue();
                if (conversation.isAccostMsg() && conversation.getFromId() == UserSession.getId() && intValue != -1 && giftById != null) {
                    // Resetting the entry to -1 means a later message to the same user does not
                    // replay the animation until a new position is stored.
                    accostedUsers.put(conversation.getOtherId(), none);
                    final RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    View itemView;
                    View viewById;
                    if (layoutManager != null && (itemView = layoutManager.findViewByPosition(intValue)) != null) {
                        viewById = itemView.findViewById(2131296769);
                    }
                    else {
                        viewById = null;
                    }
                    if (viewById != null) {
                        final int[] location = new int[2];
                        final ConstraintLayout console = binding.console;
                        console.getLocationInWindow(location);
                        // The window top of console is saved here because the same array is
                        // overwritten by the next call.
                        final int consoleTop = location[1];
                        viewById.getLocationInWindow(location);
                        final NetworkImageView view = new NetworkImageView(fragment.requireContext(), null);
                        final int size = Dimens.iconSize();
                        final float left = location[0];
                        // Centres the icon horizontally over the row view. For example, a width of
                        // 120, an icon size of 40 and a left of 300 give 40 + 300 = 340.
                        view.setTranslationX((viewById.getWidth() - size) / 2.0f + left);
                        // Aligns the icon's bottom with the row view's bottom, in console
                        // coordinates. For example, a top of 900, a height of 60, a size of 40 and
                        // a console top of 200 give 720.
                        view.setTranslationY((float) location[1] + viewById.getHeight() - size - consoleTop);
                        view.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
                        console.addView(view);
                        view.loadImage(giftById.getIcon(), false);
                        // The icon rises 100dp over 800 ms. RemoveViewOnAnimEnd receives the
                        // binding and the icon so that it can act on them when the animation
                        // finishes.
                        view.animate().translationYBy(-(float) Dimens.dp2px(100.0f))
                                .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(800L)
                                .setListener(new RemoveViewOnAnimEnd(binding, view)).start();
                    }
                }
                return;
            }
            case 9: {
                final TaskFragmentBinding binding = (TaskFragmentBinding) first;
                final Fragment fragment = (TaskFragment) second;
                final Badge badge = (Badge) o;
                // Only ret 1 changes the UI; any other value leaves the screen as it is and shows
                // no dialog.
                if (badge.getRet() == 1) {
                    binding.actionButton.setEnabled(false);
                    final RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    GrayIconAdapter grayIconAdapter;
                    if (adapter instanceof GrayIconAdapter) {
                        grayIconAdapter = (GrayIconAdapter) adapter;
                    }
                    else {
                        grayIconAdapter = null;
                    }
                    if (grayIconAdapter != null) {
                        final List<ShareItem> items = grayIconAdapter.getData();
                        if (items != null) {
                            final Iterable<ShareItem> iterable = items;
                            // Counts the items already at status 1. That count is then used as the
                            // index of the item to mark next.
                            int doneCount;
                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                doneCount = 0;
                            }
                            else {
                                doneCount = 0;
                                for (final ShareItem item : iterable) {
                                    // Mirrors Kotlin's count overflow guard: if the counter wraps
                                    // below zero, throwCountOverflow raises an exception.
                                    if (item.getStatus() == 1 && ++doneCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // Once every item is done, doneCount equals the size and getOrNull
                            // returns null. Nothing is marked, but notifyItemChanged still
                            // receives that index.
                            final ShareItem shareItem = (ShareItem) CollectionsKt.getOrNull(items, doneCount);
                            if (shareItem != null) {
                                shareItem.setStatus(1);
                            }
                            grayIconAdapter.notifyItemChanged(doneCount);
                            // The displayed number is one-based, so with two items already done
                            // the text shows 3.
                            final String string = fragment.getString(2131952573, Integer.valueOf(doneCount + 1));
                            binding.progressText.setText(string);
                            final ProgressBar progressBar = binding.progressBar;
                            // The integer division happens first. A max of 100 gives 16 per step,
                            // so a doneCount of 2 sets the progress to 32, using the count from
                            // before this item was marked.
                            progressBar.setProgress(progressBar.getMax() / 6 * doneCount);
                        }
                    }
                    // The dialog is shown whenever ret is 1, even if the adapter is absent or not
                    // a GrayIconAdapter.
                    final InfoDialog infoDialog = new InfoDialog();
                    infoDialog.setItem(badge);
                    infoDialog.showDialog(fragment.getParentFragmentManager(), false);
                }
                return;
            }
            case 10: {
                final FilterableListFragment fragment = (FilterableListFragment) first;
                final ImageIndicatorPagerBinding binding = (ImageIndicatorPagerBinding) second;
                final Conversation conversation = (Conversation) o;
                // Only a red-packet accost from another user starts loadOtherUsers. It runs in the
                // fragment's lifecycle scope, so the coroutine is cancelled when that lifecycle is
                // destroyed.
                if (conversation.isRedPacketAccostMsg() && !conversation.fromMe()) {
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FilterableListFragmentKt.loadOtherUsers(binding, fragment, continuation));
                }
                return;
            }
            case 11: {
                final VideoCallFragment fragment = (VideoCallFragment) first;
                final ProfileBinding3 binding = (ProfileBinding3) second;
                final Countdown countdown = (Countdown) o;
                // Converts seconds to milliseconds. Adding this to uptimeMillis gives a deadline
                // on the same clock; for example, 30 seconds gives uptime plus 30000.
                final long delay = countdown.getCountdown() * 1000;
                fragment.setLastCallId(SystemClock.uptimeMillis() + delay);
                binding.startButton.performClick();
                return;
            }
            default: {
                // Scrolls to the first contact with unread messages, or to the top if there is
                // none. For example, if unread messages first appear at the third contact, it
                // scrolls to position 2.
                final ContactListFragment fragment = (ContactListFragment) first;
                final ToggleBinding2 binding = (ToggleBinding2) second;
                final DefaultHolder2 defaultHolder = (DefaultHolder2) o;
                int firstUnread = -1;
                int index = 0;
                for (final ChatConversation conversation : fragment.getContactList()) {
                    if (conversation.getUnreadCount() > 0) {
                        firstUnread = index;
                        break;
                    }
                    index++;
                }
                final int target = firstUnread >= 0 ? firstUnread : 0;
                binding.recyclerView.smoothScrollToPosition(target);
                return;
            }
        }
    }

    @Override
    public final void run() {
        final DialogBinding binding = (DialogBinding) this.first;
        final Fragment fragment = (PhoneBindFragment) this.second;
        final int color = fragment.requireActivity().getColor(2131100153);
        final TextView view = binding.sendCodeText;
        view.setTextColor(color);
        view.setEnabled(true);
        view.setText(2131952495);
    }
}
