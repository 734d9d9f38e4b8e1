/*
 * MVP contract for the welcome screen. The presenter requests YiFa data and passes the result to
 * the view through refreshUI.
 */
package com.app.beiboshop.contract;

import com.app.beiboshop.collectionlibary.mvp.BasePresenter;
import com.app.beiboshop.collectionlibary.mvp.BaseView;
import com.app.beiboshop.domain.YiFa;

public interface WelcomeContract {

    interface WelcomeView extends BaseView {
        void refreshUI(YiFa yiFa);
    }

    abstract class Presenter extends BasePresenter<WelcomeView> {
        public abstract void requestYiFaData();
    }

}
