/*
 * Builds a GET request for the app config URL, asks for the response to be turned into a YiFa
 * object, and starts it through DataManager's RETROFIT instance. Each YiFa delivered to onNext
 * goes straight to the inherited view's refreshUI.
 */
package com.app.beiboshop.presenter;

import com.app.beiboshop.collectionlibary.db.DataManager;
import com.app.beiboshop.collectionlibary.network.RequestBuilder;
import com.app.beiboshop.collectionlibary.network.rx.RxObservableListener;
import com.app.beiboshop.contract.WelcomeContract;
import com.app.beiboshop.domain.YiFa;

public class WelcomePresenter extends WelcomeContract.Presenter{

    @Override
    public void requestYiFaData() {
        RequestBuilder<YiFa> requsetBuilder =
                new RequestBuilder<>(new RxObservableListener<YiFa>(mView){
                    @Override
                    public void onNext(YiFa yifa) {
                        mView.refreshUI(yifa);
                    }
                });
        requsetBuilder.setUrl("http://config.example/getAppConfig.php?appid=YOUR_APP_ID")
                .setTransformClass(YiFa.class)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL);
        // The observable from httpRequest is registered with the inherited rxManager rather than
        // kept here. The method holds no state, so every call starts a new request.
        rxManager.addObserver(DataManager.getInstance(DataManager.DataType.RETROFIT).httpRequest(requsetBuilder));
    }
}
