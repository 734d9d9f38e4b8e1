/*
 * Collects a presenter's request subscriptions so clear disposes all of them at once; after clear
 * it still accepts new ones.
 */
package com.app.beiboshop.collectionlibary.network.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addObserver(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        compositeDisposable.clear();
    }
}
