/*
 * Hosts a media-selection screen. It paints the window dark grey with transparent system bars
 * drawn edge to edge. It adds a single MediaSelectFragment on a fresh start and seeds the
 * activity-scoped AlbumViewModel from the launching intent. Any fragment that asks this activity's
 * ViewModelProvider gets the same instance, so the fields set here are state shared with it.
 */
package activity;

import com.bs.chat.R;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.media.Album;


import app.media.AppConfig;

import app.media.picker.AlbumViewModel;

import app.media.picker2.MediaSelectFragment;

import java.util.ArrayList;

public class MediaHostActivity extends AppCompatActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change windowbackground
        Window window = getWindow();
        int color = Color.parseColor("#353535");
        ColorDrawable colorDrawable = new ColorDrawable(color);
        window.setBackgroundDrawable(colorDrawable);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy over it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int id = android.R.id.content;
            MediaSelectFragment fragment = new MediaSelectFragment();
            fragmentManager.beginTransaction().add(id, fragment).commit();
        }

        // The same view model instance survives rotation, but the fields below are reassigned on
        // every onCreate. A retained album or selection is therefore replaced by fresh ones each
        // time.
        AlbumViewModel model = new ViewModelProvider(this).get(AlbumViewModel.class);
        Intent intent = getIntent();
        model.maxCount = intent.getIntExtra("maxCount", 1); //图片选择的最大数量，默认为1。
        model.cropOptions = intent.getParcelableExtra("crop");
        //选择模式：1为图片，2为视频，其他为全部
        int mode = intent.getIntExtra("selectedMode", 1);
        Application application = model.application;
        // The mode picks a pseudo-album id. Mode 1 gives -2 with the image label, mode 2 gives -3
        // with the video label, and any other value (e.g. 0 or 3) gives -1 with the "all" label.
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
        model.albumLiveData = new MutableLiveData<>(folder);
        model.selectedLiveData = new MutableLiveData<>(new ArrayList<>());
        // AppConfig is built from the same mode value, so the loader and the starting album are
        // derived from one input.
        model.mediaLoader = new AppConfig(application, mode);
    }

}
