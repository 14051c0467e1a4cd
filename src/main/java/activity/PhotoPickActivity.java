/*
 * Runs a photo picker. After storage permission (request 513) is granted, it loads albums on an IO
 * thread into the PickerViewModel, whose folder and selection LiveData drive the UI through
 * observers attached in onCreate. Items enter the selection from the grid, from a camera shot
 * (request 512 for the permission, 256 for the capture) or from a uCrop result (request 69). The
 * confirm menu returns images at once but first transcodes a video selection into the cache. Crop
 * settings, the pending camera path, the current album id and the selection survive recreation
 * through onSaveInstanceState.
 */
package activity;

import com.bs.chat.R;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.yalantis.ucrop.UCropActivity;

import decoration.LayoutMarginDecoration;

import app.media.Album;
import app.media.CropConfig;
import app.media.MediaItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;


import app.media.MediaIntents;
import app.media.MediaScanner;
import app.media.PermissionHelper;
import app.media.VideoTranscoder;

import app.media.picker.ActionConsumer;
import app.media.picker.AlbumLoader;
import app.media.picker.ImageAdapter;
import app.media.picker.PickerViewModel;
import app.media.picker.ResultConsumer;
import app.media.picker.VideoListFragment;
import app.media.picker.WindowUtils;

import app.http.Extensions;

