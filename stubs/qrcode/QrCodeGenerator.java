// Stand-in for the QR code generator library (renamed here to package qrcode), which no registry serves; it encodes with zxing core.
package qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws a builder's content as a square QR code bitmap in the builder's colour on white. */
public class QrCodeGenerator {
    private final QrCodeBuilder builder;
    private final Context context;

    public QrCodeGenerator(QrCodeBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public Bitmap simpleGenerate() throws WriterException {
        int size = builder.getSize() > 0 ? builder.getSize() : 256;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        String content = builder.getContent() == null ? "" : builder.getContent();
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? builder.getColor() : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
