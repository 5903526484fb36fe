package com.quavanor.huizhaoquan.model;

/**
 * Status of a resource that is provided to the UI.
 */
public enum Status {
    /**
     * A resource holds exactly one of these states at a time.
     */
    SUCCESS,
    ERROR,
    LOADING
}
