/*
 * Adapts ImageViewerFragment to ZoomImageView.DismissListener. The pager adapter gives it to every
 * page's zoom view.
 */
package app.media.picker;

import app.ui.views.ZoomImageView;

public final class ViewerDismissListener implements ZoomImageView.DismissListener {

    public final ImageViewerFragment viewer;

    public ViewerDismissListener(ImageViewerFragment fragment) {
        viewer = fragment;
    }
}
