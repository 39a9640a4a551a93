package com.altenor.driver.service;

import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class FileLengthThread extends Thread {
    String url = "";
    final DownloadService owner;

    public FileLengthThread(DownloadService owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // 设置支持的链接超时
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            int length = -1;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                length = conn.getContentLength();
            }
            if (length <= 0) {
                owner.handler.sendEmptyMessage(1);
                return;
            }
            File filedir = new File(DownloadService.DOWNLOAD_DIR);
            if (!filedir.exists()) {
                filedir.mkdir();
            }
            // 得到文件名
            owner.fileName = url.substring(url.lastIndexOf("/") + 1,
                    url.length());
            if (owner.fileName == null || TextUtils.isEmpty(owner.fileName)
                    || !owner.fileName.contains(".apk")) {
                owner.fileName = owner.getPackageName() + ".apk";
            }
            File file = new File(filedir, owner.fileName);
            raf = new RandomAccessFile(file, "rwd");
            raf.setLength(length);
            owner.handler.obtainMessage(0, length).sendToTarget();
        } catch (Exception e) {
            owner.handler.sendEmptyMessage(1);
            e.printStackTrace();
        } finally {
            try {
                conn.disconnect();
                raf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
