/*
 * Home screen that fetches a page of news items through Retrofit, shows them in a two-column
 * staggered grid and opens FullDescriptionActivity for a tapped item. onCreate starts the first
 * fetch, then wires the share and disclaimer speed dial, pull-to-refresh and item taps. It also
 * starts a timer that shows interstitial ads and loads a banner. Each successful fetch replaces
 * mlist and builds a new adapter, and the tap handler indexes into that same list. The ad timer
 * runs from onCreate until the first onStop.
 */
package com.EvveZa.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.EvveZa.R;
import com.EvveZa.adapters.NewsListAdapterHome;
import com.EvveZa.common.BaseActivity;
import com.EvveZa.common.RecyclerTouchListener;
import com.EvveZa.model.DaynamicNewsModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class HomeActivity extends BaseActivity {
    private NewsListAdapterHome mAdapter;
    /**
     * Null until the first successful response, then replaced whole by each later one. The adapter
     * and the tap handler stay in step only because the adapter is rebuilt on every replacement.
     */
    private List<DaynamicNewsModel.Datum> mlist = null;

    @BindView(R.id.news_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.speedDial)
    SpeedDialView mShareFAB;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.adViewBanner)
    AdView adViewBanner;
    /**
     * Sent as the request's OffSet and Limit. Neither changes here, so every fetch, a refresh
     * included, sends OffSet "1" and Limit "60".
     */
    private int mOffsetTo = 1;
    private int refreshIncrem = 60;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);

        // The fetch is asynchronous, so the list is still null while mInitResources registers the
        // tap handler. No taps can arrive until an adapter with items is set.
        mGetData(true);
        mInitResources();
        mShowAdsWithInterval();
        mInitBannerAds();
    }

    private void mInitBannerAds() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewBanner.loadAd(adRequest);


    }

    private void mInitResources() {
        mSetFabButton();
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetData(true);
                // The swipe spinner is hidden at once rather than when the response arrives; the
                // progress started by mGetData covers the wait.
                pullToRefresh.setRefreshing(false);
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View e, int position) {
                // The position comes from the adapter built on this same list, so it is in range.
                mSendIntentFullNews(mlist.get(position));

            }

            @Override
            public void onLongClick(View e, int position) {
            }
        }));
    }

    private void mSetFabButton() {

        Drawable drawable = AppCompatResources.getDrawable(HomeActivity.this, R.drawable.ic_share_black_24dp);
        mShareFAB.addActionItem(
                new SpeedDialActionItem.Builder(R.id.action_share, drawable)
                        .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grid_1, getTheme()))
                        .setLabel(getString(R.string.share))
                        .setLabelColor(getResources().getColor(R.color.grid_2))
                        .create()
        );

        Drawable drawable2 = AppCompatResources.getDrawable(HomeActivity.this, R.drawable.ic_warning);
        mShareFAB.addActionItem(
                new SpeedDialActionItem.Builder(R.id.action_warning, drawable2)
                        .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grid_2, getTheme()))
                        .setLabel(getString(R.string.disclamer))
                        .setLabelColor(getResources().getColor(R.color.grid_3))
                        .create()
        );

        // Returning false for every item lets the speed dial close after the action runs.
        mShareFAB.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
                switch (speedDialActionItem.getId()) {
                    case R.id.action_share:
                        mShareApp();
                        return false;

                    case R.id.action_warning:
                        mShowDisclaimer();
                        return false;

                    default:
                        return false;
                }

            }
        });
    }

    private void mSetRecycler() {
        // A fresh adapter over the current mlist is created on every successful fetch instead of
        // updating the old one.
        mAdapter = new NewsListAdapterHome(HomeActivity.this, mlist);

        // Two columns filled top to bottom, where item heights may differ per column.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    private void mGetData(boolean isShow) {
        // Without a connection only a toast appears and no progress is started, so there is
        // nothing to close.
        if (checkInternetConnection()) {
            mStartProgress(HomeActivity.this, getString(R.string.please_wait));

            try {
                Map<String, String> mapMain = new HashMap<String, String>();
                mapMain.put("OffSet", mOffsetTo + "");
                mapMain.put("Limit", refreshIncrem + "");

                retrofit2.Call<DaynamicNewsModel> call = apiService.GetDynamicNews(mapMain);
                call.enqueue(new retrofit2.Callback<DaynamicNewsModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<DaynamicNewsModel> call, Response<DaynamicNewsModel> response) {

                        if (response.isSuccessful()) {
                            // A new list is built from the body's items each time, so a refresh
                            // replaces the shown items instead of appending. A successful response
                            // must carry a body with a data list.
                            mlist = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                mlist.add(response.body().getData().get(i));
                            }
                            mSetRecycler();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(getString(R.string.failure));
                        }
                        // The progress is closed on every path: success, error status, network
                        // failure and an exception while enqueueing.
                        mProgressClose();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<DaynamicNewsModel> call, Throwable t) {
                        showToast(getString(R.string.failure));
                        mProgressClose();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                mProgressClose();
            }
        } else {
            showToast(getString(R.string.NO_INTERNET));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open speed dial and leaves the screen only when it is already
        // closed.
        if (mShareFAB.isOpen()) {
            mShareFAB.close();
        } else {
            super.onBackPressed();
        }
    }

    private void mSendIntentFullNews(DaynamicNewsModel.Datum mObjBPPost) {

        Intent mIntent = new Intent(HomeActivity.this, FullDescriptionActivity.class);
        // FullDescriptionActivity reads the item back with getSerializableExtra under this key, so
        // Datum must stay Serializable.
        mIntent.putExtra("mlistobp", mObjBPPost);
        mIntent.putExtra("postCheckFull", "0");

        startActivity(mIntent);
    }

    private ScheduledExecutorService mScheduler;

    private void mShowAdsWithInterval() {
        mScheduler = Executors.newSingleThreadScheduledExecutor();
        // First run after 5 minutes, then every 10 minutes on the scheduler's single background
        // thread. The work moves to the UI thread because loadAd builds and shows ad objects.
        mScheduledFuture = mScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                HomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        }, 5, 10, TimeUnit.MINUTES);
    }

    private ScheduledFuture<?> mScheduledFuture;

    @Override
    protected void onStop() {
        super.onStop();
        if (mScheduler != null) {
            // mScheduledFuture is set together with mScheduler, so it is non-null here. Nothing in
            // this class creates the scheduler again, so interstitials stop for the rest of this
            // instance's life.
            mScheduledFuture.cancel(true);
            mScheduler.shutdown();
            mScheduler = null;
        }
    }

    public void loadAd() {
        try{
            // A new interstitial is built on each call. Its listener is attached while the
            // asynchronous load runs and shows the ad as soon as it is ready.
            final InterstitialAd mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.ADD_MOB_APP_INTER));
            AdRequest adRequestInterstitial = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequestInterstitial);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load issues the same request again, and each further failure
                    // repeats this.
                    mInterstitialAd.loadAd(adRequestInterstitial);
                }

                @Override
                public void onAdClosed() {
                }
            });
        }catch (Exception e){
           e.printStackTrace();
        }
    }
}
