/*
 * Fetches keeprun.cn pages with Jsoup and turns their HTML into Result objects. Each list method
 * makes two requests: the section URL, used only to read the page count from its "skip to last"
 * link, and then "list_N.html" under that URL, whose item blocks are mapped one by one into
 * ListItem objects. getNewsContent reads one article page into an ordered list of NewsContent
 * entries tagged "img" or "content", plus related-article ListItems. All methods are static and
 * share no state, so calls may come in any order.
 */
package com.app.beiboshop.parse;

import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.NewsContent;
import com.app.beiboshop.domain.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes list and article pages with Jsoup. Every method blocks on network I/O, so it must run
 * off the UI thread. Status 200 means parsed and 400 means an IOException (or an article page
 * with no table).
 */
public class NewsParse {

    /**
     * Returns page pageNow of a section whose items sit in div.cc > div.box blocks. The url must
     * end in "/", because the page URL is built by appending to it.
     */
    public static Result getList(String url,final int pageNow){
        Result result=new Result();
        List<ListItem> listItems=new ArrayList<ListItem>();
        try {
            // This first document only supplies the page count and is replaced before any item is
            // read.
            Document document = Jsoup.connect(url).get();
            // The "skip to last" link gives the page count. For example, "list_12.html" becomes
            // "list_12" and then "12". A list of one page has no such link.
            String lastPage=document.select("div.list-pages").select("li.PagedList-skipToLast").select("a").attr("href");
            lastPage=lastPage.replace(".html","");
            // When the link is missing, attr gives "", indexOf("_") is -1, and substring(0) keeps
            // "", which the next line turns into 1.
            lastPage=lastPage.substring(lastPage.indexOf("_")+1);
            if (lastPage.equals("")) lastPage="1";
            // A pageNow past the end does not fetch anything more. For example, with lastPage "3"
            // and pageNow 4, the else branch returns an empty list with status 200.
            if (pageNow<=Integer.valueOf(lastPage).intValue()){
                // For example, url ".../news/" and pageNow 2 give ".../news/list_2.html".
                document=Jsoup.connect(url+"list_"+pageNow+".html").get();
                Elements list=document.select("div.cc").select("div.box");
                for (int i=0;i<list.size();i++){
                    // Only the article link gets the host prefix; img_url keeps the src exactly as
                    // the page wrote it.
                    String link="http://www.keeprun.cn"+list.get(i).select("h1").select("a").attr("href");
                    String title=list.get(i).select("h1").select("a").text();
                    String img_url=list.get(i).select("p.p_img").select("a").select("img").attr("src");
                    String detail=list.get(i).select("p.p_intro").text();
                    String time=list.get(i).select("p.p_time").select("span.span_time").text();
                    ListItem listItem=new ListItem();
                    listItem.setUrl(link);
                    listItem.setDetail(detail);
                    listItem.setImg(img_url);
                    listItem.setTime(time);
                    listItem.setTitle(title);
                    listItems.add(listItem);
                }
                result.setListItems(listItems);
                result.setStatus(200);
            }else {
                result.setListItems(listItems);
                result.setStatus(200);
            }
        } catch (IOException e) {
            // Only IOException is caught, and listItems is not set on this path. Other runtime
            // exceptions, such as a non-numeric page count, reach the caller.
            result.setStatus(400);
        }
        return result;
    }

    /**
     * Same two-request paging as getList, but the section URL is fixed and the items are dl.cc
     * entries inside div.page > div.list_con.
     */
    public static Result getXiangMUList(final int pageNow){
        Result result=new Result();
        List<ListItem> listItems=new ArrayList<ListItem>();
        String url_str="http://www.keeprun.cn/jihua/jirou/";
        try {
            Document document = Jsoup.connect(url_str).get();
            String lastPage=document.select("div.list-pages").select("li.PagedList-skipToLast").select("a").attr("href");
            lastPage=lastPage.replace(".html","");
            lastPage=lastPage.substring(lastPage.indexOf("_")+1);
            if (lastPage.equals("")) lastPage="1";
            if (pageNow<=Integer.valueOf(lastPage).intValue()){
                document=Jsoup.connect(url_str+"list_"+pageNow+".html").get();
                Elements list=document.select("div.page").select("div.list_con").select("dl.cc");
                for (int i=0;i<list.size();i++){
                    String link="http://www.keeprun.cn"+list.get(i).select("dt").select("a").attr("href");
                    // The title comes from the anchor's title attribute, not from its text.
                    String title=list.get(i).select("dt").select("a").attr("title");
                    String img_url=list.get(i).select("dt").select("a").select("img").attr("src");
                    String detail=list.get(i).select("dd").select("p.p_intro").text();
                    String time=list.get(i).select("dd").select("p.p_time").select("span.span_time").text();
                    ListItem listItem=new ListItem();
                    listItem.setUrl(link);
                    listItem.setDetail(detail);
                    listItem.setImg(img_url);
                    listItem.setTime(time);
                    listItem.setTitle(title);
                    listItems.add(listItem);
                }
                result.setListItems(listItems);
                result.setStatus(200);
            }else {
                result.setListItems(listItems);
                result.setStatus(200);
            }
        } catch (IOException e) {
            result.setStatus(400);
        }
        return result;
    }

