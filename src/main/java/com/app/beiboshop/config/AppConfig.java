/*
 * Shared paths on external storage and a typeface that is loaded once and reused.
 */
package com.app.beiboshop.config;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

public class AppConfig {

    /**
     * 更新后保存的内存卡目录
     */
    public final static String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/DianZiNews/";
    /**
     * DownLoadApkUtil creates this directory if needed and writes downloaded update packages into
     * it.
     */
    public final static String UPDATE_DIR = SDPATH + "update/";

    public static final String CACHE = "cache/";
    public static final String CACHE_NAEM = "search_history.txt";

    private static Typeface texttypeface;

    /**
     * Creates the typeface from the bundled asset on the first call and returns the cached
     * instance after that. Only the context's assets are read.
     */
    public static Typeface getTypeFace(Context context) {
        if (texttypeface == null) {
            texttypeface = Typeface.createFromAsset(context.getAssets(), "font/DIN-Medium.otf");
        }
        return texttypeface;
    }

}
