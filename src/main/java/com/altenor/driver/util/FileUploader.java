/*
 * Uploads one file to a URL as a multipart/form-data POST under the form field name 'image', then
 * returns the server's response body. Headers carry the Android id from DeviceInfo and the stored
 * token from PrefsUtils. The result is the body text only on HTTP 200; a null file, a non-200
 * status or any exception gives the string '0'.
 */
package com.altenor.driver.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class FileUploader {
    public static String uploadFile(File file, String serverUrl) {
        String end = "\r\n";
        String Hyphens = "--";
        // A fresh random boundary for each call marks where the file part starts and ends in the
        // body.
        String boundary = UUID.randomUUID().toString();
        try {
            URL uri = new URL(serverUrl);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            // 100000000 ms is about 27.8 hours, used for both reading and connecting.
            conn.setReadTimeout(100000000);
            conn.setConnectTimeout(100000000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("version", "1.0");
            conn.setRequestProperty("deviceid", DeviceInfo.getAndroidId());
            conn.setRequestProperty("source", "1");
            conn.setRequestProperty("uk", PrefsUtils.getUserToken());
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;"
                    + "boundary=" + boundary);
            // With a null file no request body is written and no request is sent, so the method
            // returns '0'.
            if (file != null) {
                /** 当文件不为空，把文件包装并且上传 */
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb = new StringBuffer();
                // Part header: boundary line, Content-Disposition with the file's own name,
                // content type, then a blank line before the raw bytes.
                sb.append(Hyphens + boundary + end);
                sb.append("Content-Disposition: form-data; name=\"image\"; " +
                        "filename=\"" + file.getName() + "\"" + end);
                sb.append("Content-Type: application/octet-stream; charset=utf-8" + end);
                sb.append(end); dos.write(sb.toString().getBytes());
                try (InputStream is = new FileInputStream(file)) {
                    byte[] bytes = new byte[1024]; int len;
                    // Copies the file in 1024-byte chunks; try-with-resources closes the file
                    // stream.
                    while ((len = is.read(bytes)) != -1) { dos.write(bytes, 0, len); }
                }
                // A CRLF ends the file bytes, then the closing boundary '--boundary--' ends the
                // body.
                dos.write(end.getBytes());
                byte[] end_data = (Hyphens + boundary + Hyphens + end).getBytes();
                // getResponseCode sends the request; for error statuses getInputStream throws, so
                // the catch below yields '0'.
                dos.write(end_data); dos.flush(); int res = conn.getResponseCode();
                StringBuffer strBuf = new StringBuffer();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a newline appended, so a non-empty result ends with a
                    // newline.
                    strBuf.append(line).append("\n");
                }
                reader.close();
                LogUtils.logInfo("strBuf:" + strBuf.toString());
                // A readable non-200 response is logged but discarded.
                if (res == HttpURLConnection.HTTP_OK) {
                    return strBuf.toString();
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
        return "0";
    }
}
