package com.quavanor.huizhaoquan.util;

import reactive.stream.StreamTransformer;
import reactive.stream.android.schedulers.MainSchedulers;
import reactive.stream.schedulers.BackgroundSchedulers;

public class SchedulerUtils {

    public static <T> StreamTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(BackgroundSchedulers.io())
                .unsubscribeOn(BackgroundSchedulers.io())
                .observeOn(MainSchedulers.mainThread());
    }
}
