// Stand-in for BiliShare (not served): an image share.
package com.bilibili.socialize.share.core.shareparam;

public class ShareParamImage extends BaseShareParam {

    private ShareImage image;

    public void setImage(ShareImage image) {
        this.image = image;
    }

    public ShareImage getImage() {
        return image;
    }
}
