/*
 * Observes values for a video call screen in one of two modes, chosen by which constructor is
 * used. The timing mode updates the elapsed time, the countdown and a notice, and copies the
 * elapsed time into the static AppState.callSeconds. The message mode appends relevant
 * conversation entries to the fragment's record list and scrolls the list to show them.
 */
package app.chat3;

import app.util.AppUtils;

import android.os.SystemClock;
import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ProfileBinding3;
import state.AppState;

import app.model.CallPartner;
import app.model.CallTiming;
import app.model.Conversation;
import kotlin.jvm.internal.Intrinsics;

public final class CallStatusObserver implements Observer {
    /**
     * 0 means values are CallTiming and 1 means they are Conversation. It is set only by which
     * constructor is called.
     */
    public final int mode;
    public final ProfileBinding3 binding;
    public final VideoCallFragment fragment;

    /**
     * Passing the binding first and the fragment second selects the timing mode.
     */
    public CallStatusObserver(ProfileBinding3 profileBinding3, VideoCallFragment videoCallFragment) {
        this.mode = 0;
        this.binding = profileBinding3;
        this.fragment = videoCallFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int i = this.mode;
        VideoCallFragment videoCallFragment = this.fragment;
        ProfileBinding3 profileBinding3 = this.binding;
        switch (i) {
            case 0:
                CallTiming callTiming = (CallTiming) t;
                int i2 = VideoCallFragment.MAX_ORDER_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(profileBinding3, "$this_onViewCreated");
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                AppState.callSeconds = callTiming.getCallTime();
                // Both the elapsed call time and the remaining countdown are formatted through
                // AppUtils.formatDuration.
                String z = AppUtils.formatDuration(callTiming.getCallTime());
                TextView textView = profileBinding3.durationView;
                textView.setText(z);
                String z2 = AppUtils.formatDuration(callTiming.getCountdown());
                profileBinding3.countdownText.setText(z2);
                // getLastCallId() is used here as an uptime instant in milliseconds. The
                // difference is cut to whole seconds, so 15,900 ms ahead shows 15, and anything
                // under 1000 ms gives 0 and leaves the notice alone. This path only makes the
                // notice visible and never hides it again.
                long seconds = (videoCallFragment.getLastCallId() - SystemClock.uptimeMillis()) / 1000;
                if (seconds > 0L) {
                    TextView textView2 = profileBinding3.explainText;
                    textView2.setVisibility(0);
                    textView2.setText(Html.fromHtml(videoCallFragment.getString(2131951805, Long.valueOf(seconds))));
                }
                return;
            default:
                Conversation conversation = (Conversation) t;
                int i3 = VideoCallFragment.MAX_ORDER_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileBinding3, "$this_onViewCreated");
                // Only conversations of type 0 are handled; all others return here.
                if (!(conversation.getType() == 0)) {
                    return;
                }
                // Messages sent by this user always pass. Others pass only when their otherId
                // equals that of AppState.callPartner, and they are dropped when no partner is
                // set.
                if (!conversation.fromMe()) {
                    long otherId = conversation.getOtherId();
                    CallPartner callPartner2 = AppState.callPartner;
                    Long valueOf = callPartner2 != null ? Long.valueOf(callPartner2.getOtherId()) : null;
                    if (!(valueOf != null && otherId == valueOf.longValue())) {
                        return;
                    }
                }
                // The record list is changed in place. The adapter is told of one insertion at the
                // new last index, for example index 4 once the list holds 5 entries, and the view
                // scrolls there. A missing adapter only skips the notification.
                java.util.List<Conversation> list = videoCallFragment.getRecordList();
                list.add(conversation);
                RecyclerView recyclerView = profileBinding3.recyclerView;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemInserted(list.size() - 1);
                }
                recyclerView.scrollToPosition(list.size() - 1);
                return;
        }
    }

    /**
     * Passing the fragment first and the binding second selects the message mode. Parameter order
     * is the only thing that tells the two constructors apart.
     */
    public CallStatusObserver(VideoCallFragment videoCallFragment, ProfileBinding3 profileBinding3) {
        this.mode = 1;
        this.fragment = videoCallFragment;
        this.binding = profileBinding3;
    }
}
