/*
 * Robolectric tests of the detail screen and the read-more screen, fed items parsed from lines of
 * the shared news data file. The detail tests build FullDescriptionActivity with an item under the
 * mlistobp extra and then read its views directly. The read-more test builds ReadMoreActivity with
 * url and Title extras, calls the screen's WebViewClient by hand, and advances the main looper's
 * clock.
 */
package com.EvveZa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.EvveZa.R;
import com.EvveZa.model.DaynamicNewsModel;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The detail screen with an item as the home screen hands it on, and the read-more screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private static DaynamicNewsModel.Datum item(int index) throws Exception {
        return new Gson().fromJson(Files.readAllLines(Paths.get(HomeActivityTest.NEWS)).get(index), DaynamicNewsModel.Datum.class);
    }

    private static FullDescriptionActivity showDetail(DaynamicNewsModel.Datum item) {
        // The item goes in as a Serializable extra under the same key that the home screen's tap
        // is checked to use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullDescriptionActivity.class).putExtra("mlistobp", item);
        // setup takes the activity through create, start and resume, so its views are filled
        // before the asserts run.
        return Robolectric.buildActivity(FullDescriptionActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheItem() throws Exception {
        DaynamicNewsModel.Datum item = item(0);
        FullDescriptionActivity detail = showDetail(item);

        assertEquals(item.getTitle(), detail.mNewsTitle.getText().toString());
        assertEquals(item.getDescription(), detail.mShortDes.getText().toString());
        assertEquals(item.getMainContent(), detail.mNewsDesc.getText().toString());
        assertEquals(item.getSourceName(), detail.mLocation.getText().toString());
        // Author and date are expected to be joined by a space, a bar and a space.
        assertEquals(item.getAuthorName() + " | " + item.getPublishDate(), detail.mNewsPostedByTime.getText().toString());
        // Only the placeholder resource given to the image view is checked, not a loaded picture.
        assertEquals(R.drawable.mm_plc, shadowOf(detail.mNewsImage.getDrawable()).getCreatedFromResId());
        // The title and the short description must use different typefaces.
        assertNotEquals(detail.mNewsTitle.getTypeface(), detail.mShortDes.getTypeface());
        assertTrue("the banner loads", detail.adViewBanner.isLoading());

        // Without an author only the date shows, and without an image nothing is loaded.
        DaynamicNewsModel.Datum anonymous = item(1);
        detail = showDetail(anonymous);
        assertEquals(anonymous.getPublishDate(), detail.mNewsPostedByTime.getText().toString());
        assertNull(detail.mNewsImage.getDrawable());
    }

    @Test
    public void detailOpensReadMoreAndItsBackCloses() throws Exception {
        DaynamicNewsModel.Datum item = item(0);
        FullDescriptionActivity detail = showDetail(item);

        // performClick runs the listener at once, so the shadow has already recorded the started
        // intent.
        detail.readMore.performClick();
        Intent readMore = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadMoreActivity.class.getName(), readMore.getComponent().getClassName());
        assertEquals(item.getUrl(), readMore.getStringExtra("url"));
        // The item's source name is handed on as the read-more screen's Title.
        assertEquals(item.getSourceName(), readMore.getStringExtra("Title"));

        detail.findViewById(R.id.back_tool).performClick();
        // isFinishing shows that the back button called finish.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void readMoreShowsThePageInsideItsWebView() throws Exception {
        DaynamicNewsModel.Datum item = item(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadMoreActivity.class)
                .putExtra("url", item.getUrl()).putExtra("Title", item.getSourceName());
        ReadMoreActivity readMore = Robolectric.buildActivity(ReadMoreActivity.class, intent).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        WebView web = readMore.mWebview;

        assertEquals(item.getSourceName(), readMore.mToolBar.getTitle().toString());
        // The shadow records loaded URLs without fetching them, so the last loaded URL is the one
        // the screen asked for.
        assertEquals(item.getUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue("the banner loads", readMore.adViewBanner.isLoading());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the screen handles the link itself: it loads the link in the same
        // WebView and shows a progress dialog.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:8097/articles/other"));
        assertEquals("http://localhost:8097/articles/other", shadowOf(web).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // onPageFinished is called by hand because the shadow never loads a page, so nothing else
        // would close the dialog.
        client.onPageFinished(web, item.getUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The toolbar's navigation arrow is found as an ImageButton child and clicked.
        for (int i = 0; i < readMore.mToolBar.getChildCount(); i++) {
            View child = readMore.mToolBar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue("the toolbar arrow closes the screen", readMore.isFinishing());

        // Advancing the main looper's clock by five seconds runs the delayed interstitial task,
        // and Duration.ZERO then means nothing more is scheduled.
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals("the interstitial loads after five seconds", Duration.ZERO, looper.getNextScheduledTaskTime());
        // A second screen is built and destroyed at once. idle runs only tasks already due, so a
        // five-second task it posted would still be pending unless the screen removed it.
        Robolectric.buildActivity(ReadMoreActivity.class, intent).setup().pause().stop().destroy();
        looper.idle();
        assertEquals("a closed screen loads no interstitial", Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
