// Stand-in for BiliShare (not served): an image to share, by URL.
package com.bilibili.socialize.share.core.shareparam;

public class ShareImage {

    private final String url;

    public ShareImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
