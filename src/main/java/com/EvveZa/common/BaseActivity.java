/*
 * Shared helpers for activities that extend this class. onCreate builds the ApiInterface service
 * from ApiClient's Retrofit, so apiService and mContext stay null until super.onCreate has run in
 * a subclass. At most one progress dialog is kept in mProgressDialog: mStartProgress replaces it,
 * and mProgressClose dismisses and clears it. The other methods check the active network, show
 * short toasts, open a share chooser with the app's store link, and show the disclaimer dialog.
 */
package com.EvveZa.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.EvveZa.R;

/**
 * What the screens share: the API service, the connection check, one progress dialog, toasts,
 * sharing the app and the disclaimer.
 */
public class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public ApiInterface apiService;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        apiService = ApiClient.getClient(this).create(ApiInterface.class);
    }

    public boolean checkInternetConnection() {
        ConnectivityManager mManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mManager.getActiveNetworkInfo();
        // No active network gives null, and so false; otherwise the result is whether that network
        // reports itself connected.
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }

    /**
     * Shows the progress dialog with this message, replacing one that is already showing.
     */
    public void mStartProgress(Context context, String message) {
        // Closing first keeps a single dialog alive; otherwise the old one would stay on screen
        // with no reference left to dismiss it.
        mProgressClose();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        // The user can't dismiss it, so it stays until mProgressClose runs on every path that ends
        // the work.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void mProgressClose() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The field is cleared even when no dialog was showing, so calling this twice, or before
        // any dialog exists, does nothing.
        mProgressDialog = null;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void mShareApp() {
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the app name followed by a store link built from this app's package
        // name.
        mIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(mIntent, getString(R.string.share)));
    }

    public void mShowDisclaimer() {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.disclamer)
                .setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
