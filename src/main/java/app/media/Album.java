package app.media;

import java.util.ArrayList;

/**
 * One folder (bucket) of the media store in the picker, or one of the synthetic folders
 * (-1 all media, -2 all images, -3 all videos). items holds the pages loaded so far.
 */
public class Album {
    public long id;
    public String name;
    public String coverPath;
    public String dirPath;
    public int count;
    public final ArrayList<MediaItem> items = new ArrayList<>();

    /** The "all media" album (-1) with no name yet; AlbumLoader fills it with copyFrom. */
    public Album() {
        this(-1L, null);
    }

    public Album(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Album(long id, String name, String coverPath) {
        this(id, name);
        this.coverPath = coverPath;
    }

    /** Takes over [other]'s identity, cover and items. */
    public void copyFrom(Album other) {
        id = other.id;
        name = other.name;
        coverPath = other.coverPath;
        dirPath = other.dirPath;
        count = other.count;
        items.clear();
        items.addAll(other.items);
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public String getCoverPath() { return coverPath; }
    public int getCount() { return count; }
    public ArrayList<MediaItem> getItems() { return items; }
}
