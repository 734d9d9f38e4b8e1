/*
 * Decides the first real screen from the config answer. BaseActivity's onCreate runs init, which
 * creates the presenter and attaches this view, and then requestData, which starts the request. A
 * read answer arrives at refreshUI and a failed request at onRequestFail. Either way this screen
 * finishes after starting the next, so back does not return to it.
 */
package com.app.beiboshop.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.beiboshop.R;
import com.app.beiboshop.base.BaseActivity;
import com.app.beiboshop.contract.WelcomeContract;
import com.app.beiboshop.domain.YiFa;
import com.app.beiboshop.presenter.WelcomePresenter;

/**
 * The start: asks the config service, then opens the page it names or the main screen.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeContract.WelcomeView {
    private WelcomePresenter welcomePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        welcomePresenter = new WelcomePresenter();
        welcomePresenter.attachView(this);
    }

    @Override
    public void requestData() {
        welcomePresenter.requestYiFaData();
    }

    @Override
    public void refreshUI(YiFa yiFa) {
        // The web page wins only when all three hold, e.g. success true, ShowWeb "1" and a
        // non-empty Url; ShowWeb "0" or an empty Url falls to the main screen.
        if (yiFa.isSuccess() && "1".equals(yiFa.getShowWeb()) && !TextUtils.isEmpty(yiFa.getUrl())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", yiFa.getUrl());
            intent.putExtra("isShowToolBar", false);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onRequestFail(Throwable e) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        welcomePresenter.detachView();
    }
}
