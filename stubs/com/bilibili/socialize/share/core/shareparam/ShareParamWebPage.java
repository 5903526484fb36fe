// Stand-in for BiliShare (not served): a web page share.
package com.bilibili.socialize.share.core.shareparam;

public class ShareParamWebPage extends BaseShareParam {

    private final String title;
    private final String content;
    private final String targetUrl;
    private ShareImage thumb;

    public ShareParamWebPage(String title, String content, String targetUrl) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    public void setThumb(ShareImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
