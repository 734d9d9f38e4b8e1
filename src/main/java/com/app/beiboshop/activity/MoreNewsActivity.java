package com.app.beiboshop.activity;

import com.app.beiboshop.execute.GetMoreUtil;

/**
 * One diet category (intent extras "title" and "url"), listed like a body area.
 */
public class MoreNewsActivity extends ZhuangTiDetailActvity {

    private GetMoreUtil getMoreUtil;

    @Override
    public void requestData() {
        // url and pageNow are kept by the parent list screen; each call asks for page pageNow.
        getMoreUtil = new GetMoreUtil(mUiHandler, url, pageNow);
        getMoreUtil.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before requestData ran.
        if (getMoreUtil != null) getMoreUtil.cancel(true);
    }
}
