/*
 * Describes one entry of a settings or menu list and turns it into an Android Intent. Items come
 * either from the no-argument constructor plus setters, which fill catid, url, is_login and
 * similar fields, or from the four-argument constructor, which sets a local image resource.
 * getIntentByAction first applies the login gate through needLogin. It then compares action
 * against the ACTION_ constants to pick a target Activity and its extras. When no constant
 * matches, it falls back to catid, and then to url.
 */
package com.quavanor.huizhaoquan.model;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quavanor.huizhaoquan.ui.AliSdkWebViewProxyActivity;
import com.quavanor.huizhaoquan.ui.CouponListActivity;
import com.quavanor.huizhaoquan.ui.FeedBackActivity;
import com.quavanor.huizhaoquan.ui.ProductListActivity;
import com.quavanor.huizhaoquan.ui.ProfileActivity;
import com.quavanor.huizhaoquan.ui.ViewHistoryActivity;
import com.quavanor.huizhaoquan.ui.WebViewActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.ui.withdraw.WithdrawListActivity;

public class SettingItem {
    /**
     * Each constant selects one branch of getIntentByAction. Any other action value, including
     * null, takes the catid-or-url fallback at the end of that method.
     */
    public static final String ACTION_CATEGORY_BIG = "category_big";
    public static final String ACTION_ORDER = "taobao_order";
    public static final String ACTION_SHOPPING_CART = "taobao_cart";
    public static final String ACTION_FEEDBACK = "custom_service";
    public static final String ACTION_VIEW_HISTORY = "browse_record";
    public static final String ACTION_MY_COLLECTION = "my_collection";
    public static final String ACTION_USER_CASH = "user_cash";

    public static final String ACTION_MY_SET = "my_set";

    public static final String ACTION_COUPON= "coupon";

    public static final String ACTION_CATEGORY_NINE = "category_nine";

    private String catid;
    private String item_type;
    private String icon;
    @NonNull
    private String name;
    private String desc;
    private String image;

    private String scheme;
    private String location;
    private String is_wap;
    private String url;

    /**
     * Set by the four-argument constructor or by setImageRes. Otherwise it keeps the int default
     * of 0.
     */
    private int imageRes;

    private String action;

    /**
     * Login flag kept as a string. needLogin is true only for the exact value "1".
     */
    private String is_login;


    public SettingItem() {
    }

    public SettingItem(String itemType) {
        this.item_type = itemType;
    }

    /**
     * Sets no catid or url. If the action matches none of the constants, getIntentByAction reaches
     * WebViewActivity with a null url extra, unless setCatid or setUrl is called first.
     */
    public SettingItem(String name, int imageRes, String action, String is_login) {
        this.name = name;
        this.imageRes = imageRes;
        this.action = action;
        this.is_login = is_login;
    }


    public String getAction() {
        return action;
    }

    public String getCatid() {
        return catid;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getImageRes() {
        return imageRes;
    }

    // 根据各个item的action跳转到不同的界面
    public Intent getIntentByAction(Context context, User user) {
        // Only the target class and extras are set; the caller has to start the Intent. Every
        // comparison below calls equals on the constant, so a null action never throws and simply
        // falls through to the final else.
        Intent intent = new Intent();

        // The login gate runs before any action check. For example, is_login "1", action "coupon"
        // and a null user yield LoginActivity with no extras, not CouponListActivity.
        if (needLogin() && user == null) {
            intent.setClass(context, LoginActivity.class);
            return intent;
        }

        if (ACTION_CATEGORY_BIG.equals(getAction())) {
            intent.setClass(context, ProductListActivity.class);
            intent.putExtra("EXTRA_CATEGORY_ID", getCatid());
            intent.putExtra("EXTRA_TITLE", getName());
            // EXTRA_BIG is set only in this branch. The catid fallback below sends the same id and
            // title without it.
            intent.putExtra("EXTRA_BIG", true);
        } else if (ACTION_ORDER.equals(getAction())) {
            intent.setClass(context, AliSdkWebViewProxyActivity.class);
            // orderType is put as the int 0, so the receiving side has to read it as an int.
            intent.putExtra("orderType", 0);
        } else if (ACTION_SHOPPING_CART.equals(getAction())) {
            intent.setClass(context, AliSdkWebViewProxyActivity.class);
            intent.putExtra("shoppingCart", true);
        } else if (ACTION_FEEDBACK.equals(getAction())) {
            intent.setClass(context, FeedBackActivity.class);
        } else if (ACTION_VIEW_HISTORY.equals(getAction())) {
            intent.setClass(context, ViewHistoryActivity.class);
        } else if (ACTION_MY_COLLECTION.equals(getAction())) {
            // Collection and browse history open the same Activity. Only this boolean extra tells
            // them apart.
            intent.putExtra("isCollection", true);
            intent.setClass(context, ViewHistoryActivity.class);
        } else if (ACTION_USER_CASH.equals(getAction())) {
            intent.setClass(context, WithdrawListActivity.class);

        } else if (ACTION_MY_SET.equals(getAction())) {
            intent.setClass(context, ProfileActivity.class);
        } else if (ACTION_COUPON.equals(getAction())) {
            intent.setClass(context, CouponListActivity.class);
            // type is put as the String "1", not as an int, so the receiver has to read it with a
            // String getter.
            intent.putExtra("type", "1");
        } else if (ACTION_CATEGORY_NINE.equals(getAction())) {
            intent.setClass(context, ProductListActivity.class);
            // Uses a fixed category id and sends no EXTRA_TITLE, unlike the big-category and catid
            // branches.
            intent.putExtra("EXTRA_CATEGORY_ID", "48");
        } else {
            // 使用catid跳转到productlistactivity,否则跳转到webview
            if (!TextUtils.isEmpty(getCatid())) {
                intent.setClass(context, ProductListActivity.class);
                intent.putExtra("EXTRA_CATEGORY_ID", getCatid());
                intent.putExtra("EXTRA_TITLE", getName());
            } else {
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("url", getUrl());
            }
        }
        return intent;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getIs_wap() {
        return is_wap;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getScheme() {
        return scheme;
    }

    public String getUrl() {
        return url;
    }

    public boolean needLogin() {
        // Because equals is called on the literal, a null is_login gives false. "0", "true" or "
        // 1" also give false; only the exact "1" gives true.
        return "1".equals(is_login);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public void setIs_wap(String is_wap) {
        this.is_wap = is_wap;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheme(String scheme) {

        this.scheme = scheme;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
