package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Send-status area beside a chat message (sending spinner / failed mark). hideTask, posted by the
 * adapter, hides it; localId ties it to the message being sent.
 */
public class BubbleLayout extends FrameLayout {
    public long localId;

    /** Hides the status area; posted with a delay after a send succeeded. */
    public final Runnable hideTask = this::hideStatus;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    /** Hides the status children (the area itself keeps its visibility). */
    public void hideStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
