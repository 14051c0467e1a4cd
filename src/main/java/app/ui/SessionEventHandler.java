package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.a1_2;
import androidx.lifecycle.f0_2;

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
import app.chat.RemarkListConsumer;
import app.chat.SoundPlayer;
import app.chat2.DatabaseHelper;
import app.chat3.ContactFragment;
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
import app.model.UserCard2;
import app.model.UserProfile;
import app.model.UserProfile2;
import app.model.UserSession;
import app.scheduler.android.UiSchedulers;
import app.socket.SocketClient;
import app.ui4.IntentRouter;
import app.ui4.PreferenceUtil;

import callbacks.DefaultHandlers;

import codec.BufferWriter;

import com.tencent.bugly.crashreport.CrashReport;

import dispatch.DispatcherHolder;

import download.BodyConverter;

import function.Mapper;

import http.Converters;
import http.Http;
import http.Params;
import http.RequestParams;
import http.RequestTask;

import push.PushRegistration;

import reactive.Source;

import reflect.TypeFactory;

import state.AppState;

import tasks.Launcher;

import threads.BackgroundSchedulers;

import types.ConstantsHolder;
import types.TypeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One class serves several callback interfaces, and the kind given at construction selects the
 * branch in each method.
 */
public final class SessionEventHandler implements Mapper, ItemLongClickListener, f0_2 {

    public final int kind;

