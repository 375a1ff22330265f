package com.renvavio.javavpn.router;

public class AdsRouter {

    /**
     * Public and not final, so any code can reassign it at run time.
     */
    public static String APPID_STARTAPP = "YOUR_STARTAPP_APP_ID"; // StartApp application id

}