import app.media.picker2.BottomInsetListener;
import app.media.picker2.DismissHandler;
import app.media.picker2.ItemClickListener;
import app.media.picker2.PreviewImageProvider;
import app.media.picker2.VideoSaveCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoPickActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NONE = 0;
    /**
     * Falls back to 2 when neither saved state nor intent supplies it, and is handed unchanged to
     * AlbumLoader.
     */
    public int selectedMode = 2;
    /**
     * Re-read from the intent on every onCreate, defaulting to 1. A value of 1 means single pick:
     * no confirm menu is shown, and a camera shot goes to startCrop instead of being appended to
     * the selection.
     */
    public int maxCount;
    /**
     * Absolute path the camera app was asked to write. It is saved in the instance state so it is
     * still known when request 256 returns after this activity was recreated.
     */
    public String takePicturePath;
    public TextView albumText;
    public PickerViewModel viewModel;
    public RecyclerView recyclerView;
    public ImageView cameraButton;
    /**
     * Null means no cropping. Its outputPath may be filled in lazily by startCrop.
     */
    public CropConfig cropOptions;
    public MediaScanner scanner;
    public PermissionHelper permissionHelper;
    public ImageAdapter mediaHelper;
    public VideoTranscoder videoTranscoder;
    public ProgressDialog progressDialog;

    /**
     * Without a crop config the item is selected directly. With one, uCrop is launched with a
     * forced 1:1 aspect and a maximum size clamped to at least 10 on each side. If no output path
     * is set, the output goes to "<cache>/<current millis><source extension>", e.g. "/a/IMG.png"
     * becomes "<cache>/<millis>.png". The cropped result comes back as request 69.
     */
    public final void startCrop(MediaItem imageItem) {
        CropConfig options = cropOptions;
        if (options != null) {
            String path = imageItem.path;
            String outputPath = options.outputPath;
            // The computed path is written back into the options, so it is also saved in
            // onSaveInstanceState and used again by later crops.
            if (TextUtils.isEmpty(outputPath)) {
                //未指定输出路径时，输出到缓存目录
                int index = path.lastIndexOf(".");
                // A path without a dot yields an output name with no extension.
                String type = index != -1 ? path.substring(index) : "";
                File cache = getExternalCacheDir();
                if (cache == null) {
                    cache = getCacheDir();
                }
                // If the cache directory is missing and cannot be created, only a toast is shown:
                // neither a crop nor a selection happens.
                if (!cache.exists() && !cache.mkdirs()) {
                    Toast.makeText(this, "mkdirs " + cache.getAbsolutePath() + " fail", Toast.LENGTH_LONG).show();
                    return;
                }
                outputPath = new File(cache, System.currentTimeMillis() + type).getPath();
                options.outputPath = outputPath;
            }
            Uri sourceUri = Uri.fromFile(new File(path));
            Uri destinationUri = Uri.fromFile(new File(outputPath));
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            //输出尺寸不小于10
            int maxWidth = options.maxWidth < 10 ? 10 : options.maxWidth;
            int maxHeight = options.maxHeight >= 10 ? options.maxHeight : 10;
            extras.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            extras.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(extras);
            // Request code 69 is matched in onActivityResult, which reads the OutputUri extra to
            // get the cropped file.
            startActivityForResult(intent, 69);
        } else {
            viewModel.selectItem(imageItem);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_choose_album) {
            //选择不同文件夹的图片
            ArrayList<Album> albums = viewModel.albums;
            // A null album list or one with at most one album shows the empty-folder toast instead
            // of opening the chooser.
            if (albums == null || albums.size() <= 1) {
                WindowUtils.showToast(this, getString(R.string.dialog_empty_file_folder), false);
                return;
            }
            VideoListFragment dialogFragment = new VideoListFragment();
            String tag = VideoListFragment.class.getSimpleName();
            dialogFragment.show(getSupportFragmentManager(), tag);
        } else if (id == R.id.id_gif_take_photo) {
            //拍照
            if (viewModel.getSelectedItems().size() >= maxCount) {
                WindowUtils.showToast(this, getString(R.string.toast_selected_max_count, maxCount), false);
                return;
            }
            String[] permissions = {Manifest.permission.CAMERA};
            String tips = getString(R.string.permission_camera_explain);
            permissionHelper.requestPermissions(tips, 512, permissions);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_photo_main);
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

        cameraButton = findViewById(R.id.id_gif_take_photo);
        cameraButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.id_recycler_view);

        //add margin for bottom navigation bar
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) cameraButton.getLayoutParams();
        // The layout's own bottom margin is captured before any insets arrive and handed to
        // BottomInsetListener together with the params it adjusts.
        int initialMargin = marginParams.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(cameraButton, new BottomInsetListener(this, marginParams, initialMargin));

        //set the space between RecyclerView items
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3);
        recyclerView.addItemDecoration(decoration);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //ViewModel and LiveData observe
        PickerViewModel model = new ViewModelProvider(this).get(PickerViewModel.class);
        //MediaLiveData 监听
        model.folderLiveData.observe(this, new PreviewImageProvider(this));

        //检测选中图片
        model.selectedItemsLiveData.observe(this, new ItemClickListener(this));
        this.viewModel = model;

        //get parameter
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("maxCount", 1); //图片选择的最大数量，默认为1。
        // After recreation the saved values win over the intent for crop options, mode and camera
        // path, while maxCount above is always taken from the intent.
        if (savedInstanceState != null) {
            cropOptions = savedInstanceState.getParcelable("crop");
            selectedMode = savedInstanceState.getInt("selectedMode", 2);
            takePicturePath = savedInstanceState.getString("takePicturePath");
            // Restores the album the user was viewing, so reloading can return to it.
            model.selectedBucketId = savedInstanceState.getLong("currentAlbumId");
            ArrayList<MediaItem> result = savedInstanceState.getParcelableArrayList("selectPhotoList");
            if (result != null) {
                // The view model outlives a configuration change with the selection in it: the
                // saved list is for a process that was ended, whose new view model is empty.
                if (model.getSelectedItems().isEmpty()) {
                    model.getSelectedItems().addAll(result);
                }
            }
        } else {
            // On a fresh start the crop options and mode come from the intent; the selection
            // starts from whatever the view model holds.
            cropOptions = getIntent().getParcelableExtra("crop");
            selectedMode = intent.getIntExtra("selectedMode", 2);
        }
        // One dialog serves both album loading and video compression. DismissHandler with NONE
        // receives its dismiss events.
        progressDialog = new ProgressDialog(this);
        progressDialog.setOnDismissListener(new DismissHandler(this, NONE));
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
                    PickerViewModel model = viewModel;
                    int mode = selectedMode;
                    AlbumLoader source = new AlbumLoader(model, mode);
                    // The loader runs on the IO scheduler and the stream is wrapped by
                    // Extensions.lifeOnMain with the view model. ResultConsumer receives the value
                    // and ActionConsumer the error.
                    Observable<Object> task = Observable.fromCallable(source).subscribeOn(Schedulers.io());
                    Extensions.lifeOnMain(task, model)
                            .subscribe(new ResultConsumer(model, 1), new ActionConsumer(model, 0));
                    progressDialog.show();
                } else if (requestCode == 512) {
                    //takePhoto
                    //放在系统相册
                    String type = Environment.DIRECTORY_PICTURES;
                    // The photo goes into the shared Pictures directory, named after the current
                    // time to the second with a .jpg suffix. The path is stored before launching
                    // so onActivityResult can find the file.
                    File dir = Environment.getExternalStoragePublicDirectory(type);
                    String format = "yyyy_MM_dd_HH_mm_ss";
                    SimpleDateFormat formatter = new SimpleDateFormat(format);
                    String source = formatter.format(new Date(System.currentTimeMillis()));
                    File mediaFile = new File(dir, source + ".jpg");
                    takePicturePath = mediaFile.getAbsolutePath();

                    // Any failure while building or launching the capture intent, such as no app
                    // able to handle it, only produces a toast.
                    try {
                        Intent takePhoto = MediaIntents.createCaptureIntent(PhotoPickActivity.this, mediaFile);
                        startActivityForResult(takePhoto, 256);
                    } catch (Throwable e) {
                        String tips = getString(R.string.toast_camera_fail);
                        WindowUtils.showToast(PhotoPickActivity.this, tips, false);
                    }

                }
            }
        });
        // Album loading starts only from onGranted, so nothing is shown until this request is
        // answered.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String tips = getString(R.string.permission_external_explain);
        permissionHelper.requestPermissions(tips, 513, permissions);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Single-pick mode gets no confirm item; picks there finish through other paths.
        if (maxCount > 1) {
            int id = R.menu.action_submit_menu;
            getMenuInflater().inflate(id, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The title shows count and limit. A video-first selection uses a limit of 1, e.g. (1, 1),
        // while images use maxCount, e.g. 3 of 9 gives (3, 9). An empty selection shows the
        // platform "OK" label.
        if (maxCount > 1) {
            ArrayList<MediaItem> selectedItems = viewModel.getSelectedItems();
            int size = selectedItems.size();
            MenuItem item = menu.findItem(R.id.action_bar_edit);
            if (size > 0) {
                MediaItem mediaItem = selectedItems.get(0);
                if (mediaItem.isVideo()) {
                    String title = getString(R.string.menu_edit, size, 1);
                    item.setTitle(title);
                } else {
                    String title = getString(R.string.menu_edit, size, maxCount);
                    item.setTitle(title);
                }
            } else {
                int strId = android.R.string.ok;
                item.setTitle(strId);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_bar_edit) {
            //点击确定按钮，到处选中的图片
            ArrayList<MediaItem> selectedItems = viewModel.getSelectedItems();
            if (selectedItems.size() == 0) {
                //没有图片被选时
                String text = getString(R.string.toast_select_empty_warning);
                WindowUtils.showToast(this, text, false);
            } else {
                MediaItem mediaItem = selectedItems.get(0);
                // Only the first item decides whether the selection is treated as images or as a
                // video.
                if (!mediaItem.isVideo()) {
                    //选择的是图片，直接返回
                    finishWithResult(selectedItems);
                } else {
                    //if video,start compress
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.dialog_compress_ing, 0));
                        progressDialog.show();
                    }
                    String path = mediaItem.path;
                    int index = path.lastIndexOf(".");
                    // A path without a dot gets ".mp4".
                    String type = index != -1 ? path.substring(index) : ".mp4";
                    File cache = getExternalCacheDir();
                    if (cache == null) {
                        cache = getCacheDir();
                    }
                    // The target is "<cache>/VideoCompress/<item id><extension>", e.g. id 42 with
                    // "/a/b.mov" gives "<cache>/VideoCompress/42.mov".
                    cache = new File(cache, "/VideoCompress/");
                    StringBuilder builder = new StringBuilder();
                    builder.append(cache).append("/").append(mediaItem.id).append(type);
                    String targetPath = builder.toString();
                    //再次启动前停止所有任务
                    if (videoTranscoder != null) {
                        videoTranscoder.transcoder.cancelTranscode();
                        videoTranscoder = null;
                    }
                    videoTranscoder = new VideoTranscoder(this, path, targetPath);
                    // The outcome is handled in VideoSaveCallback, which receives this activity,
                    // the video item and the whole selection.
                    videoTranscoder.transcode(new VideoSaveCallback(this, mediaItem, selectedItems));
                }

            }
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to PermissionHelper, which was built with the callback defined in onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新申请该请求码对应的权限
        PermissionHelper helper = permissionHelper;
        // This runs for every returning result, before and regardless of the RESULT_OK check.
        String[] permissions = helper.pendingPermissions.get(requestCode);
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(helper.activity, permissions, requestCode);
        }
        // A cancelled camera or crop result is ignored, and takePicturePath keeps the unused path.
        if (resultCode == Activity.RESULT_OK) {
            PickerViewModel model = viewModel;
            if (requestCode == 256) {
                //通知媒体库扫描新照片
                String path = takePicturePath;
                MediaScanner mediaScanner = scanner;
                // Path and MIME type are set on the scanner before connecting; onStop disconnects
                // it.
                mediaScanner.pendingPaths = new String[]{path};
                mediaScanner.mimeType = "image/jpeg";
                mediaScanner.scanner.connect();
                // In single-pick mode, startCrop either crops the shot (when a crop config exists)
                // or selects it as is.
                if (maxCount == 1) {
                    //单选时
                    MediaItem mediaFile = new MediaItem(path);
                    startCrop(mediaFile);
                } else {
                    //多选时，把新照片加入选中列表
                    MediaItem mediaFile = new MediaItem(path);
                    // The new item is marked selected and appended directly. The max count was
                    // already checked in onClick before the camera opened.
                    mediaFile.selected = true;
                    model.getSelectedItems().add(mediaFile);
                    //当前文件夹，若为所有文件夹，其文件列表会有所有items
                    MutableLiveData<Album> observer = model.folderLiveData;
                    Album folderFile = observer.getValue();
                    //所有文件夹
                    ArrayList<Album> albums = model.albums;
                    // With no albums loaded, the shot stays in the selection list but neither
                    // LiveData is posted.
                    if (!albums.isEmpty()) {
                        //添加到所有文件夹
                        for (Album folder : albums) {
                            boolean isAll = folder.id == -1L;
                            ArrayList<MediaItem> files = folder.items;
                            if (isAll) {
                                files.add(0, mediaFile);
                                continue;
                            }
                            isAll = folderFile.id == -1L;
                            if (isAll) {
                                String dir = folder.dirPath;
                                boolean camera = false;
                                if (dir != null) {
                                    camera = dir.endsWith("/DCIM/Camera");
                                }
                                if (camera) {
                                    //添加到最新拍照文件夹
                                    files.add(0, mediaFile);
                                    break;
                                }
                            } else if (folder.id == folderFile.id) {
                                //其他文件夹，添加到同文件夹，更新data
                                files.add(0, mediaFile);
                                break;
                            }
                        }

                        // The current album object is refreshed from its matching entry through
                        // copyFrom, so it reflects the insert before being posted again.
                        for (Album folder : albums) {
                            if (folder.id == folderFile.id) {
                                //更新当前文件夹数据
                                folderFile.copyFrom(folder);
                                break;
                            }
                        }
                        // postValue schedules delivery to the observers attached in onCreate
                        // rather than calling them in place.
                        observer.postValue(folderFile);
                        model.selectedItemsLiveData.postValue(model.getSelectedItems());
                    }
                }
            } else if (requestCode == 69) {
                //裁剪完成
                Uri uri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                String path = uri.getPath();
                // The cropped file, not the original, is what gets selected.
                MediaItem mediaFile = new MediaItem(path);
                model.selectItem(mediaFile);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Disconnects on every stop; a camera result reconnects the scanner before its next scan.
        scanner.scanner.disconnect();
    }

    @Override
    public final void onDestroy() {
        // Cancels any running transcode and dismisses the dialog so neither outlives the
        // activity's window.
        if (videoTranscoder != null) {
            videoTranscoder.transcoder.cancelTranscode();
            videoTranscoder = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PickerViewModel model = viewModel;
        outState.putParcelable("crop", cropOptions);
        outState.putString("takePicturePath", takePicturePath);
        outState.putLong("currentAlbumId", model.selectedBucketId);
        outState.putInt("selectedMode", selectedMode);
        // The selection is saved under the same key that finishWithResult uses for the returned
        // list.
        outState.putParcelableArrayList("selectPhotoList", model.getSelectedItems());
    }

    public final void finishWithResult(ArrayList<MediaItem> mediaItems) {
        Intent intent = new Intent();
        // The caller receives the list under "selectPhotoList" with RESULT_OK.
        intent.putParcelableArrayListExtra("selectPhotoList", mediaItems);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
