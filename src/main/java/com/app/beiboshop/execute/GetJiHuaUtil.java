/*
 * Fetches one page of JiHua entries off the main thread through NewsParse.getJiHua, then reports
 * the outcome to a Handler.
 */
package com.app.beiboshop.execute;

import android.os.AsyncTask;
import android.os.Handler;

import com.app.beiboshop.domain.Result;
import com.app.beiboshop.parse.NewsParse;

public class GetJiHuaUtil extends AsyncTask<Void, Void, Result> {

    /**
     * These codes match those of the other Get*Util tasks, so a Handler serving several tasks
     * can't tell from what alone which one replied.
     */
    public final static int GET_NEW_RESULT_SUCC = 1001;
    public final static int GET_NEW_RESULT_FAILURE = 1002;

    private Handler handler;
    private int pageNow;
    private int type;

    public GetJiHuaUtil(Handler handler, int type, int pageNow) {
        this.handler = handler;
        this.type = type;
        this.pageNow = pageNow;
    }

    @Override
    protected Result doInBackground(Void... params) {
        return NewsParse.getJiHua(type, pageNow);
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (result.getStatus() == 200) {
            handler.obtainMessage(GET_NEW_RESULT_SUCC, result).sendToTarget();
        } else {
            // 获取出错
            handler.obtainMessage(GET_NEW_RESULT_FAILURE).sendToTarget();
        }
    }


}
