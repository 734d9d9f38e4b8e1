/*
 * Fetches the next page for a url through NewsParse.getMore on a background thread and hands the
 * outcome to a Handler.
 */
package com.app.beiboshop.execute;

import android.os.AsyncTask;
import android.os.Handler;

import com.app.beiboshop.domain.Result;
import com.app.beiboshop.parse.NewsParse;

public class GetMoreUtil extends AsyncTask<Void, Void, Result> {

    /**
     * These values are shared with the other Get*Util tasks, so a Handler used by more than one
     * task sees identical codes.
     */
    public final static int GET_NEW_RESULT_SUCC = 1001;
    public final static int GET_NEW_RESULT_FAILURE = 1002;

    private Handler handler;
    private int page;
    private String url;

    public GetMoreUtil(Handler handler, String url, int page) {
        this.handler = handler;
        this.page = page;
        this.url = url;
    }

    @Override
    protected Result doInBackground(Void... params) {
        return NewsParse.getMore(url, page);
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (result.getStatus() == 200) {
            handler.obtainMessage(GET_NEW_RESULT_SUCC, result).sendToTarget();
        } else {
            // 获取更多出错
            handler.obtainMessage(GET_NEW_RESULT_FAILURE).sendToTarget();
        }
    }
}
