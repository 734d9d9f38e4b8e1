package com.app.beiboshop.collectionlibary.mvp;

/**
 * Implemented by every screen a presenter drives.
 */
public interface BaseView {

    /**
     * A request of the presenter failed: no answer, an error status or a body that can't be read.
     */
    void onRequestFail(Throwable e);
}
