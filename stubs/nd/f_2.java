// Stand-in for Luban 1.1.8 (top.zibin:Luban), which no registry serves: its Luban.Builder under the
// obfuscated name nd.f_2.a_2 that app.chat.UploadTaskCallable uses. It hands the work on to the
// Luban stand-in the rest of the app uses, app.media.picker.compress.ImageCompressor.
package nd;

import android.content.Context;

import app.media.picker.compress.ImageCompressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    /** Luban.Builder: the images to compress ({@link #b}) and {@link #a()}, which compresses them. */
    public static final class a_2 {
        public final Context context;
        /** The images to compress, in order. */
        public final List<d_2> b = new ArrayList<>();

        public a_2(Context context) {
            this.context = context;
        }

        /** Luban.Builder.get(): one compressed JPEG per image, in the order given. */
        public List<File> a() throws IOException {
            List<String> paths = new ArrayList<>();
            for (d_2 provider : b) {
                paths.add(provider.getPath());
            }
            try {
                return new ImageCompressor.CompressorBuilder(context).load(paths).compress();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }
}
