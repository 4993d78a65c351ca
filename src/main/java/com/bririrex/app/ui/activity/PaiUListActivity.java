/*
 * Lists posts, either everyone's or, when a user arrives in extra_user, that user's, under a
 * header with an auto-scrolling banner; pulling from the bottom loads more. Loading, the banner
 * fetch and favouriting run as task objects handed to FileSizeFormatter.execute with this
 * activity. They share the package-visible fields: the lists, page, counters and flags. A detail
 * screen's result updates the matching row's model, onResume redraws the list, and on destroy the
 * general list is stored in CacheManager.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.paiyouq.upload.PaiyouqManager;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.HtmlUtils;
import com.bririrex.app.ui.share.DisplayUtils;
import com.bririrex.app.ui.share.NetworkChecker;
import com.bririrex.app.ui.share.cache.CacheManager;
import com.bririrex.app.ui.share.cache.ImageCache;
import com.bririrex.app.ui.widget.scroll.ScrollListener;
import com.bririrex.app.ui.widget.pulltorefresh.Mode;
import com.bririrex.app.ui.widget.pulltorefresh.OnRefreshListener;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshBase;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;
import com.bririrex.app.ui.widget.viewflow.CircleFlowIndicator;
import com.bririrex.app.ui.widget.viewflow.ViewFlow;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 排优圈普通列表界面
 */
public class PaiUListActivity extends InternetNeedActivity implements OnRefreshListener {

    PullToRefreshListView listView;

    /**
     * Row adapter over hotResfrags, the list that onActivityResult indexes by holder position.
     */
    ResfragAdapter topAdapter;

    BannerPagerAdapter bannerAdapter;

    private ViewFlow viewFlow;

    ImageLoader imageLoader;

    private RequestQueue requestQueue;

    View headerView;

    PaiyouqManager resfragService;

    DisplayMetrics screenMetrics;

    private ScrollListener scrollListener;

    /**
     * Row views that onActivityResult walks; a tag that is a ResfragViewHolder carries that row's
     * position in hotResfrags.
     */
    HashSet visibleViews = new HashSet();

    List topResfrags = new ArrayList();

    List hotResfrags = new ArrayList();

    int page = 1;

    int pageSize = 10;

    /**
     * Non-null when the list is filtered to one user; then the title names that user and onDestroy
     * skips caching.
     */
    User user = null;

    int topLoadCount = 0;

    int hotLoadCount = 0;

    /**
     * Starts true, so onNetworkReady sets pendingReload instead of loading, unless something
     * clears this flag first.
     */
    boolean topLoaded = true;

    boolean pendingReload = false;

    /**
     * Stays true until the first connected onNetworkReady, so only that call starts loading.
     */
    private boolean loading = true;

    View.OnClickListener itemClickListener = new PaiUListItemClickListener(this);

    final void favoriteResfrag(final Resfrag resfrag, final ResfragViewHolder tag, final int position) {
        if (NetworkChecker.isNetworkUnavailable(this)) {
            return;
        }
        FileSizeFormatter.execute(new ListFavoriteTask(this, resfrag, tag, position));
    }

    final void loadList(final boolean swipe) {
        // swipe is true when called from a pull to refresh and false when called from
        // onNetworkReady.
        FileSizeFormatter.execute(new ListLoadTask(this, swipe));
    }

