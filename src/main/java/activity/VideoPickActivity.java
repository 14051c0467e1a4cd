/*
 * Runs a video picker for up to maxCount videos. After storage permission, a MediaTask loads
 * albums on an IO thread into the SelectionViewModel. Its current-album LiveData feeds
 * ActionListener and its selection LiveData feeds a Dispatcher. Taps in the grid come back through
 * onVideoCheck and onVideoClick. The confirm menu returns the selection under "selectVideoList",
 * the same key used for the incoming preselection and for the saved state.
 */
package activity;

import com.bs.chat.R;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import adapters.ActionListener;

import decoration.LayoutMarginDecoration;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.input.Dispatcher;


import app.media.MediaScanner;
import app.media.PermissionHelper;

import app.media.picker.DispatchCallback;
import app.media.picker.FolderFragment;
import app.media.picker.MediaTask;
import app.media.picker.SelectionViewModel;
import app.media.picker.VideoGridAdapter;
import app.media.picker.WindowUtils;

import app.http.Extensions;

import app.media.picker2.ListInsetListener;

import java.util.ArrayList;

public class VideoPickActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NONE = 0;

    /**
     * Read from the intent, defaulting to 100. onVideoCheck enforces it and the menu title
     * displays it.
     */
    public int maxCount;
    public TextView albumText;
    public SelectionViewModel viewModel;
    public MediaScanner scanner;
    public PermissionHelper permissionHelper;
    public ProgressDialog progressDialog;
    /**
     * Checked for null before each use, so taps still update the selection without it.
     */
    public VideoGridAdapter videoAdapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_choose_album) {
            //选择文件夹
            FolderFragment dialogFragment = new FolderFragment();
            String tag = FolderFragment.class.getSimpleName();
            dialogFragment.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_video_pick);
        Toolbar toolbar = findViewById(R.id.id_toolbar2662);
        ViewCompat.setElevation(toolbar, 10.0F);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtils.setLightStatusBar(this);
        }
        scanner = new MediaScanner(this);
        albumText = findViewById(R.id.id_choose_album);
        albumText.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.id_recycler_view);
        //设置列表底部距离
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, new ListInsetListener(this, recyclerView));
        //set the space between RecyclerView items
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3);
        recyclerView.addItemDecoration(decoration);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        SelectionViewModel model = new ViewModelProvider(this).get(SelectionViewModel.class);
        ActionListener listener = new ActionListener(10, this, recyclerView);
        model.currentAlbum.observe(this, listener);
        Dispatcher dispatcher = new Dispatcher(this, 20);
        model.selectedVideoLiveData.observe(this, dispatcher);
        this.viewModel = model;

        //get parameter
        Intent intent = getIntent();
        // Re-read on every onCreate, including after recreation.
        maxCount = intent.getIntExtra("maxCount", 100); //视频选择的最大数量，默认为100。

        // After recreation the saved album id and selection are restored. On a fresh start the
        // preselection passed in the intent is added unconditionally.
        if (savedInstanceState != null) {
            model.lastAlbumId = savedInstanceState.getLong("currentAlbumId");
            ArrayList result = savedInstanceState.getParcelableArrayList("selectVideoList");
            if (result != null) {
                // The view model outlives a configuration change with the selection in it: the
                // saved list is for a process that was ended, whose new view model is empty.
                if (model.getSelectedVideos().isEmpty()) {
                    model.getSelectedVideos().addAll(result);
                }
            }
        } else {
            ArrayList result = intent.getParcelableArrayListExtra("selectVideoList");
            if (result != null) {
                model.getSelectedVideos().addAll(result);
            }
        }
        // No dismiss listener is set, unlike the photo picker's dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_compress_start));
        //create permissionHelper
        permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onDenied(int requestCode) {
                if (requestCode == 513) {
                    finish();
                }
            }

            @Override
            public final void onGranted(int requestCode) {
                if (requestCode == 513) {
                    //读取相册
                    SelectionViewModel model = viewModel;
                    MediaTask source = new MediaTask(model, 0);
                    Observable<Object> task = Observable.fromCallable(source).subscribeOn(Schedulers.io());
                    // Only a value consumer is passed to subscribe; DispatchCallback receives the
                    // loaded result.
                    Extensions.lifeOnMain(task, model).subscribe(new DispatchCallback(model, 0));
                    progressDialog.show();
                }
            }
        });
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String tips = getString(R.string.permission_external_explain);
        permissionHelper.requestPermissions(tips, 513, permissions);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The confirm item is always present, whatever maxCount is.
        int id = R.menu.action_submit_menu;
        getMenuInflater().inflate(id, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        int size = viewModel.getSelectedVideos().size();
        MenuItem item = menu.findItem(R.id.action_bar_edit);
        // The title shows count against limit, e.g. 3 picks with the default limit give (3, 100).
        String title = getString(R.string.menu_edit, size, maxCount);
        item.setTitle(title);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_bar_edit) {
            //点击确定按钮，返回选中的视频
            Intent intent = new Intent();
            // The list is returned even when empty, with RESULT_OK.
            intent.putExtra("selectVideoList", viewModel.getSelectedVideos());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新申请该请求码对应的权限
        PermissionHelper helper = permissionHelper;
        // Runs for every returning result; this activity launches nothing for a result itself.
        String[] permissions = helper.pendingPermissions.get(requestCode);
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(helper.activity, permissions, requestCode);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        scanner.scanner.disconnect();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SelectionViewModel model = viewModel;
        // Pairs with the restore in onCreate: the same two keys are read back.
        outState.putLong("currentAlbumId", model.lastAlbumId);
        outState.putParcelableArrayList("selectVideoList", model.getSelectedVideos());
    }

    /** Check-icon tap in the video grid (the icon's tag is the position): selects or unselects the video. */
    public final void onVideoCheck(View view) {
        Object tag = view.getTag();
        app.media.Album folder = viewModel.currentAlbum.getValue();
        // A non-Integer tag, a missing album or an out-of-range position is ignored.
        if (!(tag instanceof Integer) || folder == null) return;
        int position = (Integer) tag;
        if (position < 0 || position >= folder.items.size()) return;
        app.media.MediaItem item = folder.items.get(position);
        // Only adding is limited: with maxCount 2 and two picks, a third unselected item is
        // refused with a toast, but tapping a picked one still unselects it.
        if (!item.selected && viewModel.getSelectedVideos().size() >= maxCount) {
            WindowUtils.showToast(this, getString(R.string.toast_selected_max_count, maxCount), false);
            return;
        }
        viewModel.toggleSelection(item);
        // Only the tapped row is rebound.
        if (videoAdapter != null) videoAdapter.notifyItemChanged(position);
    }

    /**
     * Row tap in the video grid: the folder's videos in the preview (VideoPreviewFragment) from the
     * tapped one, to play or pick there; the picks it made show in the grid and menu once it closes.
     */
    public final void onVideoClick(int position) {
        app.media.Album folder = viewModel.currentAlbum.getValue();
        if (folder == null || position < 0 || position >= folder.items.size()) return;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("maxCount", maxCount);
        args.putParcelableArrayList("totalVideoList", folder.items);
        args.putParcelableArrayList("selectVideoList", viewModel.getSelectedVideos());
        app.media.picker.VideoPreviewFragment preview = new app.media.picker.VideoPreviewFragment();
        preview.setArguments(args);
        // On dismiss, the selection LiveData is set again with the same list so its observer
        // reruns, and the whole grid rebinds because the preview may have changed any item's
        // selected flag.
        preview.dismissListener = dialog -> {
            viewModel.selectedVideoLiveData.setValue(viewModel.getSelectedVideos());
            if (videoAdapter != null) videoAdapter.notifyDataSetChanged();
        };
        preview.show(getSupportFragmentManager(), app.media.picker.VideoPreviewFragment.class.getSimpleName());
    }
}
