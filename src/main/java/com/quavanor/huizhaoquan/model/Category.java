/*
 * Holds one category: a required id, a name, an int sort, an icon, keywords and an optional parent
 * id, each with a plain getter and setter; only item, which nothing here sets, carries nested
 * children, and selected is screen state beside the data.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 商品分类. Top-level categories have no parentId; their children come from the server in item
 * and are stored with parentId set.
 */
public class Category {

    @NonNull
    private String id;
    private String name;
    /**
     * Stays 0 until setSort is called.
     */
    private int sort;
    private String icon;
    private String parentId;
    private String keywords;
    /** Children as the server sends them; not a column. */
    private List<Category> item;
    /** Selection state in the category popup; not a column. */
    private transient boolean selected;

    /** The home tab, shown before the server's categories; id "0" is the home list. */
    public static Category createDefaultCategory() {
        // Only id and name are set, so sort stays 0 and icon, keywords, parentId and item stay
        // null; with no parentId it reads as a top-level category.
        Category category = new Category();
        category.setId("0");
        category.setName("首页");
        return category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this category;
     * it is null when no children came.
     */
    public List<Category> getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes nothing but the selection flag, so toggling it never alters the id or any other
     * stored value.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
