/*
 * One piece of an article's content, labelled by tag.
 */
package com.app.beiboshop.domain;

public class NewsContent {

    private String tag;//img 或 content
    private String content;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
