/*
 * Wraps the suggestion entries: for entry i, result.get(i).get(0) is the suggestion and
 * result.get(i).get(1) its count, both strings.
 */
package com.quavanor.huizhaoquan.model;

import java.util.List;

/**
 * 搜索联想: each entry is [suggestion, count].
 */
public class Suggest {

    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
