// Stand-in for the QR code generator library (renamed here to package qrcode), which no registry serves; it encodes with zxing core.
package qrcode;

import android.content.Context;

/** Settings of one QR code: colour, content type (1-based ParsedResultType), size in px, content. */
public class QrCodeBuilder {
    private final Context context;
    private int color = 0xFF000000;
    private int type;
    private int size;
    private String content;

    public QrCodeBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
