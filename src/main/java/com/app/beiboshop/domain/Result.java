/*
 * Container that NewsParse fills and each Get*Util task passes to its Handler. A request fills
 * only some of these fields. Any field it doesn't set keeps its Java default: null for the lists
 * and strings, 0 for status.
 */
package com.app.beiboshop.domain;

import java.util.List;

public class Result {

    /**
     * Entries of type FunctionItem.
     */
    private List<FunctionItem> functionItems;
    private List<ListItem> listItems;
    private List<NewsContent> newsContents;
    /**
     * Rows for a multi-type list. Each ZhuangTi's type decides whether it is shown as a title row
     * or an item row.
     */
    private List<ZhuangTi> zhuangTis;//专题
    /**
     * The next three fields describe the header shown above the zhuangTis rows.
     */
    private String zhuangTIheadUrl;//专题头部图片地址
    private String zhuangTiheadStr;//专题头部说明
    private String zhuangTiTitle;
    /**
     * Filled by NewsParse.getJiHua for GetJiHuaUtil.
     */
    private List<JiHua> jiHuas;//新闻计划列表
    /**
     * Each Get*Util task checks this in onPostExecute. A value of 200 sends this Result as the
     * message obj with GET_NEW_RESULT_SUCC. Any other value, including the default 0, sends
     * GET_NEW_RESULT_FAILURE with no obj.
     */
    private int status;

    public List<FunctionItem> getFunctionItems() {
        return functionItems;
    }

    public void setFunctionItems(List<FunctionItem> functionItems) {
        this.functionItems = functionItems;
    }

    public List<ListItem> getListItems() {
        return listItems;
    }

    public void setListItems(List<ListItem> listItems) {
        this.listItems = listItems;
    }

    public List<NewsContent> getNewsContents() {
        return newsContents;
    }

    public void setNewsContents(List<NewsContent> newsContents) {
        this.newsContents = newsContents;
    }

    public List<ZhuangTi> getZhuangTis() {
        return zhuangTis;
    }

    public void setZhuangTis(List<ZhuangTi> zhuangTis) {
        this.zhuangTis = zhuangTis;
    }

    public String getZhuangTIheadUrl() {
        return zhuangTIheadUrl;
    }

    public void setZhuangTIheadUrl(String zhuangTIheadUrl) {
        this.zhuangTIheadUrl = zhuangTIheadUrl;
    }

    public String getZhuangTiheadStr() {
        return zhuangTiheadStr;
    }

    public void setZhuangTiheadStr(String zhuangTiheadStr) {
        this.zhuangTiheadStr = zhuangTiheadStr;
    }

    public String getZhuangTiTitle() {
        return zhuangTiTitle;
    }

    public void setZhuangTiTitle(String zhuangTiTitle) {
        this.zhuangTiTitle = zhuangTiTitle;
    }

    public List<JiHua> getJiHuas() {
        return jiHuas;
    }

    public void setJiHuas(List<JiHua> jiHuas) {
        this.jiHuas = jiHuas;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
