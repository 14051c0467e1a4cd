/*
 * Rx success handler with two modes, chosen by type. Type 0 puts a loaded Drawable into the
 * viewer's current page, but only if the pager still shows the page index it was loaded for. Any
 * other type takes a Bitmap as a thumbnail and sends the ShareDialogFragment's url, title and
 * description as a webpage message through IWXAPI. In that mode index picks the scene.
 */
package app.media.picker;

import com.bs.chat.R;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;
import app.chat.ui.ShareDialogFragment;
import app.ui4.ToastUtil;

public final class ImageResultConsumer implements Consumer<Object> {

    public final DialogFragment data;
    public final int index;
    public final int type;

    public ImageResultConsumer(DialogFragment data, int index, int type) {
        this.type = type;
        this.data = data;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            case 0: {
                ImageViewerFragment d = (ImageViewerFragment) data;
                Drawable drawable = (Drawable) value;
                int i = index;
                // Loads finish asynchronously. If the user has swiped away since,
                // getCurrentImageView would return a different page, so the stale drawable is
                // dropped.
                if (d.pager.getCurrentItem() == i) {
                    ImageView imageView = d.getCurrentImageView();
                    // Null when the current page has no laid-out view yet.
                    if (imageView != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
                return;
            }
            default: {
                ShareDialogFragment s = (ShareDialogFragment) data;
                Bitmap b = (Bitmap) value;
                FragmentActivity context = s.getActivity();
                // A new API handle is created and registered for every share.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                // If the app is missing, a toast is shown and nothing is sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showResource(R.string.un_install_wx, false);
                } else {
                    WXWebpageObject page = new WXWebpageObject(s.shareUrl);

                    WXMediaMessage msg = new WXMediaMessage(page);
                    msg.title = s.title;
                    msg.description = s.desc;
                    msg.setThumbImage(b);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds gives each request its own transaction
                    // string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // Index 0 maps to scene 0 and every other index to scene 1. For example, index
                    // 2 also gives 1.
                    req.scene = index == 0 ? 0 : 1;

                    api.sendReq(req);
                }
            }
        }
    }
}
