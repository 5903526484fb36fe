/*
 * Hands out Glide request managers, so each image load follows the lifecycle of the given context,
 * view or fragment; callers chain the request as they would with Glide itself.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's image loading: Glide's request managers. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
