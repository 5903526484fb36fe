// Stand-in for BiliShare (not served): the listeners of a share or sign-in.
package com.bilibili.socialize.share.core;

public final class SocializeListeners {

    private SocializeListeners() {
    }

    public interface ShareListener {
        void onStart(SocializeMedia media);

        void onSuccess(SocializeMedia media, int code, Result result);

        void onError(SocializeMedia media, int code, Throwable error);

        void onCancel(SocializeMedia media);

        void onProgress(SocializeMedia media, String progress);
    }

    /** Reports success, error and cancel alike through onComplete. */
    public abstract static class ShareListenerAdapter implements ShareListener {
        @Override
        public void onStart(SocializeMedia media) {
        }

        @Override
        public void onSuccess(SocializeMedia media, int code, Result result) {
            onComplete(media, code, null);
        }

        @Override
        public void onError(SocializeMedia media, int code, Throwable error) {
            onComplete(media, code, error);
        }

        @Override
        public void onCancel(SocializeMedia media) {
            onComplete(media, -1, null);
        }

        @Override
        public void onProgress(SocializeMedia media, String progress) {
        }

        protected abstract void onComplete(SocializeMedia media, int code, Throwable error);
    }
}
