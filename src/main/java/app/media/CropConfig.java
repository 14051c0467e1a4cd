package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crop options handed to the picker (intent extra "crop"): where the cropped image goes and its
 * maximum size. An empty outputPath means a file in the cache directory.
 */
public class CropConfig implements Parcelable {
    public String outputPath;
    public int maxWidth;
    public int maxHeight;

    public CropConfig() {
    }

    protected CropConfig(Parcel in) {
        outputPath = in.readString();
        maxWidth = in.readInt();
        maxHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputPath);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropConfig> CREATOR = new Creator<CropConfig>() {
        @Override
        public CropConfig createFromParcel(Parcel in) {
            return new CropConfig(in);
        }

        @Override
        public CropConfig[] newArray(int size) {
            return new CropConfig[size];
        }
    };
}
