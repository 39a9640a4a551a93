/*
 * Opens a connection that sends its parameters in the query string, built by appending "?" and the
 * encodeParams output to the parameter object's URL. It uses 30 s connect and read timeouts, or 60
 * s each when isLongTimeout is set. Cookies are attached only when the parameter object does not
 * require signing.
 */
package com.altenor.driver.http;

import com.altenor.driver.param.BaseParam;
import com.altenor.driver.util.CookieHelper;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetTask extends HttpTask {
    protected HttpGetTask(BaseParam param, ServiceMap serviceMap, String tag, Serializable requestCode, int... flags) {
        super(param, serviceMap, tag, requestCode, flags);
    }

    @Override
    protected HttpURLConnection openConnection(BaseParam param) throws IOException {
        String url = param.getUrl() + "?" + this.encodeParams(param.getParams());
        HttpURLConnection connection;
        connection = (HttpURLConnection) new URL(url).openConnection();
        if (!isLongTimeout()) {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
        } else {
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
        }

        // An invalid method name makes setRequestMethod throw ProtocolException, which
        // fetchResponseText's catch turns into an empty body.
        connection.setRequestMethod(param.getServiceName());
        connection.setDoInput(true);
        if(!param.isSignRequired()){
            CookieHelper.addCookie(connection);
        }

        return connection;
    }
}
