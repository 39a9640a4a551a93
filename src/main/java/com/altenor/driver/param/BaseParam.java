/*
 * Base for the request descriptions in this package. Each instance owns a params map that the
 * constructor seeds with DeviceInfo's request entries; subclasses add their own keys in getParams
 * and name their endpoint in getPath. getUrl joins a scheme chosen by isSecure (https by default),
 * the host of the ServerType from getServerType, and the path. equals and hashCode call getUrl and
 * getParams each time, so they run subclass code.
 */
package com.altenor.driver.param;

import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.util.DeviceInfo;
import com.altenor.driver.util.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseParam  implements Serializable {
   /**
    * Each instance has its own mutable map. Subclass getParams methods write into this same map
    * and return it, so repeated calls overwrite the same keys rather than build a new map.
    */
   protected Map<String,String> params = new HashMap<String, String>();
   protected abstract String getPath();
   public abstract Map<String,String>getParams();

    /**
     * Runs before the subclass's field initialisers, so the device entries are in the map before
     * any subclass key. A subclass key of the same name replaces the device entry.
     */
    protected BaseParam() {
        params.putAll(DeviceInfo.getInstance().getRequestParams());
    }

    private String getScheme(){
        return isSecure() ? SCHEME_HTTPS:SCHEME_HTTP;
    }


    /**
     * Default is the only constant, and getServerType returns it unless a subclass overrides that
     * method.
     */
    public static enum ServerType{
        Default{
            @Override
            public String getHost() {
                return ServerConfig.baseHost;
            }
        };

        public abstract String getHost();
    }



    protected ServerType getServerType(){
        return ServerType.Default;
    }
    private String getHost(){
        return getServerType().getHost();
    }
    public String getUrl(){
        return getScheme()+getHost()+getPath();
    }

    public String getServiceName() {
        return   LogUtils.httpPost;
    }

    /**
     * HTTPS is used whenever this request allows it, whatever the app-wide pinning flag.
     * Returning false from isHttpsAllowed forces plain http.
     */
    public boolean isSecure() {
        return isHttpsAllowed();
    }

    public boolean isSignRequired(){
        return false;
    }

    
    private static final String SCHEME_HTTP = "http://";
    private static final String SCHEME_HTTPS = "https://";
    
    
    protected boolean isHttpsAllowed(){
        return true;
    }

    @Override
    public int hashCode() {
        // Recomputed on every call from the current URL and map, and getParams re-puts the public
        // fields. Changing a field after the object becomes a hash key therefore changes its hash.
        int hash = 23;
        hash = hash*31+getUrl().hashCode();
        hash = hash*31+(getParams()==null?0:getParams().hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this==o){
            return true;
        }else if (o==null || !(o instanceof BaseParam)){
            return false;
        }else{
            BaseParam request = (BaseParam)o;
            // URLs are compared ignoring case. The two maps must then be equal entry by entry,
            // null values included.
            if (getUrl()!=null && getUrl().equalsIgnoreCase(request.getUrl())){
                Map<String,String> params = getParams();
                if (params!=null && params.equals(request.getParams())){
                    return true;
                }
            }
            return false;
        }
    }
}
