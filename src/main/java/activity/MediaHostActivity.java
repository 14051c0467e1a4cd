package activity;

import com.bs.chat.R;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.e0_2;

import app.media.Album;

import k0.u0_2;

import media.MediaLoader;

import app.media.picker.AlbumViewModel;

import app.media.picker2.MediaSelectFragment;

import java.util.ArrayList;

/**
 * Hosts MediaSelectFragment and passes the intent's options to it through AlbumViewModel.
 */
public class MediaHostActivity extends androidx.appcompat.app.c {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change windowbackground
        Window window = getWindow();
        int color = Color.parseColor("#353535");
        ColorDrawable colorDrawable = new ColorDrawable(color);
        window.setBackgroundDrawable(colorDrawable);
        u0_2.a(getWindow(), false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            d0_2 fragmentManager = u();
            androidx.fragment.app.a_2 fragmentAction = new androidx.fragment.app.a_2(fragmentManager);
            int id = android.R.id.content;
            MediaSelectFragment fragment = new MediaSelectFragment();
            fragmentAction.i(id, fragment, null, 1);
            fragmentAction.e();
        }

        AlbumViewModel model = new ViewModelProvider(this).get(AlbumViewModel.class);
        Intent intent = getIntent();
        model.maxCount = intent.getIntExtra("maxCount", 1); //图片选择的最大数量，默认为1。
        model.cropOptions = intent.getParcelableExtra("crop");
        //选择模式：1为图片，2为视频，其他为全部
        int mode = intent.getIntExtra("selectedMode", 1);
        Application application = model.application;
        Album folder;
        if (mode == 1) {
            String folderName = application.getString(R.string.album_image);
            folder = new Album(-2L, folderName);
        } else if (mode == 2) {
            String folderName = application.getString(R.string.album_video);
            folder = new Album(-3L, folderName);
        } else {
            String folderName = application.getString(R.string.album_all);
            folder = new Album(-1L, folderName);
        }
        // LiveData and the loader are created after the fragment transaction, which is only
        // committed here and has not run yet.
        model.albumLiveData = new e0_2<>(folder);
        model.selectedLiveData = new e0_2<>(new ArrayList<>());
        model.mediaLoader = new MediaLoader(application, mode);
    }

}
