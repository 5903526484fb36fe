// Stand-in for BiliShare (not served): what is shared.
package com.bilibili.socialize.share.core.shareparam;

public abstract class BaseShareParam {
}
