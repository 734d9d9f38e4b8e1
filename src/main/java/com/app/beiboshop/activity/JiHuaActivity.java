package com.app.beiboshop.activity;

import com.app.beiboshop.execute.GetJiHuaUtil;

/**
 * The plans of one type (intent extra "type", TYEP_ONE to TYEP_FOUR), listed like a body area.
 */
public class JiHuaActivity extends ZhuangTiDetailActvity {
    public final static int TYEP_ONE = 1;
    public final static int TYEP_TWO = 2;
    public final static int TYEP_THREE = 3;
    public final static int TYEP_FOUR = 4;

    private GetJiHuaUtil getJiHuaUtil;

    @Override
    public void requestData() {
        // Without a "type" extra the plans of TYEP_ONE are asked for. Each call starts a new
        // request for page pageNow.
        getJiHuaUtil = new GetJiHuaUtil(mUiHandler, getIntent().getIntExtra("type", TYEP_ONE), pageNow);
        getJiHuaUtil.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before requestData ran.
        if (getJiHuaUtil != null) getJiHuaUtil.cancel(true);
    }
}
