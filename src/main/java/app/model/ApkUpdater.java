/*
 * Downloads a file through the system DownloadManager into an "update" cache folder and, once a
 * download-complete broadcast arrives, opens the saved .apk with the package-installer view
 * intent. startDownload first deletes an old file of the same name and registers the receiver on
 * the application context. It then records the target in apkFile and enqueues the request. The
 * receiver reads apkFile, so one instance tracks one download at a time, and it unregisters itself
 * on the first completion broadcast it gets.
 */
package app.model;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.FileProvider;
import app.util.AppUtils;

import java.io.File;

import com.blankj.utilcode.util.Utils;

/**
 * Apk更新
 */

public final class ApkUpdater {
    private File apkFile;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE .equals(intent.getAction())){
                File file = apkFile;
                // If the file is missing or not an .apk, nothing is opened, but the receiver is
                // still unregistered below.
                if (file != null && file.exists() && file.isFile() && file.toString().endsWith(".apk")){
                    Intent intentView = new Intent(Intent.ACTION_VIEW);
                    // Needed because the receiver's context is not an activity.
                    intentView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                        uri = FileProvider.getUriForFile(context,"com.bs.chat.fileprovider",file);
                        intentView.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }else uri = Uri.fromFile(file);
                    intentView.setDataAndType(uri,"application/vnd.android.package-archive");
                    context.startActivity(intentView);
                }
                Utils.getApp().unregisterReceiver(this);
            }
        }
    };

    // 检查安装包
    private void checkFile(String fileName){
        Context context = Utils.getApp();
        File dirs = AppUtils.cacheDir(context,"update");
        // Creates the folder so the DownloadManager destination exists.
        dirs.mkdirs();
        File file = new File(dirs,fileName);
        if (file.exists() && file.isFile())
            file.delete();
    }

    private void setDownloadFilePath(DownloadManager.Request request, String fileName){
        File file = new File(AppUtils.cacheDir(Utils.getApp(),"update"),fileName);
        apkFile = file;
        request.setDestinationUri(Uri.fromFile(file));
    }

    private void setNotification(DownloadManager.Request request,String notice){
        request.setTitle(notice);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }

    /**
     * 下载文件，apk会自动安装
     * @param context 上下文
     * @param url 下载地址
     * @param notice 标题
     * @param filePath 下载文件名
     */
    public void startDownload(Context context, String url, String notice, String filePath){
        checkFile(filePath);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Context c = Utils.getApp();
        // Registered before enqueue so that a quick completion is not missed.
        c.registerReceiver(receiver,filter);

        // 获取DownloadManager
        DownloadManager dm = (DownloadManager)context.
                getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);

        setNotification(request,notice);
        setDownloadFilePath(request,filePath);

        request.setVisibleInDownloadsUi(true);
        dm.enqueue(request);
    }
}
