/*
 * Gives commit-content data one interface across API levels: on API 25 and up it wraps the
 * platform InputContentInfo, and below that it keeps the content URI, description and link URI in
 * plain fields. Callers read the URIs and description through ContentInfo.
 * Dispatcher.commitContent also calls getInfo and requestPermission, which on the legacy form
 * return null and do nothing.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public final ContentInfo content;

    /**
     * Used when a platform InputContentInfo already exists, as in ContentInputConnection.
     */
    public InputContent(ApiInputContent apiInputContent) {
        this.content = apiInputContent;
    }

    /**
     * Picks the backing form by the running SDK, so callers need no version check of their own.
     */
    public InputContent(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.content = new ApiInputContent(contentUri, clipDescription, linkUri);
        } else {
            this.content = new LegacyInputContent(contentUri, clipDescription, linkUri);
        }
    }

    public static final class LegacyInputContent implements ContentInfo {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyInputContent(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = clipDescription;
            this.linkUri = linkUri;
        }

        @Override // app.input.InputContent.ContentInfo
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override // app.input.InputContent.ContentInfo
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override // app.input.InputContent.ContentInfo
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * There is no platform object below API 25, so callers get null.
         */
        @Override // app.input.InputContent.ContentInfo
        public final Object getInfo() {
            return null;
        }

        /**
         * Left empty, as there is no platform object to forward the request to.
         */
        @Override // app.input.InputContent.ContentInfo
        public final void requestPermission() {
        }
    }

    public static final class ApiInputContent implements ContentInfo {
        public final InputContentInfo info;

        /**
         * The cast throws ClassCastException for anything but an InputContentInfo; null passes
         * through unchanged.
         */
        public ApiInputContent(Object info) {
            this.info = (InputContentInfo) info;
        }

        public ApiInputContent(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
        }

        @Override // app.input.InputContent.ContentInfo
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override // app.input.InputContent.ContentInfo
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override // app.input.InputContent.ContentInfo
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override // app.input.InputContent.ContentInfo
        public final Object getInfo() {
            return this.info;
        }

        @Override // app.input.InputContent.ContentInfo
        public final void requestPermission() {
            // Forwards to the platform request, which can throw; Dispatcher.commitContent catches
            // that and rejects the content.
            this.info.requestPermission();
        }
    }

    public interface ContentInfo {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInfo();

        Uri getLinkUri();

        void requestPermission();
    }
}
