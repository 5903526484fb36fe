/*
 * Declares the Category operations: a live stream of top-level categories, a one-time read of one
 * parent's children, bulk insert and clear.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;
import io.reactivex.Single;

import com.quavanor.huizhaoquan.model.Category;

import java.util.List;

public interface CategoryDao {

    Flowable<List<Category>> getTopCategories();

    Single<List<Category>> getSubCategories(String parentId);

    void insert(List<Category> categories);

    void deleteAll();

}
