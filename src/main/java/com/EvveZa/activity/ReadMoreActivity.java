/*
 * Shows the article behind a news item in a WebView, taking its URL and toolbar title from the
 * "url" and "Title" extras that FullDescriptionActivity sets. onCreate binds views, reads the
 * extras and sets up the toolbar, progress dialog and web view in mInit. It then loads a banner
 * and schedules one interstitial ad five seconds later on mHandler. The progress dialog stays up
 * until the web view client reports the first finished page.
 */
package com.EvveZa.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.EvveZa.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ReadMoreActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.webviewMain)
    WebView mWebview;
    private String URL;
    /**
     * Both are read once in onCreate before mInit uses them; a missing extra leaves them null.
     */
    private String Title;
    @BindView(R.id.adViewBanner)
    AdView adViewBanner;

    private ProgressDialog progrDialog;
    /**
     * Created on the main thread, so the delayed ad runs there.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_more);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);

        URL = getIntent().getStringExtra("url");
        Title = getIntent().getStringExtra("Title");
        mInit();
        mInitBannerAds();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 1000 * 5);
    }

    @Override
    protected void onDestroy() {
        // The interstitial is not loaded for a screen that is already closed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void mInit() {
        setTitle(Title);
        mToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // The null check keeps to a single dialog; onPageFinished dismisses it and sets the
            // field back to null.
            if (progrDialog == null) {
                progrDialog = new ProgressDialog(this);
                progrDialog.setMessage("Please Wait Loading...");
                progrDialog.show();
            }

            // JavaScript is enabled so script-driven pages render. The client set below keeps link
            // clicks in this view and dismisses the dialog.
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.loadUrl(URL);
            mWebview.setWebViewClient(new MyWebViewClient());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void mInitBannerAds() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewBanner.loadAd(adRequest);


    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links followed inside the page load in this same WebView. Returning true tells it
            // the host handled the URL, so no other app is opened.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // onPageFinished can fire for every page and redirect. The checks let only the
                // first call dismiss the dialog, and later calls do nothing.
                if (progrDialog != null && progrDialog.isShowing()) {
                    progrDialog.dismiss();
                    progrDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    public void loadAd(){
        try {

            // Same pattern as the home screen: a fresh interstitial per call, shown when loaded,
            // and requested again with the same request after every failed load.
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
