package com.altenor.driver.service;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 建立连接，真正下载文件
 */
class DownloadThread extends Thread {
    int length;
    String url;
    final DownloadService owner;

    public DownloadThread(DownloadService owner, String url, int length) {
        this.owner = owner;
        this.url = url;
        this.length = length;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        InputStream input = null;
        File file = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // 设置支持的链接超时
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Range", "bytes=" + 0 + "-" + length);
            file = new File(DownloadService.DOWNLOAD_DIR, owner.fileName);
            raf = new RandomAccessFile(file, "rwd");
            raf.seek(0);
            long finish = 0;
            // A server that ignores the range answers 200 with the whole file, which serves as well.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                input = conn.getInputStream();
                byte[] buffer = new byte[1024 * 4];
                int temp = 0;
                long totalFinished = 0;
                long time = System.currentTimeMillis();
                while ((temp = input.read(buffer)) != -1) {
                    raf.write(buffer, 0, temp);
                    finish += temp;
                    totalFinished += temp;
                    // 每隔一秒钟更新一下进度
                    if (System.currentTimeMillis() - time > 1000) {
                        time = System.currentTimeMillis();
                        owner.updateProgress(finish, length);
                        Log.i("download", "mFinished==" + finish);
                        Log.i("download", "length==" + length);
                        Log.i("download", "speed==" + totalFinished);
                        totalFinished = 0;
                    }
                }
                owner.handler.sendEmptyMessage(3);
                Log.i("download", "下载完成了。。。");
            } else {
                Log.i("download", "下载出错了。。。");
                owner.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            owner.handler.sendEmptyMessage(2);
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
                if (input != null) {
                    input.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
