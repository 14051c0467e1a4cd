package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * One image or video of the device's media store as the picker shows it (intent extra
 * "selectPhotoList" carries a list of them). Not app.model.MediaItem, the upload item.
 */
public class MediaItem implements Parcelable {
    public long id;
    public String path;
    /** The original file when path points at a compressed or cropped copy. */
    public String originalUrl;
    public long dateTime;
    public long size;
    public long duration;
    public int width;
    public int height;
    public int orientation;
    public String mimeType;
    public boolean selected;
    /** Send the original file instead of a compressed copy. */
    public boolean showOriginal;
    public String info;
    /** The downloaded full-size file of a remote image, once it exists. */
    public String localPath;

    public MediaItem() {
    }

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public MediaItem(long id, String path, long dateTime) {
        this.id = id;
        this.path = path;
        this.dateTime = dateTime;
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        originalUrl = in.readString();
        dateTime = in.readLong();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        mimeType = in.readString();
        selected = in.readByte() != 0;
        showOriginal = in.readByte() != 0;
        info = in.readString();
    }

    public long getId() { return id; }
    public String getPath() { return path; }
    public String getOriginalUrl() { return originalUrl; }
    /** Same as originalUrl (the chat screens call it the original path). */
    public String getOriginalPath() { return originalUrl; }
    public void setOriginalPath(String path) { originalUrl = path; }
    public long getDateTime() { return dateTime; }
    public long getSize() { return size; }
    public long getDuration() { return duration; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getMimeType() { return mimeType; }
    public boolean isSelected() { return selected; }

    /** Path of the compressed copy made before upload; null until one is made. */
    public String compressPath;

    /** Width as shown: width and height swap for a 90° or 270° orientation. */
    public int displayWidth() {
        return (orientation == 90 || orientation == 270) ? height : width;
    }

    /** Height as shown, see displayWidth. */
    public int displayHeight() {
        return (orientation == 90 || orientation == 270) ? width : height;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isImage() {
        return mimeType == null || mimeType.startsWith("image");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        MediaItem other = (MediaItem) o;
        return TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(originalUrl);
        dest.writeLong(dateTime);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeString(mimeType);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (showOriginal ? 1 : 0));
        dest.writeString(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
