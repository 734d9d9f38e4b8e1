/*
 * Fetches a URL with Retrofit, parses the body with Gson into a requested class and delivers the
 * result on the main thread. One shared instance holds the Retrofit service. httpRequest builds
 * the chain from a RequestBuilder's url, class and listener, subscribing on the io scheduler and
 * observing on a scheduler that posts to the main looper. The returned Disposable lets a caller
 * cancel the request, for example through RxManager.
 */
package com.app.beiboshop.collectionlibary.db;

import android.os.Handler;
import android.os.Looper;

import com.app.beiboshop.collectionlibary.network.RequestBuilder;
import com.app.beiboshop.config.ApiUrl;
import com.google.gson.Gson;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Runs a RequestBuilder's request and hands its answer, turned into the builder's class, to the
 * builder's listener on the main thread.
 */
public class DataManager {

    public enum DataType {
        RETROFIT
    }

    interface ApiService {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    private static DataManager dataManager;
    private ApiService apiService;
    private Gson gson = new Gson();
    /**
     * Wraps a main-looper Handler as an Executor, so each result is posted to the main thread's
     * queue instead of running on the io thread.
     */
    private Scheduler mainThread = Schedulers.from(new Executor() {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    private DataManager() {
        apiService = new Retrofit.Builder()
                .baseUrl(ApiUrl.URL_DOMAIN)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Creates the one instance on first call; synchronized keeps two first callers from each
     * building one.
     */
    public static synchronized DataManager getInstance(DataType dataType) {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    public <T> Disposable httpRequest(final RequestBuilder<T> requestBuilder) {
        // With @Url a full address replaces the base URL, so each request names its own page.
        return apiService.get(requestBuilder.getUrl())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody body) throws Exception {
                        // An exception here, such as a body that is not valid JSON for the class,
                        // ends the stream through the listener's onError.
                        return gson.fromJson(body.charStream(), requestBuilder.getTransformClass());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribeWith(requestBuilder.getRxObservableListener());
    }
}
