/*
 * With no setters, the fields are filled only by reflection, such as Gson matching the JSON keys
 * ShowWeb and Url exactly, capitals included.
 */
package com.app.beiboshop.domain;

/**
 * The config service's answer: {"success":true,"ShowWeb":"1","Url":"http://..."}.
 */
public class YiFa {

    private boolean success;
    private String ShowWeb;
    private String Url;

    public boolean isSuccess() {
        return success;
    }

    public String getShowWeb() {
        return ShowWeb;
    }

    public String getUrl() {
        return Url;
    }
}