    public SessionEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 returns the database path. Every other kind runs an insert statement.
        switch (kind) {
            case 0:
                return ((db.Database) obj).getPath();
            default:
                return ((db.Statement) obj).executeInsert();
        }
    }

    @Override
    public final boolean onItemLongClick(View view, Object obj) {
        ChatConversation item = (ChatConversation) obj;
        return false;
    }

    @Override
    public final void g(Object obj) {
        // This boxed 1 is both the listener registry key for push registration and the first page
        // index in the requests below.
        Integer one = 1;
        switch (kind) {
            case 3:
                ConversationRefreshEvent it = (ConversationRefreshEvent) obj;
                int i = ContactFragment.defaultMode;
                // The result is ignored, so a failure in marking conversations read is not
                // reported here.
                DatabaseHelper.getConversationDao().markAllRead()
                        .subscribeOn(BackgroundSchedulers.io)
                        .subscribe();
                return;
            case 4:
                BagCount bagCount = (BagCount) obj;
                GiftStore giftManager = GiftStore.INSTANCE;
                GiftStore giftManager2 = GiftStore.INSTANCE;
                ArrayList<GiftMessage> arrayList = GiftStore.giftList;
                Iterator<GiftMessage> iterator = arrayList.iterator();
                Object found;
                // Linear search for the first gift goods whose id equals the bag id. The search
                // ends with found set to null when nothing matches.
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
                    // A positive count updates the entry in place. A zero or negative count
                    // removes it from the shared gift list. Bag ids with no matching entry change
                    // nothing.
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
                androidx.activity.k_2.J = it2.getChecking();
                boolean logsEnabled = MainApplication.enableLogs;
                Activity safeActivity = MainApplication.AppAccessor.getInstance().getSafeActivity();
                // On reconnection the online status sent is 1 when the current activity is a
                // WelcomeActivity and 0 otherwise.
                if (it2.isReconnection()) {
                    ArrayList callbacks = SocketClient.callbacks;
                    SocketClient.sendOnlineStatus(safeActivity instanceof WelcomeActivity ? 1 : 0);
                }
                UserSession user = UserSession.INSTANCE;
                // The session is initialised on both paths, before the work reserved for a fresh
                // login.
                user.init(it2);
                // Everything below runs only on a fresh login, so a reconnection never repeats
                // these requests.
                if (!it2.isReconnection()) {
                    // The packet is sent only when a PushRegistration is stored under key 1.
                    Object registered = ListenerRegistry.listeners.get(one);
                    PushRegistration registration = registered instanceof PushRegistration ? (PushRegistration) registered : null;
                    if (registration != null) {
                        ArrayList callbacks2 = SocketClient.callbacks;
                        // Fixed-size packet: three padded text fields followed by 256 reserved bytes
                        ByteBuffer buffer = SocketClient.newByteBuffer(672);
                        BufferWriter.putString(buffer, registration.brand, 32);
                        BufferWriter.putString(buffer, "com.example.chat_" + registration.suffix, 128);
                        BufferWriter.putString(buffer, registration.token, 256);
                        ((Buffer) buffer).position(buffer.position() + 256);
                        SocketClient.send(0, 1023, buffer);
                    }
                    LinkedHashMap map = SoundPlayer.soundIds;
                    // The sound setting is stored per user id and defaults to on.
                    SoundPlayer.enabled = PreferenceUtil.getBoolean("sound_reminder" + UserSession.getId(), true);
                    LoginSession.LoginSessionStore store = LoginSession.Companion;
                    long lastTimestamp = BusSubscriptions.lastTimestamp;
                    String lastLabel = BusSubscriptions.lastLabel;
                    store.save(lastTimestamp, lastLabel, BusSubscriptions.lastCount);
                    BlacklistManager blacklistCache = BlacklistManager.INSTANCE;
                    int requestCount = Http.requestCount;
                    RequestParams paramsQueryFollow = Http.Api.request("/api/v1/UserFans/QueryFollow");
                    // Follows are fetched as a single page of up to 5000.
                    Params.put(paramsQueryFollow, "pageSize", 5000);
                    Params.put(paramsQueryFollow, "pageIndex", one);
                    int flags = ConstantsHolder.flags;
                    BodyConverter followConverter = a1_2.d(UserProfile.class, PageResponse.class);
                    new RequestTask<>(paramsQueryFollow, followConverter).observeOn(UiSchedulers.getScheduler())
                            .subscribe(androidx.lifecycle.m_2.g, androidx.activity.k_2.F);
                    GiftStore giftManager3 = GiftStore.INSTANCE;
                    kotlinx.coroutines.scheduling.c defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    Launcher.launch(androidx.lifecycle.m_2.b(kotlinx.coroutines.internal.l_2.a), null, new GiftInitTask(null), 3);
                    HashMap<Long, String> remarks = RemarkCache.remarks;
                    RequestParams paramsQueryRemarks = Http.Api.request("/api/v1/useRemarksName/Query");
                    BodyConverter remarkConverter = a1_2.d(RemarkEntry.class, List.class);
                    Source remarkRequest = new RequestTask<>(paramsQueryRemarks, remarkConverter);
                    RemarkListConsumer remarkListConsumer = RemarkListConsumer.INSTANCE;
                    DefaultHandlers.ErrorConsumer errorConsumer = DefaultHandlers.errorConsumer;
                    remarkRequest.subscribe(remarkListConsumer, errorConsumer);
                    // The menu is requested only while no pending text is set.
                    if (GiftStore.pendingText == null) {
                        RequestParams paramsQueryMenu = Http.Api.request("api/v1/CustomerServiceCongfig/QueryMenu");
                        BodyConverter menuConverter = androidx.activity.j_2.c(Section.class);
                        new RequestTask<>(paramsQueryMenu, menuConverter).observeOn(UiSchedulers.getScheduler())
                                .subscribe(Launcher.menuConsumer, errorConsumer);
                    }
                    HashSet<Long> blockedIds = BlacklistManager.blockedIds;
                    RequestParams paramsQueryUser = Http.Api.request("/api/v1/UserBlacklist/QueryUser");
                    // The blacklist is fetched as a single page of up to 9999.
                    Params.put(paramsQueryUser, "pageSize", 9999);
                    Params.put(paramsQueryUser, "pageIndex", one);
                    BodyConverter blacklistConverter = Converters.Json.of(TypeUtils.toJavaType(
                            TypeFactory.genericType(PageResponse.class, ConstantsHolder.Factory.of(TypeFactory.classType(UserCard2.class)))));
                    new RequestTask<>(paramsQueryUser, blacklistConverter).observeOn(UiSchedulers.getScheduler())
                            .subscribe(AppState.blacklistConsumer, errorConsumer);
                    CrashReport.setUserId(String.valueOf(UserSession.getId()));
                    String str = "remote_visitor_count_" + UserSession.getId();
                    // The id is appended directly to each key. For id 42 the keys are
                    // "remote_visitor_count_42" and "moment_notify_count42". Only positive stored
                    // counts are applied, and a missing key reads as 0.
                    int i3 = PreferenceUtil.getPreferences().getInt(str, 0);
                    if (i3 > 0) {
                        user.getLiveRemoteVisitorCount().i(i3);
                    }
                    String str2 = "moment_notify_count" + UserSession.getId();
                    int i4 = PreferenceUtil.getPreferences().getInt(str2, 0);
                    if (i4 > 0) {
                        user.plusMomentNotifyCount(i4);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                AuthStatus it3 = (AuthStatus) obj;
                String label3 = BusSubscriptions.lastLabel;
                UserSession user2 = UserSession.INSTANCE;
                user2.updateAuthInfo(it3);
                boolean logsEnabled2 = MainApplication.enableLogs;
                Activity safeActivity2 = MainApplication.AppAccessor.getInstance().getSafeActivity();
                // Navigation happens only from the splash, mine or settings screens. On any other
                // screen the auth update is stored without moving.
                if (safeActivity2 instanceof SplashActivity || (safeActivity2 instanceof MineActivity) || (safeActivity2 instanceof SettingsActivity)) {
                    // A gender below zero sends the user to ProfileActivity instead of home.
                    if (user2.getGender() < 0) {
                        safeActivity2.startActivity(new Intent(safeActivity2, ProfileActivity.class));
                        return;
                    }
                    // Removing the pending target means it is used at most once. Only a String
                    // value is passed on to routing.
                    Object pendingTarget = ListenerRegistry.listeners.remove(Integer.valueOf(0));
                    Intent intentResolveIntent = IntentRouter.resolveIntent(safeActivity2, pendingTarget instanceof String ? (String) pendingTarget : null);
                    if (intentResolveIntent != null) {
                        ArrayList arrayList2 = new ArrayList();
                        // Home is stacked under the routed screen, so going back from it lands on
                        // home. finishAffinity then closes the previous screens.
                        arrayList2.add(new Intent(safeActivity2, (Class<?>) HomeActivity.class));
                        arrayList2.add(intentResolveIntent);
                        safeActivity2.startActivities((Intent[]) arrayList2.toArray(new Intent[0]));
                        safeActivity2.finishAffinity();
                        return;
                    }
                    safeActivity2.startActivity(new Intent(safeActivity2, (Class<?>) HomeActivity.class));
                    safeActivity2.finishAffinity();
                    return;
                }
                return;
            default:
                // Every other kind copies the fan, follow and mutual-follow counts into the
                // session's live values.
                FollowCounts it4 = (FollowCounts) obj;
                String label4 = BusSubscriptions.lastLabel;
                UserSession user3 = UserSession.INSTANCE;
                user3.getLiveFansNum().k(it4.getFans());
                user3.getLiveFollowNum().k(it4.getFollow());
                user3.getLiveEachFollowNum().k(it4.getEachFollow());
                return;
        }
    }
}
