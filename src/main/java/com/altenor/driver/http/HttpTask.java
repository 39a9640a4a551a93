/*
 * Produces a request's raw response text in one of two ways. When AppConfig.mockEnabled is set, it
 * reads a local stream chosen by the service constant's name. Otherwise it uses a connection
 * opened by the subclass and then passed through prepareConnection. A 301, 302 or 303 status is
 * followed once, by hand, to the Location URL; any other status goes to readResponse. Failures are
 * printed and yield an empty string, so callers cannot tell an error from an empty body.
 */
package com.altenor.driver.http;

import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.constants.AppConfig;
import com.altenor.driver.param.BaseParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared fetch logic. Subclasses only open and configure the connection in openConnection.
 */
public abstract class HttpTask extends NetworkTask {

    protected HttpTask(BaseParam param, ServiceMap serviceMap, String tag, Serializable requestCode, int... flags) {
        super(param, serviceMap, tag, requestCode, flags);
    }

    @Override
    protected String fetchResponseText() {
        // Starts empty so both branches return "" when reading throws partway.
        String body = "";
        if (AppConfig.mockEnabled) {
            // read the response from a local stream instead of the network
            try {
                // The mock key is serviceMap.name(), such as "CAR_ALLOCATE_REFUSE", not the
                // service path; lines are decoded as UTF-8 and joined without separators.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(LocalResponseLoader.openStream(BaseApplication.getContext(), "", this.serviceMap.name()),
                                "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                body = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return body;
        }
        try {
            // prepareConnection runs after openConnection, so for POST the body has already been
            // written by this point.
            HttpURLConnection connection = this.openConnection(this.param);
            this.prepareConnection(connection);

            // getResponseCode sends the request if it has not gone out yet and blocks until the
            // status line arrives.
            int responseCode = connection.getResponseCode();
            boolean redirect = false;
            // Only 301, 302 and 303 count as redirects; any other non-200 status, such as 404 or
            // 500, falls through to readResponse.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                    redirect = true;
            }
            if (redirect) {

                String newUrl = connection.getHeaderField("Location");
                // The redirect target gets a plain new connection with default settings, and only
                // one hop is followed. A null or relative Location makes new URL throw, which ends
                // in an empty body.
                connection = (HttpURLConnection) new URL(newUrl).openConnection();

                // The redirected body is decoded with the platform default charset, and its lines
                // are joined without separators.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                String line;
                StringBuffer result = new StringBuffer();
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                body = result.toString();
            } else {
                body = this.readResponse(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Implementations must return a connection ready for getResponseCode, with method, timeouts
     * and headers set, and for POST the body already written.
     */
    protected abstract HttpURLConnection openConnection(BaseParam param)
            throws IOException;
}
