/*
 * Opens a connection to the parameter object's URL and sends its parameters as a form-urlencoded
 * body, with timeout, method and cookie handling the same as the query-string task. By the time
 * this returns, the request body has been written and the stream closed.
 */
package com.altenor.driver.http;

import com.altenor.driver.param.BaseParam;
import com.altenor.driver.util.CookieHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPostTask extends HttpTask {

    protected HttpPostTask(BaseParam param, ServiceMap serviceMap, String tag, Serializable requestCode, int... flags) {
        super(param, serviceMap, tag, requestCode, flags);
    }

    @Override
    protected HttpURLConnection openConnection(BaseParam param) throws IOException {
        HttpURLConnection connection;
        connection = (HttpURLConnection) new URL(param.getUrl()).openConnection();
        if (!isLongTimeout()) {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
        } else {
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
        }

        connection.setRequestMethod(param.getServiceName());
        String contentType = "application/x-www-form-urlencoded";
        connection.setRequestProperty("Content-Type", contentType);
        String paramLine = encodeParams(param.getParams());
        // getBytes uses the platform default charset, and Content-Length is taken from this same
        // array, so the declared length matches the bytes written below.
        byte[] requestData = paramLine.getBytes();
        connection.setRequestProperty("Content-Length", String.valueOf(requestData.length));
        connection.setDoOutput(true);
        connection.setDoInput(true);
        if(!param.isSignRequired()){
            CookieHelper.addCookie(connection);
        }

        // Opening the output stream connects the request, so every setRequestProperty, setDoOutput
        // and cookie call must come before it; header changes after this point throw
        // IllegalStateException.
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(requestData);
        outputStream.flush();
        outputStream.close();


        return connection;
    }

}
