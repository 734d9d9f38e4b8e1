package com.app.beiboshop.collectionlibary.mvp;

import com.app.beiboshop.collectionlibary.network.rx.RxManager;

/**
 * Holds the view between attachView and detachView. Requests added to rxManager live no longer
 * than that.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    protected RxManager rxManager = new RxManager();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Releases the presenter's subscriptions, so no late answer reaches a closed view.
     */
    public void detachView() {
        // Cleared before the view is dropped, so no answer arrives while mView is null.
        rxManager.clear();
        mView = null;
    }
}
