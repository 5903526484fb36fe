/*
 * Shows a paged product list whose mode comes from the fragment arguments: home (header,
 * hot-product carousel and products), search, shop, rank, or a plain category with a subcategory
 * grid. loadData builds the first page by concatenating Observables of Groupie groups, collects
 * them into one list on an io thread, and replaces the adapter contents on the main thread. The
 * scroll listener appends later pages through loadProducts or loadSearchResults, guarded by
 * loadingMore and lastPage and numbered from the shared page field. Sort changes from
 * ConditionView update the request fields and restart through onRefresh. The first load waits in
 * loadIfVisible until the view exists and the fragment is visible, and in home mode the stored
 * user drives the red packet icon and popup.
 */
package com.quavanor.huizhaoquan.ui.home;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.xwray.groupie.Item;
import com.xwray.groupie.Group;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.OnItemClickListener;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.api.ApiError;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.model.HomeHeader;
import com.quavanor.huizhaoquan.model.NewUserRedPacket;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.GoodsDetailActivity;
import com.quavanor.huizhaoquan.ui.ProductListActivity;
import com.quavanor.huizhaoquan.ui.WebViewActivity;
import com.quavanor.huizhaoquan.ui.adapter.CarouselItemBinder;
import com.quavanor.huizhaoquan.ui.adapter.EmptyStateSection;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsListBinder;
import com.quavanor.huizhaoquan.ui.adapter.LoadingFooterBinder;
import com.quavanor.huizhaoquan.ui.adapter.RankBinder;
import com.quavanor.huizhaoquan.ui.adapter.SearchEmptyBinder;
import com.quavanor.huizhaoquan.ui.adapter.SectionBinder;
import com.quavanor.huizhaoquan.ui.adapter.ShopBinder;
import com.quavanor.huizhaoquan.ui.adapter.SlideshowItem;
import com.quavanor.huizhaoquan.ui.adapter.SubcategoryItem;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;
import com.quavanor.huizhaoquan.ui.dialog.HomeAdPopupDialogFragment;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.ui.recyclerview.GridDividerItemDecoration;
import com.quavanor.huizhaoquan.ui.widget.ConditionView;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.ui.widget.StateView;
import com.quavanor.huizhaoquan.util.DensityUtils;
import com.quavanor.huizhaoquan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener,
        ConditionView.OnSortChangedListener {

    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview1)
    RecyclerView mSubcategoryRecyclerView;
    @BindView(R.id.iv_back_top)
    ImageView mBackTopImageView;
    @BindView(R.id.iv_small_red_packet)
    ImageView mRedPacketImageView;
    @BindView(R.id.conditionView)
    ConditionView conditionView;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_category)
    LinearLayout mCategoryLayout;

    /**
     * Created on the first red packet that should show and reused afterwards; loadUserInfo keeps
     * its login flag in step with the user.
     */
    HomeAdPopupDialogFragment adPopupDialog;
    private RecyclerView.OnScrollListener scrollListener;
    private GridLayoutManager layoutManager;
    private GridLayoutManager secondLayoutManager;

    /**
     * Footer row added while a next-page request runs and removed on success or failure; created
     * in onViewCreated before any scrolling can page.
     */
    private LoadingFooterBinder loadingItem;

    /**
     * Kept from the home header load so later user emissions can be pushed into the navigation
     * section with setUser.
     */
    private SectionBinder navigationItem;
    /**
     * Latest red packet response; showRedPacket reads its url.
     */
    private NewUserRedPacket newUserRedPacket;

    private GroupAdapter adapter;
    private GroupAdapter secondAdapter;

    /**
     * Request parameters read from the arguments in onCreate; sortType, sortOrder and tmallOnly
     * change later through onSortChanged.
     */
    private String categoryId;
    private boolean isBig;
    private String keyword;
    private boolean isRank;
    private String sortType;
    /**
     * Sent to the API as "desc" or "asc"; onSortChanged maps the ConditionView order onto these
     * two strings.
     */
    private String sortOrder = "desc";
    /**
     * A maxPrice above 0 switches loadProducts to list rows, sends an extra "1" flag, and hides
     * the category row.
     */
    private float minPrice;
    private float maxPrice;
    private Shop shop;

    /**
     * loadIfVisible needs viewCreated and, unless forced, a false dataLoaded; a successful
     * loadData sets dataLoaded.
     */
    protected boolean viewCreated;
    protected boolean dataLoaded;
    /**
     * Number of the last page in the adapter, 0 before the first load; the scroll listener
     * requests page + 1.
     */
    protected int page = 0;
    /**
     * Running sum of scroll deltas since the last scrollToTop, compared against 108 dp to show the
     * back-to-top button.
     */
    private int scrollY = 0;

    private boolean isHome;
    private boolean isSearch;
    private boolean tmallOnly;

    private User user;

    List<ConditionView.ConditionTab> sortItems = new ArrayList<>();

    /**
     * loadingMore blocks overlapping next-page requests; lastPage stops paging once the server
     * reports no more pages.
     */
    private boolean loadingMore = false;
    private boolean lastPage = false;

    /**
     * Packs every parameter into the argument bundle so onCreate can read it back after the
     * fragment is recreated; a null shop means no shop header and no shop id in requests.
     */
    public static GoodsListFragment newInstance(String categoryId, boolean isBig, String keyword,
                                                boolean isRank, float minPrice, float maxPrice, Shop shop) {
        Bundle args = new Bundle();
        args.putString("EXTRA_CATEGORY_ID", categoryId);
        args.putBoolean("EXTRA_BIG", isBig);
        args.putString("EXTRA_KEYWORD", keyword);
        args.putBoolean("EXTRA_RANK", isRank);
        args.putFloat("EXTRA_MIN_PRICE", minPrice);
        args.putFloat("EXTRA_MAX_PRICE", maxPrice);
        args.putParcelable("EXTRA_SHOP", shop);

        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        categoryId = getArguments().getString("EXTRA_CATEGORY_ID");
        isBig = getArguments().getBoolean("EXTRA_BIG", false);
        keyword = getArguments().getString("EXTRA_KEYWORD");
        shop = getArguments().getParcelable("EXTRA_SHOP");
        isRank = getArguments().getBoolean("EXTRA_RANK");
        // Rank lists start sorted by "volume" and others by "default", both keys of the tabs added
        // in onViewCreated.
        sortType = isRank ? "volume" : "default";
        minPrice = getArguments().getFloat("EXTRA_MIN_PRICE", 0.0F);
        maxPrice = getArguments().getFloat("EXTRA_MAX_PRICE", 0.0F);
        // A non-empty keyword selects search only when isBig is false; with isBig true the keyword
        // still exists but the mode is not search.
        isSearch = !TextUtils.isEmpty(keyword) && !isBig;
        // 分类 "0" 且不属于其他模式时视为首页
        isHome = "0".equals(categoryId) && !isBig && !isRank && !isSearch;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Search results always become grid rows, whatever the other flags are. This does not touch
     * lastPage, so search paging stops only when a page request fails with code 200001, until
     * loadData starts the search over.
     */
    private Observable<? extends Group> loadSearchResults(int page) {
        return ApiClient.getService().searchProducts(keyword, page, sortType,
                        sortOrder, tmallOnly ? "1" : "0", "1", categoryId)
                .flatMap(model -> {
                    // Flattens each response so the caller's toList collects one group per
                    // product.
                    return Observable.fromIterable(model.getItems());
                })
                .map(product -> new GoodsGridBinder(product));
    }

    /**
     * Chooses the first-page source in a fixed order: home, then search, then shop, then a plain
     * product list. Concatenated sources run one after another, and a failure in any of them fails
     * the whole load, so the adapter keeps its old contents and the state view shows the error.
     */
    private void loadData() {
        addDisposable(
                (isHome ? Observable.concat(loadHomeHeader(), loadProductGroup(), loadProducts(1)) :
                        isSearch ? loadSearchResults(1) :
                                (shop != null ? Observable.concat(Observable.just(new ShopBinder(shop, false)), loadProducts(1)) :
                                        loadProducts(1)))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(groups -> {
                            // Resetting page to 1 makes the next scroll request page 2;
                            // loadProducts sets lastPage itself from each response, but search
                            // responses never do, so it is reset here.
                            page = 1;
                            if (isSearch) {
                                lastPage = false;
                            }
                            // Clearing before adding makes a refresh replace the list instead of
                            // appending a second copy.
                            adapter.clear();
                            adapter.addAll(groups);
                            mStateView.showContent();
                            dataLoaded = true;
                            // The refresh spinner is stopped on both success and error so a pull
                            // or sort change never leaves it running.
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, error -> {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            if (error instanceof ApiError) {
                                // With code 200001, a search falls back to hot products and every
                                // other mode shows the empty state with the server's message.
                                if (((ApiError) error).getCode().equals(200001)) {
                                    if (isSearch) {
                                        loadFallback();
                                    } else {
                                        mStateView.showEmpty(error.getMessage(), R.drawable.empty_goods);
                                    }
                                } else {
                                    mStateView.showError(error.getMessage(), v -> {
                                        mStateView.showLoading();
                                        // Retry shows the loading state and reruns loadData after
                                        // 1000 ms; the Handler is created on the main thread here
                                        // because the subscriber observes on the main thread.
                                        new Handler().postDelayed(this::loadData, 1000);
                                    });
                                }
                            } else {
                                // Errors that are not ApiError get a fixed retry message instead
                                // of their own text.
                                mStateView.showError("网络状态待提升，点击重试", v -> {
                                    mStateView.showLoading();
                                    new Handler().postDelayed(this::loadData, 1000);
                                });
                            }
                            Timber.e("error %s", error.getMessage());
                        })
        );
    }

    /**
     * Pulling down calls onRefresh, which reloads from page 1.
     */
    public void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Each item's span size comes from the adapter's span lookup out of 4 columns, so the layout
     * manager must use the same span count as the adapter. Rank lists get their own divider
     * thickness.
     */
    public void initRecyclerView() {
        adapter = new GroupAdapter<>();
        adapter.setOnItemClickListener(this);

        adapter.setSpanCount(4);
        mRecyclerView.setAdapter(adapter);

        layoutManager = new GridLayoutManager(getActivity(), adapter.getSpanCount());
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        mRecyclerView.setLayoutManager(layoutManager);

        // initScrollListener assigns the scrollListener field, so it must run before the listener
        // is added.
        initScrollListener();
        mRecyclerView.addOnScrollListener(scrollListener);

        mRecyclerView.addItemDecoration(
                new GridDividerItemDecoration(Color.parseColor("#f5f5f5"),
                        isRank ?
                                getResources().getDimensionPixelOffset(R.dimen.rank_divider) :
                                getResources().getDimensionPixelOffset(R.dimen.grid_coupon_divider)));
    }

    /**
     * Builds the subcategory grid from locally cached categories; onViewCreated calls it only for
     * the plain category mode. Clicks share onItemClick with the main list.
     */
    public void initSecondRecyclerView() {
        secondAdapter = new GroupAdapter<>();
        secondAdapter.setOnItemClickListener(this);

        secondAdapter.setSpanCount(4);
        mSubcategoryRecyclerView.setAdapter(secondAdapter);

        secondLayoutManager = new GridLayoutManager(getActivity(), secondAdapter.getSpanCount());
        secondLayoutManager.setSpanSizeLookup(secondAdapter.getSpanSizeLookup());
        mSubcategoryRecyclerView.setLayoutManager(secondLayoutManager);

        mSubcategoryRecyclerView.addItemDecoration(
                new GridDividerItemDecoration(Color.parseColor("#f5f5f5"),
                        isRank ?
                                getResources().getDimensionPixelOffset(R.dimen.rank_divider) :
                                getResources().getDimensionPixelOffset(R.dimen.grid_coupon_divider)));

        // Cached subcategories of categoryId are added on the main thread; a read error leaves the
        // grid empty.
        loadCachedCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(items -> {
                    secondAdapter.add(items);
                }, error -> {
                });
    }

    /**
     * One listener both toggles the back-to-top button and starts next-page loads.
     */
    private void initScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            int firstVisiblePosition, visibleCount, totalCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollY += dy;

                // The button appears once scrollY passes 108 dp in pixels and hides again when the
                // sum drops back to it or below.
                int imageHeight = DensityUtils.dipToPx(getActivity(), 108);

                if (scrollY > imageHeight) {
                    mBackTopImageView.setVisibility(View.VISIBLE);
                } else {
                    mBackTopImageView.setVisibility(View.GONE);
                }

                // Upward scrolls, a request in flight, or a known last page end the check before
                // any paging.
                if (dy < 0 || loadingMore || lastPage) {
                    return;
                }

                visibleCount = mRecyclerView.getChildCount();
                totalCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Pages ahead when the end is within 5 items: with 40 items and 8 visible, first
                // position 26 gives 32 > 31 and returns, while position 27 gives 32 > 32 false and
                // loads.
                if (totalCount - visibleCount > firstVisiblePosition + 5) {
                    return;
                }

                // Set before the asynchronous request so further scroll events return early at the
                // guard above.
                loadingMore = true;

                adapter.add(loadingItem);

                // The request asks for page + 1 but page only grows on success, so a failed page
                // is requested again on the next qualifying scroll.
                addDisposable((isSearch ? loadSearchResults(page + 1) : loadProducts(page + 1))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(groups -> {
                            adapter.addAll(groups);

                            page += 1;
                            loadingMore = false;
                            adapter.remove(loadingItem);
                        }, error -> {
                            ToastUtils.show(getActivity(), error.getMessage());
                            // Only code 200001 ends paging; any other error shows a toast and lets
                            // a later scroll try again.
                            if (error instanceof ApiError && ((ApiError) error).getCode().equals(200001)) {
                                lastPage = true;
                            }
                            loadingMore = false;
                            adapter.remove(loadingItem);
                        }));
            }
        };
    }

    /**
     * Takes the first stored user as the signed-in user, or null when none is stored. Each
     * emission updates the popup's login flag and the navigation section, then reloads the red
     * packet so icon and popup follow the login state.
     */
    private void loadUserInfo() {
        addDisposable(
                AppDatabase.getInstance(getActivity())
                        .getUserDao()
                        .observeAllUsers()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                            if (users.size() > 0) {
                                user = users.get(0);
                            } else {
                                user = null;
                            }
                            if (adPopupDialog != null) {
                                adPopupDialog.setNeedLogin(user == null);
                            }

                            if (navigationItem != null) {
                                navigationItem.setUser(user);
                            }
                            loadRedPacket();
                        }, error -> {
                        })
        );
    }

    /**
     * When the response says to show, loads the small image into the icon and shows the popup;
     * otherwise hides the icon and dismisses a popup that is showing.
     */
    private void loadRedPacket() {
        addDisposable(
                ApiClient.getService()
                        .getNewUserRedPacket()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                            newUserRedPacket = model.getItems();
                            if (newUserRedPacket.isShow()) {
                                ImageLoader.with(this)
                                        .load(model.getItems().getSmall_img())
                                        .into(mRedPacketImageView);
                                // The popup is created once; later it is shown again only when its
                                // dialog does not exist or is not showing, so it is never shown
                                // twice at once.
                                if (adPopupDialog == null) {
                                    adPopupDialog = HomeAdPopupDialogFragment
                                            .newInstance(user == null, model.getItems().getBig_img(), model.getItems().getUrl());
                                    adPopupDialog.show(getFragmentManager(), HomeAdPopupDialogFragment.TAG);
                                } else if (adPopupDialog.getDialog() == null || !adPopupDialog.getDialog().isShowing()) {
                                    adPopupDialog.show(getFragmentManager(), HomeAdPopupDialogFragment.TAG);
                                }
                                mRedPacketImageView.setVisibility(View.VISIBLE);
                            } else {
                                mRedPacketImageView.setVisibility(View.GONE);
                                if (adPopupDialog != null && adPopupDialog.getDialog() != null && adPopupDialog.getDialog().isShowing()) {
                                    // dismissAllowingStateLoss lets the dismissal go through even
                                    // after the fragment's state has been saved.
                                    adPopupDialog.dismissAllowingStateLoss();
                                }
                            }
                        }, error -> {
                        })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    /**
     * 首页头部
     */
    private Observable<Group> loadHomeHeader() {
        Observable<HomeHeader> observable = ApiClient.getService().getHomeHeader("0")
                .map(BaseResponseModel::getItems);

        return Observable.concat(observable.map(header -> new SlideshowItem(header.getFocus(), 0.32f)),
                observable.map(header -> {
                    // navigationItem starts with the user known at this moment; later user
                    // emissions reach it through setUser.
                    navigationItem = new SectionBinder(header.getNavigation(), user);
                    return navigationItem;
                }));
    }

    /**
     * Booleans are sent as "1" or "0", the shop id is null without a shop, and the last argument
     * is "1" only when maxPrice is above 0. The row type is picked per product.
     */
    private Observable<? extends Group> loadProducts(int targetPage) {
        return ApiClient.getService().getProducts(categoryId, targetPage, sortType, sortOrder,
                        tmallOnly ? "1" : "0", isBig ? "1" : "0", isHome ? "1" : "0",
                        isRank ? "1" : "0",
                        minPrice, maxPrice, shop == null ? null : shop.getId(), maxPrice > 0 ? "1" : null)
                .flatMap(model -> {
                    // Updated on every response, for the first and later pages alike, so the
                    // scroll listener stops once the server reports no next page.
                    lastPage = !model.hasNext();
                    return Observable.fromIterable(model.getItems());
                })
                .map(product -> {
                    // Check order matters: a rank list with maxPrice 9.9 gets list rows, because
                    // the home-or-price test comes before the rank test.
                    if (isHome || maxPrice > 0) {
                        return new GoodsListBinder(product);
                    } else if (isRank) {
                        return new RankBinder(product);
                    } else {
                        return new GoodsGridBinder(product);
                    }
                });
    }

    /**
     * 搜索无结果兜底
     */
    private void loadFallback() {
        addDisposable(
                Observable.concat(Observable.just(new SearchEmptyBinder()),
                        loadRankProducts())
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            mStateView.showContent();
                            adapter.clear();
                            adapter.addAll(items);
                        }, error -> {
                            mStateView.showError("网络状态待提升，点击重试", v -> {
                                mStateView.showLoading();
                                new Handler().postDelayed(this::loadData, 1000);
                            });
                        })
        );
    }

    /**
     * Flattens the hot-product response into one grid row per product.
     */
    private Observable<Group> loadRankProducts() {
        return ApiClient.getService().getHotProducts()
                .flatMap(model -> Observable.fromIterable(model.getItems()))
                .map(GoodsGridBinder::new);
    }

    /**
     * Nests every hot product into one inner adapter wrapped as a single EmptyStateSection, so the
     * whole carousel is one group in the home list.
     */
    private Observable<Group> loadProductGroup() {
        return ApiClient.getService().getHotProducts()
                .map(model -> {
                    GroupAdapter items = new GroupAdapter<>();
                    for (Product product : model.getItems()) {
                        items.add(new CarouselItemBinder(product));
                    }
                    return new EmptyStateSection(items);
                });
    }

    /**
     * 加载本地缓存分类
     */
    private Observable<? extends Group> loadCachedCategories() {
        return AppDatabase.getInstance(getActivity())
                .getCategoryDao()
                .getSubCategories(categoryId)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(SubcategoryItem::new);
    }

    /**
     * Serves both adapters: product rows open the detail screen, and a subcategory opens a product
     * list searched by its keywords, or by its name when keywords are empty. Other items are
     * ignored.
     */
    @Override
    public void onItemClick(Item item, View view) {
        if (item instanceof GoodsListBinder) {
            Product product = ((GoodsListBinder) item).getProduct();

            GoodsDetailActivity.openDetail(getActivity(), product);
        } else if (item instanceof GoodsGridBinder) {
            Product product = ((GoodsGridBinder) item).getProduct();

            GoodsDetailActivity.openDetail(getActivity(), product);
        } else if (item instanceof RankBinder) {
            Product product = ((RankBinder) item).getProduct();

            GoodsDetailActivity.openDetail(getActivity(), product);
        } else if (item instanceof SubcategoryItem) {
            Category category = ((SubcategoryItem) item).getCategory();
            String keyword = TextUtils.isEmpty(category.getKeywords()) ?
                    category.getName() : category.getKeywords();

            ProductListActivity.start(getActivity(), category.getName(), categoryId, keyword);
        }
    }

    /**
     * Setting refreshing here shows the spinner also when the call comes from onSortChanged rather
     * than a pull.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * The adapter and footer must exist before loadIfVisible, because loadData's subscriber and
     * the scroll listener use them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mStateView.showLoading();
        initSwipeRefresh();
        initRecyclerView();
        loadingItem = new LoadingFooterBinder();
        viewCreated = true;
        // A new view has a new, empty adapter, and a page request of the old view was cancelled.
        dataLoaded = false;
        loadingMore = false;

        // Loads now only if the fragment is already visible; otherwise setUserVisibleHint starts
        // the load later.
        loadIfVisible(false);

        if (isHome) {
            loadUserInfo();
        }

        // sortItems outlives the view, so it is cleared to keep a recreated view from getting
        // duplicate tabs.
        sortItems.clear();
        sortItems.add(new ConditionView.ConditionTab("default", "综合"));
        sortItems.add(new ConditionView.ConditionTab("coupon", "券后价"));
        sortItems.add(new ConditionView.ConditionTab("volume", "销量"));
        conditionView.addTabs(sortItems);
        conditionView.addCondition(getActivity(),
                new ConditionView.ConditionItem("isTmall", "天猫"));
        conditionView.setOnSortChangedListener(this);

        // Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0 or
        // above.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        });

        // The sort bar is hidden for home, rank and shop; search, a price cap or isBig hide only
        // the category row; any other list loads the subcategory grid.
        if (isHome || isRank || shop != null) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            if (isSearch || maxPrice > 0 || isBig) {
                mCategoryLayout.setVisibility(View.GONE);
            } else {
                initSecondRecyclerView();
            }
        }
    }

    /**
     * Passing true reloads even after data is loaded; visibility and an existing view are required
     * either way.
     */
    public void loadIfVisible(boolean immediately) {
        if (getUserVisibleHint() && viewCreated && (!dataLoaded || immediately)) {
            loadData();
        }
    }

    /**
     * The hint can arrive before the view exists; the viewCreated check in loadIfVisible defers
     * the load until onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        loadIfVisible(false);
    }

    @Override
    public void onSortChanged(ConditionView view, String sortType, ConditionView.SortOrder sortOrder, Map<String, Boolean> filters) {
        // filters must hold a value for "isTmall", because it is unboxed into a boolean.
        tmallOnly = filters.get("isTmall");
        this.sortType = sortType;
        // Any order other than DESC is sent as "asc".
        this.sortOrder = sortOrder == ConditionView.SortOrder.DESC ? "desc" : "asc";

        // Restarts from page 1 with the new sort and filter.
        onRefresh();
    }

    @OnClick(R.id.iv_back_top)
    public void scrollToTop() {
        // scrollY is reset to match the jump to the first item so the button-visibility sum starts
        // again from the top.
        scrollY = 0;
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * A signed-in user opens the red packet url in a web view; without a user the login screen
     * opens instead.
     */
    @OnClick(R.id.iv_small_red_packet)
    public void showRedPacket() {
        if (user != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", newUserRedPacket.getUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);

            startActivity(intent);
        }
    }
}
