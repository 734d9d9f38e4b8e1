/*
 * Static helpers that load a remote image into an ImageView through Glide.
 */
package com.app.beiboshop.collectionlibary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * Shows defaultLoadingImg until the image at url arrives, then cross-fades it in. Any
     * exception raised while building or starting the request is caught and dropped, so the caller
     * gets no error signal.
     */
    public static void loadImg(Context context, String url, int defaultLoadingImg, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(defaultLoadingImg)
                    .crossFade()
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    public static void loadImgBlur(Context context, String url, int defaultLoadingImg, ImageView imageView) {

    }

    public static void loadImgBlur(Context context, String url, int defaultLoadingImg, ImageView imageView, int blurRadius, int blurSampling) {

    }

}
