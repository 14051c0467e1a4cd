/*
 * Feeds the banner library full-size RoundImageView pages, setting each page's image from its
 * item's URL.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.model.ImgUrlProvider;
import app.widget.RoundImageView;

import java.util.List;

/**
 * Each page is one image from an ImgUrlProvider item.
 */
public final class BannerImageAdapter<T extends ImgUrlProvider> extends BannerAdapter<T, BannerImageAdapter.ImageHolder> {

    /**
     * The RoundImageView is the holder's whole item view, kept for binding.
     */
    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final RoundImageView imageView;

        public ImageHolder(RoundImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public BannerImageAdapter(List<T> list) {
        super(list);
    }

    @Override
    public final void onBindView(ImageHolder holder, T item, int position, int size) {
        // Sets the URL on every bind, since holders are recycled between pages.
        holder.imageView.setImage(item.getImgUrl());
    }

    @Override
    public final ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView roundImageView = new RoundImageView(parent.getContext(), null);
        // -1 is MATCH_PARENT for both sides, so each image fills the banner page.
        roundImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageHolder(roundImageView);
    }
}
