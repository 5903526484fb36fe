/*
 * Shows one product passed in by intent. It loads a slideshow, a coupon block, the shop, detail
 * images and related products into one two-column list, then keeps a three-tab strip and a fading
 * toolbar in step with the list's scroll position. Tabs jump the list through scrollToTab, and
 * scrolling moves the tab indicator back through setTabScrollPosition, which does not select a
 * tab, so the two never trigger each other. Side requests fetch the share link, the signed-in user
 * and the collected flag, and play timed purchase bubbles. Buying checks the Alibc login and the
 * stored config before opening the trade page.
 */
package com.quavanor.huizhaoquan.ui;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.xwray.groupie.Item;
import io.reactivex.Observable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;
import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.OnItemClickListener;
import com.quavanor.huizhaoquan.TradeResultCallback;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Banner;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.DetialMessage;
import com.quavanor.huizhaoquan.model.GoodsImage;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.model.ProductShareInfo;
import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.adapter.CouponBinder;
import com.quavanor.huizhaoquan.ui.adapter.DividerBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsImageBinder;
import com.quavanor.huizhaoquan.ui.adapter.ShopBinder;
import com.quavanor.huizhaoquan.ui.adapter.SlideshowItem;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.ui.recyclerview.GridDividerItemDecoration;
import com.quavanor.huizhaoquan.ui.widget.StateView;
import com.quavanor.huizhaoquan.util.DensityUtils;
import com.quavanor.huizhaoquan.util.ScreenUtils;
import com.quavanor.huizhaoquan.util.SchedulerUtils;
import com.quavanor.huizhaoquan.util.ShareHelper;
import com.quavanor.huizhaoquan.util.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles both adapter item clicks and the coupon block's buy callback, so CouponBinder calls
 * buyGoods on this activity.
 */
