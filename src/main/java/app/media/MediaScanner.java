/*
 * Wraps a MediaScannerConnection that scans a batch of file paths once the connection reports it
 * is connected. Callers store the paths and MIME type in pendingPaths and mimeType before the
 * connection comes up. The client consumes and clears them, counts outstanding scans in
 * remainingScans and disconnects when that count reaches zero.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaScanner {
    public MediaScannerConnection scanner;
    public String mimeType;
    public String[] pendingPaths;
    private final AtomicInteger remainingScans = new AtomicInteger();

    public final class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
        @Override
        public final void onMediaScannerConnected() {
            String[] paths = MediaScanner.this.pendingPaths;
            if (paths != null) {
                // The count is set before any scanFile call, so early completions cannot drive it
                // to zero before every path has been queued.
                MediaScanner.this.remainingScans.set(paths.length);
                for (String path : paths) {
                    MediaScanner.this.scanner.scanFile(path, MediaScanner.this.mimeType);
                }
            }
            // Cleared so that a later connection does not scan the same batch again.
            MediaScanner.this.mimeType = null;
            MediaScanner.this.pendingPaths = null;
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // Disconnects after a scan completes, so another batch needs a new connect.
            // With several paths, only after the last of them.
            if (MediaScanner.this.remainingScans.decrementAndGet() <= 0) {
                MediaScanner.this.scanner.disconnect();
            }
        }
    }

    public MediaScanner(Context context) {
        if (this.scanner == null) {
            this.scanner = new MediaScannerConnection(context, new ScannerClient());
        }
    }

}