    private void initService() {
        resfragService = SdkCore.getInstance().accountService.paiyouqService;
        requestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, ImageCache.getInstance());
    }

    private void loadBanners() {
        FileSizeFormatter.execute(new BannerLoadTask((this)));
    }

    @Override
    public void onRefresh(final PullToRefreshBase paramPullToRefreshBase) {
        loadList(true);
    }

    @Override
    protected void onNetworkReady(final boolean connected) {
        // An offline call shows a toast but leaves loading true, so the next ready notice tries
        // again.
        if (!this.loading) {
            return;
        }
        if (connected) {
            loading = false;
            if (topLoaded) {
                pendingReload = true;
            } else {
                loadList(false);
            }
        } else {
            Toast.makeText(this, R.string.network_is_unvaliable, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected boolean isHideSupported() {
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The keys match those PaiUDetailActivity.finish sets. Only the model changes here;
        // onResume, which runs after this callback, calls notifyDataSetChanged to redraw. Rows
        // outside visibleViews are left stale, and the loop stops at the first match.
        long id = data.getLongExtra("Resfrag.id", -1);
        long favCount = data.getLongExtra("Resfrag.favCount", 0);
        long commentCount = data.getLongExtra("Resfrag.commentCount", 0);
        boolean isFavByMe = data.getBooleanExtra("Resfrag.isFavByMe", false);
        // 将详情页返回的收藏数和评论数同步到列表中对应的条目
        Iterator iterator = visibleViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            Object tag = view.getTag();
            if (tag != null) {
                if (tag instanceof ResfragViewHolder) {
                    ResfragViewHolder holder = (ResfragViewHolder) tag;
                    Resfrag resfrag = (Resfrag) hotResfrags.get(holder.position);
                    if (id == resfrag.id) {
                        resfrag.likes = favCount;
                        resfrag.views = commentCount;
                        resfrag.selected = isFavByMe;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiu_list);
        getSupportActionBar().setTitle(R.string.paiu_list_title);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            user = (User) args.getParcelable("extra_user");
            if (user != null) {
                getSupportActionBar().setTitle(
                        MessageFormat.format(getString(R.string.paiu_list_user),
                                HtmlUtils.escape(user.nickName)));
            }
        }
        initService();
        headerView = findViewById(R.id.loading_progress_view);
        headerView.setVisibility(View.VISIBLE);

        listView = (PullToRefreshListView) findViewById(R.id.swipe_target);
        listView.setVerticalScrollBarEnabled(false);
        scrollListener = new ScrollListener();
        ((ListView) listView.getRefreshableView()).setOnScrollListener(scrollListener);
        topAdapter = new ResfragAdapter(this, this, scrollListener, hotResfrags);
        listView.setAdapter(topAdapter);

        final View headView = LayoutInflater.from(this).inflate(R.layout.header_paiu, null);
        View child = headView.findViewById(R.id.viewflow_container);

        screenMetrics = DisplayUtils.getDisplayMetrics(getBaseContext());
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            // The banner is full screen width at 16:9; 720 pixels wide gives 720*9/16 = 405 pixels
            // high.
            layoutParams = new FrameLayout.LayoutParams(screenMetrics.widthPixels, screenMetrics.widthPixels * 9 / 16);
        } else {
            layoutParams.width = screenMetrics.widthPixels;
            layoutParams.height = screenMetrics.widthPixels * 9 / 16;
        }
        child.setLayoutParams(layoutParams);

        // An invisible footer 25 pixels high leaves a gap below the last row.
        final TextView tv = new TextView(this);
        tv.setLayoutParams(new AbsListView.LayoutParams(1, 25));
        tv.setAlpha(0f);
        ((ListView) listView.getRefreshableView()).addHeaderView(headView);
        ((ListView) listView.getRefreshableView()).addFooterView(tv);

        // 刷新样式
        listView.setMode(Mode.PULL_FROM_END);
        viewFlow = (ViewFlow) headView.findViewById(R.id.view_flow);
        bannerAdapter = new BannerPagerAdapter(this);
        viewFlow.setAdapter(bannerAdapter);
        // A side buffer of 3 and auto flow start as soon as the view is built, before any banners
        // arrive.
        viewFlow.setmSideBuffer(3);
        CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indicator);
        viewFlow.setTimeSpan(5000);
        viewFlow.startAutoFlow();
        listView.setOnRefreshListener(this);
        // Banners are requested in onCreate without waiting for onNetworkReady.
        loadBanners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
        // Only the unfiltered list is cached, so one user's posts never replace the general cache
        // entries.
        if (this.user == null) {
            CacheManager.getInstance().put("cache_obj_top_fragmet", topResfrags);
            CacheManager.getInstance().put("cache_obj_hot_fragmet", hotResfrags);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean returnState;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                returnState = true;
                break;
            default:
                returnState = super.onOptionsItemSelected(menuItem);
        }

        return returnState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows whose models onActivityResult updated while the detail screen was open.
        topAdapter.notifyDataSetChanged();
    }
}
