/*
 * Plain holder for one list row: url, title, img, detail and time, each a string that stays null
 * until set.
 */
package com.app.beiboshop.domain;

public class ListItem {

    private String url;
    private String title;
    private String img;
    private String detail;
    /**
     * time is kept as the text given, not parsed.
     */
    private String time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
