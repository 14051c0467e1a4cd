/*
 * Lets the user pick an image, video, audio file or document through the system picker and hands
 * back a file path. Each button sets selectedType and launches a picker, and onActivityResult
 * resolves the returned Uri to a path and checks its extension with getFileType. In floating mode,
 * set by the "is_floating" extra, results and back presses go to CloudCallbackUtils.notifyUri.
 * Otherwise the path goes to the caller through setResult. selectedType, filePath, clicked and
 * handler are the state shared between callbacks.
 */
package cloud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.util.CloudCallbackUtils;
import com.hyphenate.helpdesk.easeui.util.GetRealFilePathFromUri;
import com.hyphenate.helpdesk.util.Log;
import com.hyphenate.util.UriUtils;
import com.hyphenate.util.VersionUtils;

import java.io.File;

public class CloudPickActivity extends AppCompatActivity implements View.OnClickListener {
    // 文件类型映射值，1-图片，2-视频，3-音频，4-文档，-1-无效
    public int selectedType = 1;
    /**
     * The view fields are bound in onCreate and have their listeners cleared in onDestroy, so
     * onCreate must have run before onDestroy touches them.
     */
    public View backButton;
    public View pictureButton;  //图片
    public View videoButton;    //视频
    public View voiceButton;    //音频
    public View fileButton;     //文件

    /**
     * Holds the last resolved path. In floating mode it is set to null at the start of each result
     * and to "" after a type mismatch, and back navigation reports whatever it holds.
     */
    public String filePath = "";

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, so
     * posted runnables run on that thread.
     */
    public final Handler handler = new Handler();

    // 是否以悬浮方式打开（is_floating）
    public boolean isFloating;

    /**
     * Set by any click so the delayed notifyShow below is skipped once the user has interacted; it
     * is reset whenever pending callbacks are removed.
     */
    public boolean clicked;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        pictureButton = findViewById(R.id.pictureView);
        pictureButton.setOnClickListener(this);
        videoButton = findViewById(R.id.videoView);
        videoButton.setOnClickListener(this);
        voiceButton = findViewById(R.id.voiceView);
        voiceButton.setOnClickListener(this);
        fileButton = findViewById(R.id.fileView);
        fileButton.setOnClickListener(this);