    /**
     * Reads the first table cell of one article page into NewsContent entries and collects the
     * page's div.article-list blocks as related ListItems. Both lists are stored in the same
     * Result.
     */
    public static Result getNewsContent(String url) {
        List<NewsContent> newsContentList = new ArrayList<NewsContent>();
        List<ListItem> news = new ArrayList<ListItem>();
        Result result = new Result();
        try {
            Document document = Jsoup.connect(url).get();
            // Only the first table cell is read. A page with no table gives status 400.
            Element element = document.select("table").select("tr").select("td").get(0);
            Elements paragraphs = element.select("p");
            // Only divs that hold no paragraph or div, so that no text or image is read twice.
            Elements divs = element.select("div:not(:has(p, div))");
            for (Element paragraph : paragraphs) {
                // Elements.attr returns the src of the first matching img. So a paragraph holding
                // any image becomes one "img" entry carrying only that first image, and the
                // paragraph's text is dropped.
                if (!paragraph.select("img").attr("src").equals("")) {
                    NewsContent newsImg = new NewsContent();
                    newsImg.setTag("img");
                    if (paragraph.select("img").attr("src").startsWith("//")) {
                        newsImg.setContent("https:" + paragraph.select("img").attr("src"));
                    } else {
                        newsImg.setContent(paragraph.select("img").attr("abs:src"));
                    }
                    newsContentList.add(newsImg);
                } else {
                    // Paragraphs without an image keep only their text, so inline markup such as
                    // links is flattened.
                    NewsContent newsContent = new NewsContent();
                    newsContent.setTag("content");
                    newsContent.setContent(paragraph.text());
                    newsContentList.add(newsContent);
                }
            }
            // Leaf divs are appended after every paragraph. When divs and paragraphs alternate on
            // the page, the output does not follow document order.
            for (Element div : divs){
                if (!div.select("img").attr("src").equals("")) {
                    NewsContent newsImg = new NewsContent();
                    newsImg.setTag("img");
                    if (div.select("img").attr("src").startsWith("//")) {
                        newsImg.setContent("https:" + div.select("img").attr("src"));
                    } else {
                        newsImg.setContent(div.select("img").attr("abs:src"));
                    }
                    newsContentList.add(newsImg);
                } else {
                    NewsContent newsContent = new NewsContent();
                    newsContent.setTag("content");
                    newsContent.setContent(div.text());
                    newsContentList.add(newsContent);
                }
            }
            // Related articles take their image and link from a different host constant than the
            // list methods use. If there are none, the list is empty and the status is still 200.
            Elements news_list=document.select("div.article-list");
            for (Element article:news_list){
                ListItem listItem=new ListItem();
                listItem.setImg("https://www.jianshen8.com"+article.select("img").attr("src"));
                listItem.setUrl("https://www.jianshen8.com"+article.select("a").attr("href"));
                listItem.setTitle(article.select("h2").text());
                listItem.setDetail(article.select("p.article-list-summary").text());
                listItem.setTime(article.select("span.article-time").text());
                news.add(listItem);
            }
            result.setNewsContents(newsContentList);
            result.setListItems(news);
            result.setStatus(200);
        } catch (IOException | IndexOutOfBoundsException e) {
            result.setStatus(400);
        }
        return result;
    }

    /**
     * Same selectors, URL building and paging as getList. The url must end in "/".
     */
    public static Result getZhuangTi(String url,final int pageNow){
        Result result=new Result();
        List<ListItem> listItems=new ArrayList<ListItem>();
        try {
            Document document = Jsoup.connect(url).get();
            String lastPage=document.select("div.list-pages").select("li.PagedList-skipToLast").select("a").attr("href");
            lastPage=lastPage.replace(".html","");
            lastPage=lastPage.substring(lastPage.indexOf("_")+1);
            if (lastPage.equals("")) lastPage="1";
            if (pageNow<=Integer.valueOf(lastPage).intValue()){
                document=Jsoup.connect(url+"list_"+pageNow+".html").get();
                Elements list=document.select("div.cc").select("div.box");
                for (int i=0;i<list.size();i++){
                    String link="http://www.keeprun.cn"+list.get(i).select("h1").select("a").attr("href");
                    String title=list.get(i).select("h1").select("a").text();
                    String img_url=list.get(i).select("p.p_img").select("a").select("img").attr("src");
                    String detail=list.get(i).select("p.p_intro").text();
                    String time=list.get(i).select("p.p_time").select("span.span_time").text();
                    ListItem listItem=new ListItem();
                    listItem.setUrl(link);
                    listItem.setDetail(detail);
                    listItem.setImg(img_url);
                    listItem.setTime(time);
                    listItem.setTitle(title);
                    listItems.add(listItem);
                }
                result.setListItems(listItems);
                result.setStatus(200);
            }else {
                result.setListItems(listItems);
                result.setStatus(200);
            }
        } catch (IOException e) {
            result.setStatus(400);
        }
        return result;
    }

