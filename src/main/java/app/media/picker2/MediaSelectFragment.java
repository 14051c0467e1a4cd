/*
 * Shows the device's media in a grid and hands the chosen items back to the host activity. It
 * shares an AlbumViewModel scoped to the activity, which holds the album list, the selection,
 * maxCount and the optional crop settings. Once the view exists it asks for storage permission;
 * when granted, it loads albums and runs a media query on RxJava's io scheduler, and the results
 * reach the grid through view-model LiveData observers. Check-box taps change the selection under
 * the mixing, duration and count rules, and a tap on an item opens a viewer, or the cropper when
 * crop settings exist. The Done item returns the selection, compressing a chosen video first, and
 * the camera button takes a photo after the camera permission is granted.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.media.MediaIntents;
import app.media.MediaScanner;
import app.media.PermissionRequester;
import app.media.VideoTranscoder;
import app.media.picker.AlbumViewModel;
import app.media.picker.ErrorConsumer;
import app.media.picker.ImageFragment;
import app.media.picker.ImageViewerFragment;
import app.media.picker.ListResultConsumer;
import app.media.picker.MediaQueryTask;
import app.media.picker.OnItemClickListener;
import app.media.picker.WindowUtils;
import app.input.Dispatcher;
import app.ui.views.LoadMoreRecyclerView;
import ui.NavigationClickListener;

import com.yalantis.ucrop.UCropActivity;

import decoration.SpacingItemDecoration;

import app.media.CropConfig;
import app.media.Album;
import app.media.MediaItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Picks images or one video from the device albums and returns them to the host activity. In crop
 * mode (viewModel.cropOptions set) a tap crops one image instead.
 */
public class MediaSelectFragment extends Fragment implements View.OnClickListener, OnItemClickListener, MenuProvider {

    /**
     * These request codes go to PermissionRequester and come back in onGranted and onDenied, where
     * they tell the camera request apart from the storage request.
     */
    private static final int REQUEST_CODE_PERMISSION_OPEN_CAMERA = 512;
    private static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 513;

    public TextView albumButton;
    public Toolbar toolbar;
    public LoadMoreRecyclerView recyclerView;
    public ImageView cameraButton;
    public CheckBox originalCheckBox;

    public MediaScanner mediaScanner;
    public AlbumViewModel viewModel;
    public ActivityResultLauncher<Uri> takePictureLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    public ProgressDialog progressDialog;
    public VideoTranscoder videoCompressor;
    public PermissionRequester permissionRequester;

    /**
     * This is the absolute path the camera is told to write to. It is set just before
     * takePictureLauncher is launched and kept across recreation under "takePicturePath".
     */
    public String cameraImagePath;

    @Override
    public final void onItemClick(ViewGroup viewGroup, View view, Object t, int i) {
        // The position i indexes the current album's items, and the viewer opens at that same
        // index.
        MediaItem item = (MediaItem) t;
        AlbumViewModel albumViewModel = this.viewModel;

        // In crop mode a tap opens the cropper instead of the viewer
        if (albumViewModel.cropOptions != null) {
            this.cropImage(item.path);
            return;
        }

        // The viewer gets the album list and the live selection list from the same view model, so
        // its page indexes match grid positions.
        ArrayList<MediaItem> items = albumViewModel.albumLiveData.getValue().items;
        ArrayList<MediaItem> selectedItems = this.viewModel.getSelectedItems();

        ImageViewerFragment imageViewerFragment = ImageViewerFragment
                .newInstanceWithSelection(items, selectedItems, i, this.viewModel.maxCount, false);

        imageViewerFragment
                .show(getChildFragmentManager(), imageViewerFragment.getClass().getName());
        // These callbacks are attached right after show(), and each holds a reference back to this
        // fragment.
        imageViewerFragment.dismissListener = new DismissRefreshHandler(this, 1);
        imageViewerFragment.pageCallback =
                new PageScrollSync(this, items);
        imageViewerFragment.thumbnailProvider = new PickerCallbacks(this);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_done) {
            ArrayList selectedItems = this.viewModel.getSelectedItems();
            if (selectedItems.size() == 0) {
                WindowUtils.showToast(getContext(),
                        getString(R.string.alert_select_mini), false);
            } else {
                // The check-box rules keep videos and images apart, so the first selected item
                // decides whether the selection is returned directly or compressed first.
                MediaItem item = (MediaItem) selectedItems.get(0);
                if (!item.isVideo()) {
                    returnResult(selectedItems);
                } else {
                    // A selected video is compressed before it is returned
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(getContext());
                        progressDialog.setOnDismissListener(new DismissHandler(this, 2));
                        progressDialog.setMessage(getString(R.string.saving_video));
                    }

                    // The message is reset to 0 percent each time the dialog is shown, so a second
                    // attempt does not start from the last attempt's figure.
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(
                                R.string.percent_status, 0));
                        progressDialog.show();
                    }

