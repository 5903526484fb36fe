/*
 * Carries one device_id string, exposed only through its getter.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 初始化信息
 */
public class InitInfo {

    private String device_id;

    public String getDevice_id() {
        return device_id;
    }
}
