/*
 * Update info with a download url, a description and a type string; type is text, so it is
 * compared with equals("1"), not as a number.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 版本信息; type "1" is a forced update.
 */
public class Version {

    private String url;
    private String desc;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }
}
