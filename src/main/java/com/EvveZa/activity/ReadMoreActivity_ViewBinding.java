/*
 * Binds ReadMoreActivity's toolbar, web view and banner fields from the window's decor view when
 * ButterKnife.bind runs, and nulls them in unbind.
 */
package com.EvveZa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.EvveZa.R;
import com.google.android.gms.ads.AdView;

public class ReadMoreActivity_ViewBinding implements Unbinder {
    private ReadMoreActivity target;

    @UiThread
    public ReadMoreActivity_ViewBinding(ReadMoreActivity target) {
        // Searches the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadMoreActivity_ViewBinding(ReadMoreActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at bind time, naming the field in the
        // message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webviewMain, "field 'mWebview'", WebView.class);
        target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadMoreActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mWebview = null;
        target.adViewBanner = null;
    }
}
