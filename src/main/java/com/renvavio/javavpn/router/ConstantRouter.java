/*
 * Holds the API base URL, the server sync endpoint and the key/value pair sent in its POST body.
 */
package com.renvavio.javavpn.router;

public class ConstantRouter {
    public static String ROOT_URL = "https://vpn-api.example/java_vpn/api/";
    /**
     * Concatenated once when the class loads, so reassigning ROOT_URL later leaves this URL
     * unchanged.
     */
    public static String ACCESS_LIST_SERVER = ROOT_URL+"control/user/syncServer";

    public static String ACCESS_KEY = "superapp_key";
    public static String ACCESS_VAL = "YOUR_ACCESS_VALUE";
}
