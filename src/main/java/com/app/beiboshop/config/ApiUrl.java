/*
 * Base addresses for the app's HTTP API. URL_DOMAIN_OTHER ends in "appid=", so callers append an
 * app id to it.
 */
package com.app.beiboshop.config;

public class ApiUrl {

    public static final String URL_DOMAIN = "http://api.example/";
    public static final String URL_DOMAIN_OTHER = "http://api.example/getAppConfig.php?appid=";

}
