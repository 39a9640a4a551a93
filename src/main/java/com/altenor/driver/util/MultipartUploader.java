package com.altenor.driver.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;

public class MultipartUploader {
    private final String boundary;
    private HttpURLConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;
    private String charset = "utf-8";

    /**
     * 设置请求参数,请求头和输出流.
     *
     * @param connection 请求连接
     * @throws IOException
     */
    public MultipartUploader(HttpURLConnection connection)
            throws IOException {
        // Timestamp boundary, e.g. ===1700000000000===. It must not appear inside any part's
        // content.
        boundary = "===" + System.currentTimeMillis() + "===";
        this.connection = connection;

        // Don't use the cache
        connection.setUseCaches(false);
        // Allow Outputs
        connection.setDoOutput(true);
        // Allow Inputs
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        // Getting the output stream starts the request, so the headers above must be set before
        // it.
        outputStream = connection.getOutputStream();
        // Auto-flush applies only to println/printf/format, not append, so every method flushes
        // explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);
    }

    /**
     * Call once, after all parts. Closing the writer also closes the connection's output stream,
     * so no part can follow.
     */
    public void finish() {
        // End of multipart/form-data; each part already ends with its line break.
        writer.flush();
        writer.append("--" + boundary + "--").append("\r\n");
        writer.close();
    }

    /**
     * 添加文件参数
     *
     * @param fieldName   文件字段名
     * @param uploadFile  上传的文件
     * @param contentType text : "text/plain" binary: "application/octet-stream"
     * @throws IOException
     */
    public void addFilePart(String fieldName, File uploadFile, String contentType)
            throws IOException {
        String fileName = uploadFile.getName();

        // Send the file
        // Add a part to indicate a file
        writer.append("--" + boundary).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName
                        + "\"; filename=\"" + fileName + "\"").append("\r\n");
        writer.append("Content-Type: " + contentType).append("\r\n");
        writer.append("\r\n");
        // Flush the text headers before raw bytes go straight to outputStream, or they would
        // arrive after the file content.
        writer.flush();

        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        // The line break ends the file bytes before the next boundary line.
        writer.append("\r\n");
        writer.flush();
    }

    /**
     * 添加参数 表单
     *
     * @param name  名字
     * @param value 值
     */
    public void addFormField(String name, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        writer.append("\r\n");
        // value is written verbatim; a null value appends the text "null".
        writer.append(value).append("\r\n");
        writer.flush();
    }
}
