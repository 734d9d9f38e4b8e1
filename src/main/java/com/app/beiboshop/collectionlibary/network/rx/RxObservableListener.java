package com.app.beiboshop.collectionlibary.network.rx;

import com.app.beiboshop.collectionlibary.mvp.BaseView;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives one request's answer on the main thread; a failure goes to the view.
 */
public abstract class RxObservableListener<T> extends DisposableObserver<T> {

    /**
     * Receives failures only; subclasses handle onNext.
     */
    private BaseView mView;

    public RxObservableListener(BaseView mView) {
        this.mView = mView;
    }

    @Override
    public void onError(Throwable e) {
        mView.onRequestFail(e);
    }

    @Override
    public void onComplete() {
    }
}