        isFloating = getIntent().getBooleanExtra("is_floating", false);
        if (isFloating) {
            // After 50 ms, notifyShow fires only if no button was clicked in that window.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!clicked) {
                        CloudCallbackUtils.newCloudCallbackUtils().notifyShow();
                    }
                }
            }, 50);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        backButton.setOnClickListener(null);

        pictureButton.setOnClickListener(null);   //图片
        videoButton.setOnClickListener(null);    //视频
        voiceButton.setOnClickListener(null);    //音频
        fileButton.setOnClickListener(null);     //文件

        if (isFloating) {
            // Drops the pending notifyShow runnable so it cannot run after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            clicked = false;
        }
        isFloating = false;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (isFloating) {
            handler.removeCallbacksAndMessages(null);
            clicked = false;
            // With no pick made, this reports the default selectedType 1 and the initial empty
            // filePath.
            CloudCallbackUtils.newCloudCallbackUtils().notifyUri(200, selectedType, filePath);
        }
    }

    @Override
    public void onClick(View v) {
        clicked = true;
        int id = v.getId();
        if (id == R.id.pictureView) { //图片
            selectedType = 1;
            Intent intent;
            // The picker action depends on VersionUtils.isTargetQ; the image, video and document
            // buttons switch between two actions.
            if (VersionUtils.isTargetQ(this)) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            } else {
                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The request code equals selectedType, but onActivityResult reads selectedType rather
            // than requestCode.
            startActivityForResult(intent, 1);

        } else if (id == R.id.videoView) { //视频
            selectedType = 2;
            Intent intent;
            if (VersionUtils.isTargetQ(this)) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            } else {
                intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            }
            intent.setType("video/*");
            startActivityForResult(intent, 2);
        } else if (id == R.id.voiceView) { //音频
            selectedType = 3;
            Intent intent;
            if (VersionUtils.isTargetQ(this)) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            } else {
                // Both branches build the same action for audio; only the openable category
                // differs.
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            }
            intent.setType("audio/*"); //选择音频

            startActivityForResult(intent, 3);

        } else if (id == R.id.fileView) {  //文件
            // 选择各种类型文档
            selectedType = 4;
            Intent intent = new Intent();
            if (VersionUtils.isTargetQ(this)) {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, and the extension check in onActivityResult then admits
            // only the document suffixes.
            intent.setType("*/*");
            startActivityForResult(intent, 4);
        } else if (id == R.id.back) {
            // Reports the current selection exactly as onBackPressed does before finishing.
            if (isFloating) {
                handler.removeCallbacksAndMessages(null);
                clicked = false;
                CloudCallbackUtils.newCloudCallbackUtils().notifyUri(200, selectedType, filePath);
            }
            finish();
        }
    }

    /**
     * fileType对应关系
     * -1-未知，1-图片，2-视频，3-音频，4-文档
     *
     * @param filePath 填写文件存储地址
     * @return 文件类型
     */
    public static int getFileType(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        // The suffix is everything after the last dot. With no dot, lastIndexOf gives -1, so the
        // whole name is used: "README" gives "README" and maps to -1. "dir/report.pdf" gives "pdf"
        // and maps to 4. Matching is case-sensitive, so "photo.JPG" gives -1.
        String suffix = fileName.substring((fileName.lastIndexOf(".") + 1));
        switch (suffix) {
            case "doc":
            case "docx":
            case "pdf":
            case "txt":
            case "ppt":
            case "pptx":
            case "xlsx":
                return 4;  //文件
            case "mp3":
                return 3;  //音频
            case "mp4":
                return 2;  //视频
            case "jpg":
            case "jpeg":
            case "gif":
            case "png":
            case "webp":
                return 1;  //图片
        }
        return -1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("rrrrrr", "=======");
        if (isFloating) {
            // Starting from null means a cancelled picker, which delivers a null intent, reports a
            // null path.
            filePath = null;
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    filePath = GetRealFilePathFromUri.getFileAbsolutePath(this, uri);
                    Log.e("oooooooo", "url getFilePathFromUri = " + filePath);
                    if (filePath != null) {
                        Log.e("oooooooo", "url exists = " + (new File(filePath).exists()));
                        // On a mismatch the method returns without notifying or finishing, so the
                        // activity stays open for another pick.
                        if (selectedType != getFileType(filePath)) {
                            Toast.makeText(this, "请选类型为" + (selectedType == 1 ? "图片"
                                    : selectedType == 2 ? "视频"
                                    : selectedType == 3 ? "音频"
                                    : selectedType == 4 ? "文件"
                                    : "") + "格式", Toast.LENGTH_LONG).show();
                            filePath = "";
                            return;
                        }
                    } else {
                        // The UriUtils fallback is used only when the first resolver returns null,
                        // and its result skips the type check.
                        filePath = UriUtils.getFilePath(this, uri);
                    }
                }
            }
            // The result is passed to the callback and the activity then closes.
            CloudCallbackUtils.newCloudCallbackUtils().notifyUri(200, selectedType, filePath);
            finish();

        } else {
            String path = null;
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    filePath = GetRealFilePathFromUri.getFileAbsolutePath(this, uri);
                    Log.e("oooooooo", "url getFilePathFromUri = " + filePath);
                    path = filePath;
                    if (path != null) {
                        if (selectedType != getFileType(path)) {
                            Toast.makeText(this, "请选类型为" + (selectedType == 1 ? "图片"
                                    : selectedType == 2 ? "视频"
                                    : selectedType == 3 ? "音频"
                                    : selectedType == 4 ? "文件"
                                    : "") + "格式", Toast.LENGTH_LONG).show();
                            // A mismatch here also skips setResult and finish, so the caller gets
                            // nothing until a matching file is picked or the user leaves.
                            return;
                        }

                    } else {
                        filePath = UriUtils.getFilePath(this, uri);
                    }
                }
            } else {
                // A null intent gets an empty one so the "path" extra can still be attached;
                // filePath then keeps its previous value.
                intent = new Intent();
            }
            intent.putExtra("path", filePath);
            // The result code is selectedType (1 to 4), so the caller distinguishes the file kind
            // by the code it receives.
            setResult(selectedType, intent);
            finish();

        }
    }
}
