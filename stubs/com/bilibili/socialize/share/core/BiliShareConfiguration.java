// Stand-in for BiliShare (not served): the configuration Share.init takes.
package com.bilibili.socialize.share.core;

import android.content.Context;

public final class BiliShareConfiguration {

    final Context context;

    private BiliShareConfiguration(Context context) {
        this.context = context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public BiliShareConfiguration build() {
            return new BiliShareConfiguration(context);
        }
    }
}
