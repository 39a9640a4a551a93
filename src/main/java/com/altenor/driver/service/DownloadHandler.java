package com.altenor.driver.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.altenor.driver.R;
import com.altenor.driver.util.ViewUtils;

import java.io.File;

class DownloadHandler extends Handler {
    private final DownloadService owner;

    DownloadHandler(DownloadService owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ViewUtils.showShortToast(owner.getString(R.string.url_error));
                break;
            case 2:
                ViewUtils.showShortToast(owner.getString(R.string.connect_error));
                // The failed download's progress notification goes away.
                ((NotificationManager) owner.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(R.layout.notification_item);
                break;
            case 3:
                owner.updateProgress(100, 100);
                File file = new File(DownloadService.DOWNLOAD_DIR, owner.fileName);
                DownloadService.installApk(owner, file);
                ViewUtils.showShortToast(owner.getString(R.string.download_suc));
                break;
            case 0:
                owner.fileLength = (Integer) msg.obj;
                DownloadThread thread = new DownloadThread(owner, owner.downloadUrl, owner.fileLength);
                thread.start();
                owner.initNotification();
                break;
        }
    }
}
