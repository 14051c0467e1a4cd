/*
 * Handles SQLite helper calls and app-wide events through one class whose integer kind picks the
 * branch in each method. As an RxJava function it returns a database path or runs an insert. As a
 * LiveData observer it marks conversations read, syncs gift bag counts, runs post-login setup,
 * routes screens after auth status arrives, or copies follow counts into UserSession. The login
 * branch starts several independent network loads that fill RemarkCache, QuickReplies, GiftStore
 * and BlacklistManager in their own callbacks, with no order between them. Shared state lives in
 * those static stores and in UserSession.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import adapter.ItemLongClickListener;

import app.buffer2.PageResponse;
import app.chat.BlacklistManager;
import app.chat.BlacklistManager;
import app.chat.BusSubscriptions;
import app.chat.GiftInitTask;
import app.chat.GiftStore;
import app.chat.GiftStore;
import app.chat.ListenerRegistry;
import app.chat.RemarkCache;
import app.chat.SoundPlayer;
import app.chat2.DatabaseHelper;
import app.launch.HomeActivity;
import app.launch.MineActivity;
import app.launch.ProfileActivity;
import app.launch.SettingsActivity;
import app.launch.SplashActivity;
import app.launch.WelcomeActivity;
import app.main.MainApplication;
import app.model.AuthStatus;
import app.model.BagCount;
import app.model.ChatConversation;
import app.model.ConversationRefreshEvent;
import app.model.FollowCounts;
import app.model.GiftGoods;
import app.model.GiftMessage;
import app.model.LoginSession;
import app.model.RemarkEntry;
import app.model.Section;
import app.model.QuickReply;
import app.model.UserCard2;
import app.model.UserProfile;
import app.model.UserProfile2;
import app.model.UserSession;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.socket.SocketClient;
import app.ui4.IntentRouter;
import app.ui4.PreferenceUtil;


import app.navigation.FragmentExtsKt;

import com.tencent.bugly.crashreport.CrashReport;


import app.http.Parser;
import app.http.ResponseParser;
import app.http.RxHttp;

import io.reactivex.rxjava3.functions.Function;

import app.http.Http;
import app.http.RequestTask;

import push.PushRegistration;

import io.reactivex.rxjava3.core.Observable;


import state.AppState;

import app.chat.QuickReplies;

import io.reactivex.rxjava3.schedulers.Schedulers;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SessionEventHandler implements Function, ItemLongClickListener, Observer {

    /**
     * Set once; each method sends values outside its cases to its default, e.g. kind 3 in apply
     * runs executeInsert.
     */
    public final int kind;

    public SessionEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 maps a SupportSQLiteDatabase to its file path; every other kind runs the
        // statement as an INSERT and returns the new row id, which SQLite gives as -1 when the
        // insert fails.
        switch (kind) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).getPath();
            default:
                return ((androidx.sqlite.db.SupportSQLiteStatement) obj).executeInsert();
        }
    }

    @Override
    public final boolean onItemLongClick(View view, Object obj) {
        ChatConversation item = (ChatConversation) obj;
        return false;
    }

    @Override
    public final void onChanged(Object obj) {
        // Boxed 1, used below both as the ListenerRegistry key and as the pageIndex query value.
        Integer one = 1;
        switch (kind) {
            case 3:
                ConversationRefreshEvent it = (ConversationRefreshEvent) obj;
                // The event's contents are ignored; the update runs on the io scheduler and is
                // subscribed with no callbacks.
                DatabaseHelper.getConversationDao().markAllRead()
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                return;
            case 4:
                // Kind 4 looks for the first GiftGoods in GiftStore.giftList whose goods id equals
                // the bag id.
                BagCount bagCount = (BagCount) obj;
                GiftStore giftManager = GiftStore.INSTANCE;
                GiftStore giftManager2 = GiftStore.INSTANCE;
                ArrayList<GiftMessage> arrayList = GiftStore.giftList;
                Iterator<GiftMessage> iterator = arrayList.iterator();
                Object found;
                // Linear search that skips entries that are not GiftGoods; found ends as null when
                // the list runs out with no match, and then nothing changes.
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    GiftMessage next = (GiftMessage) found;
                    if ((next instanceof GiftGoods) && ((GiftGoods) next).getGoodsId() == bagCount.getBagId()) {
                        break;
                    }
                }
                GiftGoods giftGoods = found instanceof GiftGoods ? (GiftGoods) found : null;
                if (giftGoods != null) {
                    int goodsNum = bagCount.getGoodsNum();
                    // A positive count overwrites the stored count; zero or negative removes the
                    // entry, e.g. 3 sets 3 while 0 drops the gift. Removal happens after the loop,
                    // so the iterator is no longer in use.
                    if (goodsNum > 0) {
                        giftGoods.setGoodsCount(bagCount.getGoodsNum());
                        return;
                    } else {
                        arrayList.remove(giftGoods);
                        return;
                    }
                }
                return;
            case 5:
                UserProfile2 it2 = (UserProfile2) obj;
                String label = BusSubscriptions.lastLabel;
                String label2 = BusSubscriptions.lastLabel;
                UserSession.setChecking(it2.getChecking());
                boolean logsEnabled = MainApplication.enableLogs;
                Activity safeActivity = MainApplication.AppAccessor.get().getSafeActivity();
                // On reconnection the socket gets online status 1 when the current activity is
                // WelcomeActivity and 0 otherwise; the activity was read before init runs.
                if (it2.isReconnection()) {
                    SocketClient.sendOnlineStatus(safeActivity instanceof WelcomeActivity ? 1 : 0);
                }
                UserSession user = UserSession.INSTANCE;
                // Runs for first logins and reconnections alike, so the setup below can rely on
                // UserSession.getId().
                user.init(it2);
                // Everything below runs only when this is not a reconnection, so a reconnect
                // neither resends push data nor refetches the lists.
                if (!it2.isReconnection()) {
                    // Key 1 is expected to hold a PushRegistration; a missing or different value
                    // skips the packet.
                    Object registered = ListenerRegistry.listeners.get(one);
                    PushRegistration registration = registered instanceof PushRegistration ? (PushRegistration) registered : null;
                    if (registration != null) {
                        // Fixed-size packet: three padded text fields followed by 256 reserved bytes
                        ByteBuffer buffer = SocketClient.newByteBuffer(672);
                        FragmentExtsKt.putPaddedString(buffer, registration.brand, 32);
                        FragmentExtsKt.putPaddedString(buffer, "com.example.chat_" + registration.suffix, 128);
                        FragmentExtsKt.putPaddedString(buffer, registration.token, 256);
                        ((Buffer) buffer).position(buffer.position() + 256);
                        SocketClient.sendPacket(0, 1023, buffer);
                    }
                    LinkedHashMap map = SoundPlayer.INSTANCE.getSoundIds();
                    // The sound setting is stored per user id and defaults to on when absent.
                    SoundPlayer.INSTANCE.setEnabled(PreferenceUtil.getBoolean("sound_reminder" + UserSession.getId(), true));
                    LoginSession.Companion store = LoginSession.Companion;
                    long lastTimestamp = BusSubscriptions.lastTimestamp;
                    String lastLabel = BusSubscriptions.lastLabel;
                    // Copies BusSubscriptions' last timestamp, label and count into LoginSession.
                    store.save(lastTimestamp, lastLabel, BusSubscriptions.lastCount);
                    BlacklistManager blacklistCache = BlacklistManager.INSTANCE;
                    RxHttp paramsQueryFollow = Http.get("/api/v1/UserFans/QueryFollow");
                    // Requests one page of up to 5000 followed users; the success callback does
                    // nothing with the page, and failures go to ErrorReporter.
                    paramsQueryFollow.add("pageSize", 5000);
                    paramsQueryFollow.add("pageIndex", one);
                    Parser followConverter = ResponseParser.parameterized(PageResponse.class, UserProfile.class);
                    new RequestTask<>(paramsQueryFollow, followConverter).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(page -> { }, app.chat.ErrorReporter.INSTANCE);
                    GiftStore giftManager3 = GiftStore.INSTANCE;
                    // Loads the gift lists on the main dispatcher, outside any screen scope.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> giftManager3.run(new GiftInitTask(), continuation));
                    HashMap<Long, String> remarks = RemarkCache.remarks;
                    RxHttp paramsQueryRemarks = Http.get("/api/v1/useRemarksName/Query");
                    Parser remarkConverter = ResponseParser.parameterized(List.class, RemarkEntry.class);
                    // Unlike the other requests this one sets no observeOn, so its callback runs
                    // wherever RequestTask delivers.
                    Observable remarkRequest = new RequestTask<>(paramsQueryRemarks, remarkConverter);
                    io.reactivex.rxjava3.functions.Consumer<Throwable> errorConsumer = app.chat.ErrorReporter.INSTANCE;
                    // The remarks this user gave other users fill RemarkCache (user id -> remark).
                    remarkRequest.subscribe(list -> {
                        // Entries are put one at a time, so a later entry for the same user id
                        // wins and cached ids missing from the list stay.
                        for (Object entry : (List<?>) list) {
                            RemarkEntry remark = (RemarkEntry) entry;
                            RemarkCache.remarks.put(remark.getTouidx(), remark.getRemarksName());
                        }
                    }, errorConsumer);
                    // The menu loads only while pendingText is null; once a non-null title is
                    // stored, later logins skip this request.
                    if (GiftStore.pendingText == null) {
                        RxHttp paramsQueryMenu = Http.get("api/v1/CustomerServiceCongfig/QueryMenu");
                        Parser menuConverter = new ResponseParser<>(Section.class);
                        new RequestTask<>(paramsQueryMenu, menuConverter).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(section -> {
                                    // The menu's title becomes the text the chat page can send, its items the quick replies.
                                    GiftStore.pendingText = ((Section) section).getTitle();
                                    // Cleared before refill; a reply title repeated in the list
                                    // keeps its last reply.
                                    QuickReplies.replies.clear();
                                    for (QuickReply reply : ((Section) section).getList()) {
                                        QuickReplies.replies.put(reply.getTitle(), reply.getReply());
                                    }
                                }, errorConsumer);
                    }
                    HashSet<Long> blockedIds = BlacklistManager.blockedIds;
                    RxHttp paramsQueryUser = Http.get("/api/v1/UserBlacklist/QueryUser");
                    // The blacklist comes as a single page of up to 9999 users, and all ids go to
                    // replaceAll in one call.
                    paramsQueryUser.add("pageSize", 9999);
                    paramsQueryUser.add("pageIndex", one);
                    Parser blacklistConverter = ResponseParser.parameterized(PageResponse.class, UserCard2.class);
                    new RequestTask<>(paramsQueryUser, blacklistConverter).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(page -> {
                                // The blocked users replace the blacklist.
                                ArrayList<Long> ids = new ArrayList<>();
                                for (Object card : ((PageResponse<?>) page).getList()) {
                                    ids.add(((UserCard2) card).getUseridx());
                                }
                                BlacklistManager.replaceAll(ids);
                            }, errorConsumer);
                    // Crash reports are tagged with the current user id.
                    CrashReport.setUserId(String.valueOf(UserSession.getId()));
                    String str = "remote_visitor_count_" + UserSession.getId();
                    int i3 = PreferenceUtil.getPreferences().getInt(str, 0);
                    // Only a positive stored count is posted, so 0 or a missing key leaves the
                    // LiveData unchanged; postValue may be called from any thread.
                    if (i3 > 0) {
                        user.getLiveRemoteVisitorCount().postValue(i3);
                    }
                    String str2 = "moment_notify_count" + UserSession.getId();
                    int i4 = PreferenceUtil.getPreferences().getInt(str2, 0);
                    if (i4 > 0) {
                        // The stored count is added, not set, e.g. a stored 4 raises the current
                        // count by 4.
                        user.plusMomentNotifyCount(i4);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Kind 6 stores the auth info, then navigates only when the current screen is a
                // splash, mine or settings activity.
                AuthStatus it3 = (AuthStatus) obj;
                String label3 = BusSubscriptions.lastLabel;
                UserSession user2 = UserSession.INSTANCE;
                user2.updateAuthInfo(it3);
                boolean logsEnabled2 = MainApplication.enableLogs;
                Activity safeActivity2 = MainApplication.AppAccessor.get().getSafeActivity();
                if (safeActivity2 instanceof SplashActivity || (safeActivity2 instanceof MineActivity) || (safeActivity2 instanceof SettingsActivity)) {
                    // A negative gender opens ProfileActivity first, without finishing the current
                    // screen or consuming the pending target.
                    if (user2.getGender() < 0) {
                        safeActivity2.startActivity(new Intent(safeActivity2, ProfileActivity.class));
                        return;
                    }
                    // Key 0 holds an optional pending destination, removed here so it is used only
                    // once; a value that is not a String resolves with null.
                    Object pendingTarget = ListenerRegistry.listeners.remove(Integer.valueOf(0));
                    Intent intentResolveIntent = IntentRouter.resolveIntent(safeActivity2, pendingTarget instanceof String ? (String) pendingTarget : null);
                    if (intentResolveIntent != null) {
                        // HomeActivity goes beneath the resolved target in one stack, so backing
                        // out of the target lands on home; finishAffinity then closes the old
                        // screens.
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(new Intent(safeActivity2, (Class<?>) HomeActivity.class));
                        arrayList2.add(intentResolveIntent);
                        safeActivity2.startActivities((Intent[]) arrayList2.toArray(new Intent[0]));
                        safeActivity2.finishAffinity();
                        return;
                    }
                    // With no target, only HomeActivity starts and the current task's activities
                    // close.
                    safeActivity2.startActivity(new Intent(safeActivity2, (Class<?>) HomeActivity.class));
                    safeActivity2.finishAffinity();
                    return;
                }
                return;
            default:
                // Every other kind copies the fan, follow and each-follow counts into
                // UserSession's LiveData; setValue must be called on the main thread.
                FollowCounts it4 = (FollowCounts) obj;
                String label4 = BusSubscriptions.lastLabel;
                UserSession user3 = UserSession.INSTANCE;
                user3.getLiveFansNum().setValue(it4.getFans());
                user3.getLiveFollowNum().setValue(it4.getFollow());
                user3.getLiveEachFollowNum().setValue(it4.getEachFollow());
                return;
        }
    }
}
