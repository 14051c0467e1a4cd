// Stand-in for the Luban image compressor (top.zibin.luban, renamed here ImageCompressor), not served:
// CompressorBuilder(context).load(files).compress() returns one JPEG per input in the cache dir,
// scaled down by powers of two until its long side is at most 1280 px (files that fail to decode
// are returned as they are).
package app.media.picker.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor {
    public static final class CompressorBuilder {
        private final Context context;
        private final List<File> files = new ArrayList<>();

        public CompressorBuilder(Context context) {
            this.context = context;
        }

        /** Accepts File or path String items. */
        public CompressorBuilder load(List<?> list) {
            for (Object o : list) {
                if (o instanceof File) files.add((File) o);
                else if (o != null) files.add(new File(o.toString()));
            }
            return this;
        }

        public List<File> compress() throws java.io.IOException {
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists()) dir.mkdirs();
            List<File> out = new ArrayList<>();
            for (File file : files) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                int longSide = Math.max(bounds.outWidth, bounds.outHeight);
                if (longSide <= 0) {
                    out.add(file);
                    continue;
                }
                int sample = 1;
                while (longSide / sample > 1280) sample *= 2;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    out.add(file);
                    continue;
                }
                File target = new File(dir, System.nanoTime() + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                }
                bitmap.recycle();
                out.add(target);
            }
            return out;
        }
    }
}
