package com.altenor.driver.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.altenor.driver.R;

import java.io.File;

public class DownloadService extends Service {
    String downloadUrl;
    int fileLength;
    String fileName = null;
    public final static String DOWNLOAD_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Download/";

    Handler handler = new DownloadHandler(this);

    private Notification notification;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;

    void updateProgress(long finished, long length) {
        long progress = finished * 100 / length;
        remoteViews.setTextViewText(R.id.tv_progress, progress + "%");
        remoteViews.setProgressBar(R.id.progress, (int) length, (int) finished, false);
        notification.contentView = remoteViews;
        // 发送通知
        notificationManager.notify(R.layout.notification_item, notification);
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public void initNotification() {
        //建立通知
        notification = new Notification(R.drawable.ic_logo, "安装包正在下载...", System.currentTimeMillis());
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        //建立RemoteViews、加入资源、并建立指向
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_item);
        //设置进度条初始进度为0
        remoteViews.setProgressBar(R.id.progress, 100, 0, false);
        remoteViews.setTextViewText(R.id.tv_progress, "0%");
        //有了资源和指向后，加入Notification的contentView。
        notification.contentView = remoteViews;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager) getSystemService(Context
                .NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.notification_item, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            downloadUrl = intent.getStringExtra("url");
            if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl)) {
                // 开启一个子线程获取文件的长度，然后创建一个指定大小的空白文件
                FileLengthThread mFileLengThread = new FileLengthThread(this,
                        downloadUrl);
                mFileLengThread.start();
            } else {
                handler.sendEmptyMessage(1);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