    /**
     * Pages whose entries are dl elements under div.list_zx > div.list_left. The title comes from
     * the h2 inside dd.
     */
    public static Result getMore(String url,final int pageNow){
        Result result=new Result();
        List<ListItem> listItems=new ArrayList<ListItem>();
        try {
            Document document = Jsoup.connect(url).get();
            String lastPage=document.select("div.list-pages").select("li.PagedList-skipToLast").select("a").attr("href");
            lastPage=lastPage.replace(".html","");
            lastPage=lastPage.substring(lastPage.indexOf("_")+1);
            if (lastPage.equals("")) lastPage="1";
            if (pageNow<=Integer.valueOf(lastPage).intValue()){
                document=Jsoup.connect(url+"list_"+pageNow+".html").get();
                Elements list=document.select("div.page").select("div.list_zx").select("div.list_left").select("dl");
                for (int i=0;i<list.size();i++){
                    String link="http://www.keeprun.cn"+list.get(i).select("dt").select("a").attr("href");
                    String title=list.get(i).select("dd").select("h2").text();
                    String img_url=list.get(i).select("dl").select("dt").select("a").select("img").attr("src");
                    // The detail joins the text of every p in the dd. When p.p_time sits there as
                    // well, its text appears in both detail and time.
                    String detail=list.get(i).select("dd").select("p").text();
                    String time=list.get(i).select("dd").select("p.p_time").select("span.span_time").text();
                    ListItem listItem=new ListItem();
                    listItem.setUrl(link);
                    listItem.setDetail(detail);
                    listItem.setImg(img_url);
                    listItem.setTitle(title);
                    listItem.setTime(time);
                    listItems.add(listItem);
                }
                result.setListItems(listItems);
                result.setStatus(200);
            }else {
                result.setListItems(listItems);
                result.setStatus(200);
            }
        } catch (IOException e) {
            result.setStatus(400);
        }
        return result;
    }

    /**
     * Picks one of four section URLs from type (1 to 4) and then parses them like getXiangMUList,
     * with the same dl.cc selectors and title attribute.
     */
    public static Result getJiHua(final int type,final int pageNow){
        Result result=new Result();
        List<ListItem> listItems=new ArrayList<ListItem>();
        String url=null;
        try {
            switch (type){
                case 1:
                    url="http://www.keeprun.cn/jihua/sici/";
                    break;
                case 2:
                    url="http://www.keeprun.cn/jihua/wuci/";
                    break;
                case 3:
                    url="http://www.keeprun.cn/jihua/liuci/";
                    break;
                case 4:
                    url="http://www.keeprun.cn/jihua/qici/";
                    break;
                default:
                    break;
            }
            Document document = Jsoup.connect(url).get();
            String lastPage=document.select("div.list-pages").select("li.PagedList-skipToLast").select("a").attr("href");
            lastPage=lastPage.replace(".html","");
            lastPage=lastPage.substring(lastPage.indexOf("_")+1);
            if (lastPage.equals("")) lastPage="1";
            if (pageNow<=Integer.valueOf(lastPage).intValue()){
                document=Jsoup.connect(url+"list_"+pageNow+".html").get();
                Elements list=document.select("div.page").select("div.list_con").select("dl.cc");
                for (int i=0;i<list.size();i++){
                    String link="http://www.keeprun.cn"+list.get(i).select("dt").select("a").attr("href");
                    String title=list.get(i).select("dt").select("a").attr("title");
                    String img_url=list.get(i).select("dt").select("a").select("img").attr("src");
                    String detail=list.get(i).select("dd").select("p.p_intro").text();
                    String time=list.get(i).select("dd").select("p.p_time").select("span.span_time").text();
                    ListItem listItem=new ListItem();
                    listItem.setUrl(link);
                    listItem.setDetail(detail);
                    listItem.setImg(img_url);
                    listItem.setTime(time);
                    listItem.setTitle(title);
                    listItems.add(listItem);
                }
                result.setListItems(listItems);
                result.setStatus(200);
            }else {
                result.setListItems(listItems);
                result.setStatus(200);
            }
        } catch (IOException e) {
            result.setStatus(400);
        }
        return result;
    }
}
