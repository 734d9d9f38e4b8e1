/*
 * Single-method callback that receives a view together with its current and previous horizontal
 * and vertical scroll offsets.
 */
package com.app.beiboshop.listener;

import android.view.View;

public interface OnScrollChangedCallback {
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