public class GoodsDetailActivity extends BaseToolbarActivity implements OnItemClickListener, CouponBinder
    .CouponClickListener {

  @BindView(R.id.msg_avatar)
  ImageView mAvatar;
  @BindView(R.id.msg_balloon) LinearLayout mMessageLayout;
  @BindView(R.id.msg_title) TextView mMessageTextView;
  @BindView(R.id.collection) TextView mCollectionTextView;
  @BindView(R.id.collection_img) ImageView mCollectionImageView;
  @BindView(R.id.slide_show) ViewPager viewPager;
  @BindView(R.id.list) RecyclerView mRecyclerView;
  @BindView(R.id.state_view) StateView mStateView;
  @BindView(R.id.tabs) TabLayout mTablayout;
  @BindView(R.id.discount_price) TextView originPriceTextView;
  @BindView(R.id.discounted_price) TextView discountedPriceTextView;
  @BindView(R.id.back_top) ImageView mBackTopImageView;

  /**
   * Both dimensions are pixel values; mToolbarHeight is the offset every section jump leaves above
   * the target row so it sits under the toolbar.
   */
  @BindDimen(R.dimen.toolbar_height) int mToolbarHeight;
  /**
   * Scroll distance past which the back-to-top button appears.
   */
  @BindDimen(R.dimen.size_240) int mBackToTopOffset;

  private Product product;
  private ProductShareInfo shareInfo;
  private Shop shop;
  private String shareUrl;
  private ShareHelper shareHelper;
  private GroupAdapter adapter;
  private User user;
  private String goodsId;
  /**
   * Adapter positions where each tab's section starts. The fixed numbers match the order built in
   * loadContent when each of the first five groups fills one position: slideshow 0, coupon 1, shop
   * 2, details title 3, detail images 4, recommendations title 5.
   */
  private int firstSectionPosition = 0;
  private int secondSectionPosition = 3;
  private int thirdSectionPosition = 5;
  // 累计滚动距离
  private int scrollOffset = 0;

  private GridLayoutManager layoutManager;


  /**
   * Starting a detail page also records the product in the local view history, both from other
   * screens and from a recommendation tap on an open detail page.
   */
  public static void openDetail(Activity activity, Product product) {
    Intent detailIntent = new Intent(activity, GoodsDetailActivity.class);
    detailIntent.putExtra("EXTRA_GOODS", product);
    activity.startActivity(detailIntent);

    // Runs on the caller's thread right after the start request, before the new screen is shown.
    AppDatabase.getInstance(activity).getViewHistoryDao().insertViewHistory(product.convertProductToViewHistory());
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(true);

    // The extra must be present, because every step below reads product.
    product = getIntent().getParcelableExtra("EXTRA_GOODS");

    mStateView.showLoading();
    originPriceTextView.setText(product.getPromotion_price());
    discountedPriceTextView.setText(product.getCoupon_after_price());
    goodsId = product.getGoods_id();
    // initRecyclerView must run before loadContent, whose success handler fills adapter and
    // scrolls layoutManager, and goodsId must be set before the fetches read it.
    initRecyclerView();
    loadContent();
    buildShareUrl();
    loadLocalUser();

    mTablayout.addTab(mTablayout.newTab().setText("宝贝"));
    mTablayout.addTab(mTablayout.newTab().setText("详情"));
    mTablayout.addTab(mTablayout.newTab().setText("推荐"));
    // Selecting and reselecting both jump, so tapping the current tab again returns to that
    // section's start.
    mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        scrollToTab(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        scrollToTab(tab.getPosition());
      }
    });
    loadPurchaseMessages();
  }

  /**
   * Wraps a DividerBinder heading as a one-item stream so it can be concatenated in front of a
   * section's fetched items.
   */
  private Observable<? extends Group> createTitleSection(String title) {
    return Observable.just(
        new DividerBinder(title));
  }

  @Override public void setupToolbar() {
    super.setupToolbar();
    mActionBar.setDisplayHomeAsUpEnabled(true);
  }

  /**
   * Moves the tab indicator by calling TabLayout's setScrollPosition through reflection. This does
   * not select a tab, so the tab listener is not reached. Any reflection failure is only printed
   * and leaves the indicator where it was.
   */
  public void setTabScrollPosition(int position) {
    Method method;
    try {
      method = TabLayout.class.getDeclaredMethod(
          "setScrollPosition", int.class, float.class, boolean.class);
      method.setAccessible(true);
      method.invoke(mTablayout, position, 0f, true);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  /**
   * Called with the server's boolean both when the page loads and after each toggle.
   */
  private void updateCollectionView(boolean isCollected) {
    mCollectionImageView.setImageResource(isCollected ? R.drawable.ic_detail_collection :
        R.drawable.ic_detail_uncollection);
    mCollectionTextView.setText(isCollected ? "已收藏" : "收藏");
  }

  /**
   * Each message is delayed by its own show_time, counted from when the list arrives, since
   * flatMap starts all delays together. With show_time 2 and 10, the bubbles appear 2 and 10
   * seconds after the response. Errors are dropped and no bubble appears.
   */
  private void loadPurchaseMessages() {
    addDisposable(ApiClient.getService().getDetailMessages()
        .flatMap(model -> Observable.fromIterable(model.getItems()))
        .flatMap(message ->
            Observable.just(message).delay(message.getShow_time(), TimeUnit.SECONDS))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(message -> {
          Timber.e("showMessage");
          Glide.with(this).load(message.getAvatar()).into(mAvatar);
          mMessageTextView.setText(
              message.getNickname() + message.getBuy_time() + "秒前领券购买了这个商品");
          animateMessageBubble();
        }, throwable -> {
        }));
  }

  /**
   * Fades the bubble in while sliding it 12dp down over one second. Three seconds after that
   * start, it fades the bubble out while sliding it a further 12dp. Bubbles less than three
   * seconds apart animate the same view and overlap.
   */
  private void animateMessageBubble() {
    ObjectAnimator translationDown =
        ObjectAnimator.ofFloat(mMessageLayout, "translationY", 0f,
            DensityUtils.dipToPx(this, 12f));
    ObjectAnimator fadeIn =
        ObjectAnimator.ofFloat(mMessageLayout, "alpha", 0f, 1f);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(fadeIn).with(translationDown);
    animatorSet.setDuration(1000);
    animatorSet.start();

    // Created on the main thread here, since the caller's subscriber observes on the main thread,
    // so the fade-out runs there too.
    new Handler().postDelayed(() -> {
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mMessageLayout, "alpha", 1f, 0f);

      ObjectAnimator translationUp =
          ObjectAnimator.ofFloat(mMessageLayout, "translationY", DensityUtils.dipToPx(this, 12f),
              2 * DensityUtils.dipToPx(this, 12f));
      AnimatorSet set = new AnimatorSet();
      set.play(fadeOut).with(translationUp);
      set.setDuration(1000);
      set.start();
    }, 3000);
  }

  /**
   * While position 0 is the first visible row, alpha is 1 minus that row's bottom edge divided by
   * the screen height; otherwise it is 1. With a 1920px screen and the header bottom at 960px,
   * alpha is 0.5: tabs shown, ic_back icon, toolbar white at alpha 127. With the bottom at 1440px,
   * alpha is exactly 0.25, which hides the tabs and switches to white_back.
   */
  private void updateHeaderAlpha() {
    View alphaView = layoutManager.findViewByPosition(0);
    float alpha = 1;
    // The header view is only read when position 0 is first visible, which means it is laid out.
    if (layoutManager.findFirstVisibleItemPosition() == 0) {
      alpha = 1 - (float) alphaView.getBottom() / ScreenUtils.getScreenHeight();
    }
    mTablayout.setVisibility(alpha > 0.25 ? View.VISIBLE : View.GONE);
    mActionBar.setHomeAsUpIndicator(
        alpha > 0.25 ? R.drawable.ic_back : R.drawable.white_back);
    mToolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
  }

  /**
   * concatArray subscribes to each source only after the previous one completes, so items keep the
   * listed order. toList waits for all of them, so one failed request fails the whole page and
   * nothing is added.
   */
  private void loadContent() {

    addDisposable(Observable.<Group>concatArray(
        fetchBanners(),
        fetchDetailInfo(),
        fetchShopInfo(),
        fetchDetailImages(),
        fetchRecommendations()).toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(gridItems -> {
          // Items arrive only on full success, so a retry after an error never adds duplicates.
          adapter.addAll(gridItems);
          layoutManager.scrollToPositionWithOffset(thirdSectionPosition, mToolbarHeight);
          // The second jump is where the list rests: the slideshow row, pinned mToolbarHeight
          // below the top.
          layoutManager.scrollToPositionWithOffset(firstSectionPosition, mToolbarHeight);
          mStateView.showContent();
        }, throwable -> {
          Timber.e("error %s", throwable.getMessage());
          // Retry shows the loading state and reloads the whole content one second later.
          mStateView.showError("网络状态待提升，点击重试", view -> {
            mStateView.showLoading();
            new Handler().postDelayed(this::loadContent, 1000);
          });
        }));
  }

  /**
   * Requests images with type "1" and turns every returned URL into a Banner, all in one
   * SlideshowItem; type "2" in fetchDetailImages feeds the detail block instead.
   */
  private Observable<Group> fetchBanners() {
    return ApiClient.getService()
        .getGoodsImages(goodsId, "1")
        .map(model -> {
          List<Banner> banners = new ArrayList<>();
          for (GoodsImage image : model.getItems()) {
            banners.add(new Banner(image.getUrl()));
          }
          return banners;
        })
        .map(banners -> new SlideshowItem(banners, 1.0F));
  }

  /**
   * Needs no request, because the coupon block is built straight from the intent's product and
   * reports buy clicks to this activity.
   */
  private Observable<? extends Group> fetchDetailInfo() {
    return Observable.just(new CouponBinder(this, product));
  }

  /**
   * Stores the shop in the field as a side effect; toShop reads this field, so it sees null until
   * this response arrives.
   */
  private Observable<? extends Group> fetchShopInfo() {
    return ApiClient.getService()
        .getShop(product.getSid())
        .map(model -> {
          shop = model.getItems();
          return new ShopBinder(shop, true);
        });
  }

  /**
   * The title is emitted first and the image request runs only after it. The result is a title row
   * followed by one GoodsImageBinder holding all detail images.
   */
  private Observable<? extends Group> fetchDetailImages() {
    Observable<Group> detailImagesObservable =
        ApiClient.getService()
            .getGoodsImages(goodsId, "2")
            .map(model -> new GoodsImageBinder(model.getItems()));
    return Observable.concat(
        createTitleSection("宝贝详情"),
        detailImagesObservable
    );
  }

  /**
   * Unlike the detail images, each related product becomes its own GoodsGridBinder, so
   * recommendations are separate adapter items after the title.
   */
  private Observable<? extends Group> fetchRecommendations() {
    Observable<Group> recommendObservable =
        ApiClient.getService()
            .getRelatedProducts(goodsId)
            .flatMap(model -> Observable.fromIterable(model.getItems()))
            .map(GoodsGridBinder::new);
    return Observable.concat(
        createTitleSection("相关推荐"),
        recommendObservable
    );
  }

  /**
   * The user table is observed, so each later change to it is delivered here too. The first row is
   * taken as the signed-in user and triggers the collected-state request. An empty table clears
   * user, so collection() sends the user to log in.
   */
  private void loadLocalUser() {
    addDisposable(
        AppDatabase.getInstance(this).getUserDao().observeAllUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(users -> {
              if (users.size() > 0) {
                user = users.get(0);
                loadCollectionState();
              } else {
                user = null;
              }
            }, throwable -> {
            }));
  }

  /**
   * Builds the share link from the share-info response. The signature and the current Unix time in
   * seconds become query parameters, and empty keys or values are skipped. "?" goes before the
   * first kept pair and "&" before the rest, and each value is URI-encoded. With signature "a b"
   * and time t, the result is the base address plus ?signature=a%20b&timestamp=t, though HashMap
   * iteration may put timestamp first.
   */
  private void buildShareUrl() {
    StringBuilder shareBuilder = new StringBuilder("http://share.example/s");
    addDisposable(ApiClient.getService()
        .getShareInfo(product.getGoods_id())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
          Map<String, String> params = new HashMap<>();
          // shareInfo and shareUrl are set in the same main-thread callback, so startShare's
          // shareInfo check also means shareUrl is ready.
          shareInfo = model.getItems();
          params.put("signature", shareInfo.getSignature());
          params.put("timestamp", System.currentTimeMillis() / 1000 + "");
          boolean isFirst = true;
          for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(
                entry.getValue())) {
              continue;
            }
            if (isFirst) {
              shareBuilder.append("?");
              isFirst = false;
            } else {
              shareBuilder.append("&");
            }
            shareBuilder.append(entry.getKey())
                .append("=")
                .append(Uri.encode(entry.getValue()));
          }
          shareUrl = shareBuilder.toString();
        }, throwable -> {
        }));
  }

  /**
   * Fire-and-forget report of a coupon buy click; the response and any errors are ignored.
   */
  public void recordClick() {
    addDisposable(
        ApiClient.getService()
            .reportCouponClick(product.getGoods_id())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
            }, throwable -> {
            }));
  }

  /**
   * Recommendation cards open another detail page on top of this one, and shop rows open the
   * shop's product list; other items do nothing.
   */
  @Override public void onItemClick(@NonNull Item item, @NonNull View view) {
    if (item instanceof GoodsGridBinder) {
      openDetail(this, ((GoodsGridBinder) item).getProduct());
    } else if (item instanceof ShopBinder) {
      ProductListActivity.start(this, ((ShopBinder) item).getShop());
    }
  }

  /**
   * Reads the stored config first, because the trade page needs its pid. If Alibc is not logged
   * in, its login screen is shown and the page opens only on success; a failed login does nothing.
   */
  @Override public void buyGoods(boolean withCoupon) {

    addDisposable(
        AppDatabase.getInstance(this).getConfigDao().getConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(config -> {
              AlibcLogin alibcLogin = AlibcLogin.getInstance();
              if (!alibcLogin.isLogin()) {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                  @Override public void onSuccess(int i) {
                    openTaobaoPage(withCoupon, config);
                  }

                  @Override public void onFailure(int i, String s) {

                  }
                });
              } else {
                openTaobaoPage(withCoupon, config);
              }
            }));

    // Reported as soon as the button is pressed, independently of whether the trade page opens.
    if (withCoupon) {
      recordClick();
    }
  }

  /**
   * The coupon button opens the product's coupon URL and the plain-buy button opens its detail
   * URL. Both open natively, with the pid from config passed in AlibcTaokeParams.
   */
  public void openTaobaoPage(boolean withCoupon, Config config) {
    AlibcTaokeParams taokeParams = new AlibcTaokeParams();
    taokeParams.setPid(config.getTaobaoke_pid());
    AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
    AlibcTrade.show(
        GoodsDetailActivity.this,
        new AlibcPage(withCoupon ? product.getCoupon_url() : product.getDetail_url()),
        showParams,
        taokeParams,
        null,
        new TradeResultCallback());
  }

  /**
   * The layout manager takes the adapter's span count of 2 and its span lookup, so each group
   * decides how many of the two columns it spans. The item decoration adds transparent
   * grid_coupon_divider spacing.
   */
  public void initRecyclerView() {
    adapter = new GroupAdapter<>();
    adapter.setOnItemClickListener(this);
    adapter.setSpanCount(2);

    mRecyclerView.setAdapter(adapter);
    layoutManager =
        new GridLayoutManager(this, adapter.getSpanCount());
    layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(new GridDividerItemDecoration(getResources().getColor
        (android.R.color.transparent), getResources()
        .getDimensionPixelOffset(R.dimen.grid_coupon_divider)
    ));
    mRecyclerView.addOnScrollListener(scrollListener);
  }

  /**
   * stopScroll cancels any running fling first, so it cannot carry the list away from the jump
   * target. Each target row is pinned mToolbarHeight below the top.
   */
  public void scrollToTab(int position) {
    setTabScrollPosition(position);
    mRecyclerView.stopScroll();
    if (position == 0) {
      layoutManager.scrollToPositionWithOffset(firstSectionPosition, mToolbarHeight);
    } else if (position == 1) {
      layoutManager.scrollToPositionWithOffset(secondSectionPosition, mToolbarHeight);
    } else if (position == 2) {
      layoutManager.scrollToPositionWithOffset(thirdSectionPosition, mToolbarHeight);
    }
    updateHeaderAlpha();
  }

  @Override public int getLayout() {
    return R.layout.activity_goods_detail;
  }

  /**
   * The response's items field is the boolean collected flag for this product.
   */
  public void loadCollectionState() {
    addDisposable(ApiClient.getService().isCollected(goodsId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> updateCollectionView(model.getItems()),
            throwable -> {
            }));
  }

  /**
   * Keeps three things in step on every scroll: the back-to-top button, the header fade and the
   * tab indicator.
   */
  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // Jumps through scrollToPositionWithOffset report dy 0, so only drag and fling distances add
      // up here.
      scrollOffset += dy;
      if (scrollOffset > mBackToTopOffset) {
        mBackTopImageView.setVisibility(View.VISIBLE);
      } else {
        mBackTopImageView.setVisibility(View.GONE);
      }
      updateHeaderAlpha();
      // RecyclerView also calls onScrolled with 0, 0 after a layout pass; skipping that case means
      // only real movement re-syncs the tab.
      if (dy != 0) {
        // GridLayoutManager extends LinearLayoutManager, so the cast holds for the manager set in
        // initRecyclerView.
        LinearLayoutManager llm =
            ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstVisiblePosition = llm.findFirstVisibleItemPosition();
        // Maps the first visible position to a tab: 0 to 2 go to tab 0, 3 and 4 to tab 1, and 5
        // and beyond to tab 2. For example, position 4 moves the indicator to tab 1.
        if (firstVisiblePosition >= firstSectionPosition && firstVisiblePosition < secondSectionPosition) {
          setTabScrollPosition(0);
        } else if (firstVisiblePosition >= secondSectionPosition && firstVisiblePosition < thirdSectionPosition) {
          setTabScrollPosition(1);
        } else if (firstVisiblePosition >= thirdSectionPosition) {
          setTabScrollPosition(2);
        }
      }
    }
  };

  /**
   * Without a local user, the tap goes to login. Otherwise the server toggles the flag and returns
   * the new state, and a failure shows its message as a toast.
   */
  @OnClick(R.id.collection_container) public void collection() {
    if (user == null) {
      startActivity(new Intent(this, LoginActivity.class));
    } else {
      addDisposable(ApiClient.getService().toggleCollection(goodsId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(state -> updateCollectionView(state.getItems()),
              throwable -> ToastUtils.show(GoodsDetailActivity.this, throwable.getMessage())));
    }
  }

  /**
   * Both buy buttons go through buyGoods; only this one uses the coupon URL and reports the click.
   */
  @OnClick(R.id.buy) public void buy() {
    buyGoods(true);
  }

  @OnClick(R.id.no_discount_buy) public void noDiscountBuy() {
    buyGoods(false);
  }

  @OnClick(R.id.share) public void startShare() {
    // The share texts come from the share-info request; without them there is nothing to share.
    if (shareInfo == null) {
      ToastUtils.show(this, "分享信息获取失败，请稍后再试");
      return;
    }
    // The helper is created once and reused on later taps; its callbacks read the current
    // shareInfo and shareUrl fields.
    if (shareHelper == null) {
      shareHelper = ShareHelper.create(this, new ShareHelper.ShareListener() {
        @Override public void onShareStart(ShareHelper shareHelper) {
          // Closes the share panel as soon as a target is chosen and reports the share without
          // waiting for its outcome.
          GoodsDetailActivity.this.shareHelper.getShareAction().close();
          if (product != null && !TextUtils.isEmpty(product.getGoods_id())) {
            ApiClient.getService().reportShare(product.getGoods_id())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(success -> {
                }, t -> {
                });
          }
        }

        @Override public void onShareResult(ShareHelper shareHelper, SocializeMedia media, int code) {
          // Only code 200 gets a toast; other codes pass silently.
          if (code == 200) {
            ToastUtils.show(GoodsDetailActivity.this, "分享成功了");
          }
        }

        // Builds a web-page share from the share-info title and description and the signed link,
        // with the product image as thumbnail.
        @Override public BaseShareParam createShareParam(ShareHelper shareHelper, SocializeMedia media) {
          ShareParamWebPage param = new ShareParamWebPage(
              shareInfo.getTitle(),
              shareInfo.getDesc(), shareUrl);
          param.setThumb(new ShareImage(product.getImage()));
          return param;
        }
      });
    }
    shareHelper.show();
  }

  /**
   * Resets the scroll total because a position jump adds nothing to it, and moves the indicator to
   * the first tab directly.
   */
  @OnClick(R.id.back_top) public void scrollToTop() {
    setTabScrollPosition(0);
    scrollOffset = 0;
    mRecyclerView.scrollToPosition(0);
  }

  /**
   * Opens the product list for the shop loaded by fetchShopInfo.
   */
  @OnClick(R.id.shop) public void toShop() {
    ProductListActivity.start(GoodsDetailActivity.this, shop);
  }
}
