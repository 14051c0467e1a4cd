package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.model.ImgUrlProvider;
import app.widget.RoundImageView;

import java.util.List;

/**
 * Each page is one image from an ImgUrlProvider item. Items of any other type fail the cast in
 * onBindView.
 */
public final class BannerImageAdapter<T extends ImgUrlProvider> extends BannerAdapter {

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final RoundImageView imageView;

        public ImageHolder(RoundImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public BannerImageAdapter(List list) {
        super(list);
    }

    @Override
    public final void onBindView(Object holder, Object item, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        ImgUrlProvider data = (ImgUrlProvider) item;
        imageHolder.imageView.setImage(data.getImgUrl());
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView roundImageView = new RoundImageView(parent.getContext(), null);
        // The -1 in both dimensions is MATCH_PARENT, so the image fills the whole banner page.
        roundImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageHolder(roundImageView);
    }
}
