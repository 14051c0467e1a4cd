// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.ui.TXCloudVideoView), which no registry serves.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a TXVodPlayer renders into: a plain FrameLayout here. */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
