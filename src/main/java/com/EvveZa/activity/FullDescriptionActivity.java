/*
 * Shows one news item in full, taking the item object that the list screen puts in the launching
 * Intent under "mlistobp". onCreate binds the views and loads two typefaces. mInit then reads the
 * item, wires the back and read-more buttons and fills the views through mSetDataToViews. A banner
 * ad request starts last. The read-more button opens ReadMoreActivity with the item's URL and
 * source name.
 */
package com.EvveZa.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.EvveZa.R;
import com.EvveZa.common.BaseActivity;
import com.EvveZa.model.DaynamicNewsModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class FullDescriptionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.news_title)
    TextView mNewsTitle;
    @BindView(R.id.Short_Des)
    TextView mShortDes;
    @BindView(R.id.news_desc)
    TextView mNewsDesc;
    @BindView(R.id.news_location)
    TextView mLocation;
    @BindView(R.id.readMore)
    TextView readMore;
    @BindView(R.id.news_posted_byTime)
    TextView mNewsPostedByTime;
    @BindView(R.id.news_image)
    ImageView mNewsImage;
    @BindView(R.id.adViewBanner)
    AdView adViewBanner;

    /**
     * Loaded once in onCreate from the app's assets and applied in mSetDataToViews: light for body
     * text, regular for the title.
     */
    private Typeface mFontLight;
    private Typeface mFontRegular;
    /**
     * Set only in mInit from the Intent extra and read by every later method, so the activity
     * needs that extra; without it mSetDataToViews throws on its first getter.
     */
    private DaynamicNewsModel.Datum mObjectData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_view);
        // Fills the @BindView fields through FullDescriptionActivity_ViewBinding, so it must
        // follow setContentView.
        ButterKnife.bind(this);

        mFontLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Light.ttf");
        mFontRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Regular.ttf");


        // The fonts are created first because mSetDataToViews, reached from mInit, applies them.
        mInit();
        mInitBannerAds();
    }

    private void mInit() {
        // The key must match the one HomeActivity writes, and the cast relies on the extra being a
        // DaynamicNewsModel.Datum.
        mObjectData = (DaynamicNewsModel.Datum) getIntent().getSerializableExtra("mlistobp");

        findViewById(R.id.back_tool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSetDataToViews();
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FullDescriptionActivity.this, ReadMoreActivity.class);
                // ReadMoreActivity loads "url" into its web view and shows "Title" as its toolbar
                // title.
                intent.putExtra("url", mObjectData.getUrl());
                intent.putExtra("Title" , mObjectData.getSourceName());
                startActivity(intent);
            }
        });
    }

    private void mInitBannerAds() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewBanner.loadAd(adRequest);

    }

    public void mSetDataToViews() {
        // TextUtils.isEmpty is true for null or empty text, so each field falls back to an empty
        // string rather than keeping the layout's text.
        if (!TextUtils.isEmpty(mObjectData.getTitle())) {
            mNewsTitle.setText(mObjectData.getTitle());
        } else {
            mNewsTitle.setText("");
        }
        mNewsTitle.setTypeface(mFontRegular);

        if (!TextUtils.isEmpty(mObjectData.getDescription())) {
            mShortDes.setText(mObjectData.getDescription());
        } else {
            mShortDes.setText("");
        }
        mShortDes.setTypeface(mFontLight);

        if (!TextUtils.isEmpty(mObjectData.getMainContent())) {
            mNewsDesc.setText(mObjectData.getMainContent());
        } else {
            mNewsDesc.setText("");
        }
        mNewsDesc.setTypeface(mFontLight);
        if (!TextUtils.isEmpty(mObjectData.getSourceName())) {
            mLocation.setText(mObjectData.getSourceName());
        } else {
            mLocation.setText("");
        }
        mLocation.setTypeface(mFontLight);

        // Builds "author | date": author "A" and date "D" give "A | D". Without an author only the
        // date is shown.
        if (mObjectData.getAuthorName() != null && !TextUtils.isEmpty(mObjectData.getAuthorName())) {
            mNewsPostedByTime.setText(mObjectData.getAuthorName() + " | " + mObjectData.getPublishDate());
        } else {
            mNewsPostedByTime.setText(mObjectData.getPublishDate());
        }
        mNewsPostedByTime.setTypeface(mFontLight);

        // With no image URL nothing is loaded and the view keeps what the layout gives it.
        // Otherwise Picasso shows the placeholder until the download arrives.
        if (!TextUtils.isEmpty(mObjectData.getImageUrl())) {
            Picasso.with(getApplicationContext()).load(mObjectData.getImageUrl()).placeholder(R.drawable.mm_plc).into(mNewsImage);
        }


    }
}
