/*
 * Connects FullDescriptionActivity's annotated fields to views in its layout and clears them
 * again. ButterKnife.bind(activity) creates this class, which searches the window's decor view.
 * unbind nulls every field and drops the target, so it may run only once.
 */
package com.EvveZa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.EvveZa.R;
import com.google.android.gms.ads.AdView;

public class FullDescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, whose null check relies on it.
     */
    private FullDescriptionActivity target;

    @UiThread
    public FullDescriptionActivity_ViewBinding(FullDescriptionActivity target) {
        // Uses the whole window as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullDescriptionActivity_ViewBinding(FullDescriptionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into the message. A renamed layout id therefore fails at bind time
        // rather than later.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitle'", TextView.class);
        target.mShortDes = Utils.findRequiredViewAsType(source, R.id.Short_Des, "field 'mShortDes'", TextView.class);
        target.mNewsDesc = Utils.findRequiredViewAsType(source, R.id.news_desc, "field 'mNewsDesc'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.news_location, "field 'mLocation'", TextView.class);
        target.readMore = Utils.findRequiredViewAsType(source, R.id.readMore, "field 'readMore'", TextView.class);
        target.mNewsPostedByTime = Utils.findRequiredViewAsType(source, R.id.news_posted_byTime, "field 'mNewsPostedByTime'", TextView.class);
        target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mNewsImage'", ImageView.class);
        target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullDescriptionActivity target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mNewsTitle = null;
        target.mShortDes = null;
        target.mNewsDesc = null;
        target.mLocation = null;
        target.readMore = null;
        target.mNewsPostedByTime = null;
        target.mNewsImage = null;
        target.adViewBanner = null;
    }
}
