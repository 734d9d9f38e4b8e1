/*
 * Carries one request's settings to DataManager.httpRequest: the listener given at construction,
 * the URL to fetch and the class the JSON becomes. Setters return this so calls chain. url and
 * transformClass must be set before the request runs.
 */
package com.app.beiboshop.collectionlibary.network;

import com.app.beiboshop.collectionlibary.network.rx.RxObservableListener;

public class RequestBuilder<T> {

    public enum HttpType {
        DEFAULT_GET
    }

    public enum ReqType {
        NO_CACHE_MODEL
    }

    private RxObservableListener<T> rxObservableListener;
    private String url;
    /**
     * Class<T> ties the parsed object's type to the listener's type T.
     */
    private Class<T> transformClass;
    private HttpType httpType;
    private ReqType reqType;

    public RequestBuilder(RxObservableListener<T> rxObservableListener) {
        this.rxObservableListener = rxObservableListener;
    }

    public RequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> setTransformClass(Class<T> transformClass) {
        this.transformClass = transformClass;
        return this;
    }

    public RequestBuilder<T> setHttpTypeAndReqType(HttpType httpType, ReqType reqType) {
        this.httpType = httpType;
        this.reqType = reqType;
        return this;
    }

    public RxObservableListener<T> getRxObservableListener() {
        return rxObservableListener;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getTransformClass() {
        return transformClass;
    }
}