                    String sourcePath = item.path;
                    int lastIndexOf = sourcePath.lastIndexOf(".");
                    // The suffix runs from the last dot: "/a/clip.mov" gives ".mov", and a path
                    // with no dot gives ".mp4".
                    String suffix = lastIndexOf != -1 ? sourcePath.substring(lastIndexOf) : ".mp4";
                    StringBuilder sb = new StringBuilder();

                    // The external cache is used when it is available and the internal cache
                    // otherwise. Item id 42 with ".mov" gives "<cache>/VideoCompress/42.mov", so
                    // compressing the same item again targets the same file.
                    File externalCacheDir = this.getContext().getExternalCacheDir();
                    if (externalCacheDir == null) externalCacheDir = this.getContext().getCacheDir();
                    sb.append(externalCacheDir);

                    sb.append("/VideoCompress/");
                    sb.append(item.id);
                    sb.append(suffix);
                    String outputPath = sb.toString();


                    // Any earlier transcode is cancelled first, so only the newest VideoTranscoder
                    // reports to this fragment.
                    if (this.videoCompressor != null) {
                        this.videoCompressor.transcoder.cancelTranscode();
                        this.videoCompressor = null;
                    }
                    this.videoCompressor = new
                            VideoTranscoder(this.getContext(), sourcePath, outputPath);
                    // On success, VideoSaveListener points the item at the compressed file and
                    // calls returnResult with the same selection list.
                    this.videoCompressor.transcode(new VideoSaveListener(this, item, selectedItems));
                }
            }
            // Both branches return false, whether or not Done was handled.
            return false;
        }
        return false;
    }

    @Override
    public final void onClick(View view) {
        boolean canSelectMore = true;
        int id = view.getId();
        if (id == R.id.album_button) {
            ArrayList<Album> albums = this.viewModel.albums;
            // Switching albums needs at least two albums, so with null, zero or one album only a
            // toast is shown.
            if (albums == null || albums.size() <= 1) {
                WindowUtils.showToast(this.getContext(),
                        getString(R.string.no_albums), false);
                return;
            }
            ImageFragment imageFragment = new ImageFragment();
            imageFragment.show(getChildFragmentManager(),
                    ImageFragment.class.getSimpleName());
        } else if (id == R.id.camera_button) {
            AlbumViewModel viewModel = this.viewModel;
            // The camera is offered only while more can be selected. For example, with maxCount 9
            // and 9 items selected, the toast is shown and no permission is requested.
            if (viewModel.getSelectedItems().size() >= viewModel.maxCount) {
                canSelectMore = false;
            }
            if (canSelectMore) {
                this.permissionRequester.requestPermissions(getString(R.string.crop_permission),
                        REQUEST_CODE_PERMISSION_OPEN_CAMERA, new String[]{Manifest.permission.CAMERA});
            } else {
                WindowUtils.showToast(this.getContext(), getString(
                        R.string.alert_max_selection, viewModel.maxCount), false);
            }
        } else if (id == R.id.check_box) {
            // The tapped view's tag holds the item's position in the current album list, which is
            // used both for lookup and for the adapter refresh.
            int intValue = ((Integer) ((ImageView) view).getTag()).intValue();

            AlbumViewModel viewModel = this.viewModel;
            MediaItem item = viewModel.albumLiveData.getValue().items.get(intValue);
            ArrayList<MediaItem> selectedItems = viewModel.getSelectedItems();

            // Videos and images cannot be mixed, and only one video may be picked
            if (selectedItems.size() > 0 && !item.selected) {
                // These checks apply only when adding an item; deselecting an already selected
                // item always passes.
                if (selectedItems.get(0).isVideo() && item.isVideo()) {
                    WindowUtils.showToast(this.getContext(),
                            this.getString(R.string.alert_select_video), false);
                    return;
                } else if ((selectedItems.get(0).isVideo() && item.isImage())
                        || (selectedItems.get(0).isImage() && item.isVideo())) {
                    WindowUtils.showToast(this.getContext(),
                            this.getString(R.string.alert_select_mix), false);
                    return;
                }
            }

            // With integer division, a duration of 30999 gives 30 and is accepted, while 31000
            // gives 31 and is refused.
            if (item.isVideo() && !item.selected && item.duration / 1000 > 30) {
                WindowUtils.showToast(this.getContext(), "视频不能超过30s", false);
                return;
            }

            AlbumViewModel currentViewModel = this.viewModel;
            // The count limit blocks only additions, so at the limit items can still be
            // deselected.
            if (currentViewModel.getSelectedItems().size() >= currentViewModel.maxCount && !item.selected) {
                WindowUtils.showToast(this.getContext(), this.getString(
                        R.string.alert_max_selection, currentViewModel.maxCount), false);
                return;
            }
            this.viewModel.toggleSelection(
                    this.viewModel.albumLiveData.getValue().items.get(intValue));
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            // A non-null payload makes RecyclerView rebind the cell through the payload variant of
            // onBindViewHolder rather than rebinding it fully.
            adapter.notifyItemChanged(intValue, Integer.valueOf(1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The scanner created here is disconnected on every onStop.
        mediaScanner = new MediaScanner(getContext());
        // The view model is scoped to the host activity, so it outlives this fragment's view and
        // is shared with anything else in that activity that requests AlbumViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);
        // Both launchers are registered in onCreate because registerForActivityResult must be
        // called before the fragment is started.
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                new Dispatcher(this, 21));

        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PickerCallbacks(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.media_select_fragment, viewGroup, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        mediaScanner.scanner.disconnect();
    }

    @Override
    public final void onDestroy() {
        // A compression still running would report to a screen that is gone.
        if (this.videoCompressor != null) {
            this.videoCompressor.transcoder.cancelTranscode();
            this.videoCompressor = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These two keys are read back in onViewStateRestored.
        bundle.putString("takePicturePath", this.cameraImagePath);
        bundle.putParcelableArrayList("selectPhotoList",
                this.viewModel.getSelectedItems());
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // In crop mode no menu is inflated, so there is no Done item, and onPrepareMenu skips its
        // lookup under the same condition.
        if (this.viewModel.cropOptions == null) {
            menuInflater.inflate(R.menu.menu_fragment_media_select, menu);
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        AlbumViewModel viewModel = this.viewModel;
        if (viewModel.cropOptions == null) {
            ArrayList<MediaItem> selectedItems = viewModel.getSelectedItems();
            int size = selectedItems.size();
            MenuItem findItem = menu.findItem(R.id.menu_done);
            // The title shows the count against the limit. Three images with maxCount 9 give 3 and
            // 9, while a selected video always uses 1 as the limit.
            if (size > 0) {
                if (selectedItems.get(0).isVideo()) {
                    findItem.setTitle(getString(
                            R.string.selected_count, size, 1));
                } else {
                    findItem.setTitle(getString(R.string.selected_count,
                            size, viewModel.maxCount));
                }
            } else {
                findItem.setTitle(android.R.string.ok);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.toolbar = view.findViewById(R.id.toolbar);

        this.toolbar.addMenuProvider(this);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));

        ViewCompat.setElevation(this.toolbar, 10.0f);
        this.albumButton = view.findViewById(R.id.album_button);
        this.albumButton.setOnClickListener((View.OnClickListener) this);
        this.cameraButton = view.findViewById(R.id.camera_button);
        this.cameraButton.setOnClickListener((View.OnClickListener) this);
        this.recyclerView = view
                .findViewById(R.id.recycler_view);
        LinearLayout linearLayout = view
                .findViewById(R.id.check_original_layout);
        this.originalCheckBox = view.findViewById(R.id.original_check_box);

        // A second LoadingStateListener also observes albumLiveData further down.
        this.recyclerView.setOnLoadMoreListener(new LoadingStateListener(this));

        LoadMoreRecyclerView recyclerView = this.recyclerView;
        this.getContext();
        // This converts 2dp to pixels with rounding. At density 3.0 that is 6.0 + 0.5 = 6.5,
        // truncated to 6.
        recyclerView.addItemDecoration(
                new SpacingItemDecoration((int) (2.0f * this.getResources().getDisplayMetrics().density + 0.5f)));
        ((SimpleItemAnimator)
                this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        View cameraView = this.cameraButton;
        // The bottom margin is read once, before the inset listener is installed, and passed to it
        // together with the live layout params.
        final int originBottomMargin =
                ((ViewGroup.MarginLayoutParams) cameraView.getLayoutParams()).bottomMargin;
        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) cameraView.getLayoutParams();
        ViewCompat.setOnApplyWindowInsetsListener(this.cameraButton,
                new BarInsetListener(this, linearLayout,
                        layoutParams, originBottomMargin));

        AlbumViewModel viewModel = this.viewModel;
        // The original-quality row is hidden, but returnResult still reads originalCheckBox.
        linearLayout.setVisibility(View.GONE);

        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.selectedLiveData.observe(this.getViewLifecycleOwner(), new PickerCallbacks(this));
        viewModel.albumLiveData.observe(this.getViewLifecycleOwner(), new LoadingStateListener(this));

        this.permissionRequester = new PermissionRequester(this, new PermissionRequester.RequestCallback() {
            @Override
            public void onDenied(int what) {
                // Without storage access nothing can be listed, so the picker closes.
                if (what == REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE) {
                    MediaSelectFragment.this.getActivity().finish();
                }
            }

            @Override
            public void onGranted(int what) {
                MediaSelectFragment mediaSelectFragment = MediaSelectFragment.this;
                AlbumViewModel albumViewModel = mediaSelectFragment.viewModel;
                if (what == REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE) {
                    // The query runs on the RxJava io scheduler. Its list and its errors go to
                    // consumers that write into the same view model, which feeds the grid through
                    // albumLiveData.
                    albumViewModel.loadAlbums();
                    MediaQueryTask mediaQueryTask =
                            new MediaQueryTask(albumViewModel, 1);

                    io.reactivex.rxjava3.core.Observable<Object> source = io.reactivex.rxjava3.core.Observable.fromCallable(mediaQueryTask)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    ListResultConsumer listResultConsumer = new ListResultConsumer(albumViewModel, 1);
                    ErrorConsumer errorConsumer = new ErrorConsumer(albumViewModel, 1);

                    app.http.Extensions.lifeOnMain(source, albumViewModel).subscribe(
                            listResultConsumer, errorConsumer);
                } else if (what == REQUEST_CODE_PERMISSION_OPEN_CAMERA) {
                    File picturesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                    String endRandom = simpleDateFormat.format(new Date());

                    File imageFile = new File(picturesDir, endRandom + ".jpg");

                    // The path is stored before the launch so that onSaveInstanceState can keep it
                    // if the fragment is recreated while the camera is open.
                    mediaSelectFragment.cameraImagePath = imageFile.getAbsolutePath();

                    Uri insertImageUri = MediaIntents
                            .insertImageUri(mediaSelectFragment.getContext(), imageFile);
                    // A null Uri means no image entry was created; a toast is shown and the camera
                    // is not opened.
                    if (insertImageUri != null) {
                        mediaSelectFragment.takePictureLauncher.launch(insertImageUri);
                    } else {
                        Toast.makeText(mediaSelectFragment.getContext(),
                                R.string.alert_create_file, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Storage permission is requested each time the view is created; if it is denied, onDenied
        // finishes the activity.
        this.permissionRequester.requestPermissions(getString(R.string.scan_permission),
                REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle == null) {
            return;
        }
        this.cameraImagePath = bundle.getString("takePicturePath");
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("selectPhotoList");
        if (parcelableArrayList != null) {
            ArrayList<MediaItem> selectedItems = this.viewModel.getSelectedItems();
            // Restored items are appended to the view model's live selection list.
            selectedItems.addAll(parcelableArrayList);
        }
    }

    public final void returnResult(ArrayList<MediaItem> arrayList) {
        Intent intent = new Intent();
        // When the original box is checked, each returned item is flagged with showOriginal before
        // it is sent.
        if (this.originalCheckBox.isChecked()) {
            Iterator<MediaItem> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                iterator.next().showOriginal = true;
            }
        }
        intent.putParcelableArrayListExtra("selectPhotoList", arrayList);
        // The value -1 is Activity.RESULT_OK, and the list goes under the same "selectPhotoList"
        // key used for saved state.
        this.getActivity().setResult(-1, intent);
        this.getActivity().finish();
    }

    public final void cropImage(String path) {
        Intent Intent;
        Uri uri;
        Uri originUri;
        CropConfig cropConfig = this.viewModel.cropOptions;
        String outputPath = cropConfig.outputPath;
        // With no output path configured, a name made of the current millis plus the source suffix
        // is created in the cache dir, for example "<cache>/<millis>.jpg". It is written back into
        // cropConfig, so later crops reuse that path.
        if (TextUtils.isEmpty(outputPath)) {
            int lastIndexOf = path.lastIndexOf(".");
            String suffix;
            if (lastIndexOf != -1) {
                suffix = path.substring(lastIndexOf);
            } else {
                suffix = "";
            }

            File externalCacheDir = this.getContext().getExternalCacheDir();
            if (externalCacheDir == null) externalCacheDir = this.getContext().getCacheDir();
            // If the cache dir neither exists nor can be created, a toast names it and no crop is
            // started.
            if (externalCacheDir.exists() || externalCacheDir.mkdirs()) {
                String absolutePath = new File(externalCacheDir, System.currentTimeMillis() + suffix).getPath();
                cropConfig.outputPath = absolutePath;
                outputPath = absolutePath;
            } else {
                Toast.makeText(this.getContext(), "mkdirs " + externalCacheDir.getAbsolutePath() + " fail", Toast.LENGTH_LONG).show();
                return;
            }
        }

        originUri = Uri.fromFile(new File(path));
        uri = Uri.fromFile(new File(outputPath));
        Intent = new Intent();
        Bundle optionsBundle = new Bundle();
        // These extras are read by UCropActivity. The aspect ratio is fixed at 1:1, so crops are
        // square.
        optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", originUri);
        optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", uri);
        optionsBundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        optionsBundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        // Each size limit is raised to at least 10; for example, a maxWidth of 0 gives 10.
        int maxSizeX = cropConfig.maxWidth < 10 ? 10 : cropConfig.maxWidth;
        int maxSizeY = cropConfig.maxHeight < 10 ? 10 : cropConfig.maxHeight;
        optionsBundle.putInt("com.yalantis.ucrop.MaxSizeX", maxSizeX);
        optionsBundle.putInt("com.yalantis.ucrop.MaxSizeY", maxSizeY);
        Intent.setClass(requireContext(), UCropActivity.class);
        Intent.putExtras(optionsBundle);
        this.cropLauncher.launch(Intent);
    }
}
