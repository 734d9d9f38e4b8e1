/*
 * Plain data holder for one function entry, carried in Result.functionItems.
 */
package com.app.beiboshop.domain;

public class FunctionItem {

    /**
     * Typed as Object, so readers must cast it back to whatever type was stored.
     */
    private Object res;
    private String title;
    private boolean isHttp;
    private String url;

    public Object getRes() {
        return res;
    }

    public void setRes(Object res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHttp() {
        return isHttp;
    }

    public void setHttp(boolean http) {
        isHttp = http;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
