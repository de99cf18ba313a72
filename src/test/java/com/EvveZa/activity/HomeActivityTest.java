/*
 * Robolectric tests of the home screen over real HTTP. Each test starts NewsServer on the port of
 * news_api_url, builds HomeActivity, and waits for the loading progress dialog to close. The reply
 * comes over a socket, while Robolectric's main looper runs only when idled, so awaitResponse
 * alternates short sleeps with idling. The tests then read the activity's fields directly, and
 * reach private members such as the refresh listener and the scheduled future through reflection.
 */
package com.EvveZa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.EvveZa.R;
import com.EvveZa.model.DaynamicNewsModel;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import newsapi.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen against the news API stand-in, started on the port of the app's news_api_url.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A relative path to the data file, one JSON item per line; DetailScreensTest reads its items
     * from here too.
     */
    static final String NEWS = "stubs/server/news.jsonl";

    private HttpServer mServer;
    private ActivityController<HomeActivity> mController;

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for exchanges in progress, which frees the
        // port for the next server.
        if (mServer != null) mServer.stop(0);
    }

    private void serve(String dataFile) throws Exception {
        // The new server binds the same port, so the old one must stop first or the bind fails.
        stopServer();
        Context context = RuntimeEnvironment.getApplication();
        // The port comes from the app's own base URL, so the app reaches this server with no other
        // setup.
        mServer = NewsServer.start(Paths.get(dataFile), Uri.parse(context.getString(R.string.news_api_url)).getPort());
    }

    private HomeActivity startHome() {
        mController = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for the load begun during setup before the activity is handed back.
        awaitResponse();
        return mController.get();
    }

    /** Runs the main looper until the load's progress dialog has closed. */
    private static void awaitResponse() {
        // At most 200 rounds of 25 ms, about five seconds, after which the assert fails if the
        // dialog is still showing. The loop stops early once the latest dialog is hidden.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            SystemClock.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }

    private static RecyclerView layOut(RecyclerView grid) {
        // Measures and lays out the grid at 480 by 800 pixels; without a layout pass it has no
        // child views or holders to inspect.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the text as a case-insensitive substring, and only the first
        // match is clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling lets anything the click posted run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheNewsIntoATwoColumnGrid() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();

        List<String> lines = Files.readAllLines(Paths.get(NEWS));
        // Every line of the file counts here, while the server skips blank lines, so the two
        // counts match only if the file has no blank lines.
        assertEquals(lines.size(), home.mRecyclerView.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) home.mRecyclerView.getLayoutManager()).getSpanCount());
        assertNotNull(home.getSupportActionBar());
        View cell = layOut(home.mRecyclerView).findViewHolderForAdapterPosition(0).itemView;
        // The cell's title is matched as a substring of the raw JSON line instead of parsing the
        // line.
        assertTrue(lines.get(0).contains(((TextView) cell.findViewById(R.id.news_title)).getText()));
        assertTrue("the banner loads", home.adViewBanner.isLoading());
    }

    @Test
    public void aRefreshReplacesTheListAndAFailedOneKeepsIt() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();
        RecyclerView.Adapter<?> first = home.mRecyclerView.getAdapter();
        // SwipeRefreshLayout keeps its listener in the private mListener field, read here so a
        // refresh can be triggered without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.pullToRefresh);

        pull.onRefresh();
        awaitResponse();
        // A refresh installs a new adapter instead of updating the old one, and it has the same
        // count because the data is unchanged.
        assertNotSame(first, home.mRecyclerView.getAdapter());
        assertEquals(first.getItemCount(), home.mRecyclerView.getAdapter().getItemCount());
        assertFalse(home.pullToRefresh.isRefreshing());

        // The server can't read a missing data file and answers an error status.
        serve("stubs/server/missing.jsonl");
        // Taken after the restart so the test can show that a failed refresh leaves this adapter
        // in place.
        RecyclerView.Adapter<?> loaded = home.mRecyclerView.getAdapter();
        pull.onRefresh();
        awaitResponse();
        // Reading a missing file throws an IOException in NewsServer, which answers status 500;
        // the screen shows the failure toast and keeps its adapter.
        assertEquals(home.getString(R.string.failure), ShadowToast.getTextOfLatestToast());
        assertEquals(loaded, home.mRecyclerView.getAdapter());
    }

    @Test
    public void withoutAConnectionOnlyTheToastShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check finds no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(home.getString(R.string.NO_INTERNET), ShadowToast.getTextOfLatestToast());
        // No dialog was created during this test, so the latest dialog is null.
        assertNull("no progress dialog, so no request", ShadowDialog.getLatestDialog());
        assertNull(home.mRecyclerView.getAdapter());
    }

    @Test
    public void tappingAnItemOpensItsDetail() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();
        RecyclerView grid = layOut(home.mRecyclerView);
        View child = grid.getChildAt(1);
        // The position is read from the view rather than assumed from the child's index.
        int position = grid.getChildAdapterPosition(child);
        // Five pixels inside the child's top-left corner, so the touch lands on this child.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart count as one tap, well under the long-press timeout.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(FullDescriptionActivity.class.getName(), opened.getComponent().getClassName());
        DaynamicNewsModel.Datum item = (DaynamicNewsModel.Datum) opened.getSerializableExtra("mlistobp");
        // The item in the intent is matched against the data file's line at the tapped position.
        assertTrue(Files.readAllLines(Paths.get(NEWS)).get(position).contains(item.getTitle()));
    }

    @Test
    public void theSpeedDialSharesTheAppAndShowsTheDisclaimer() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();

        // More is the dial's main button text; clicking it shows the column of actions.
        click(home.mShareFAB, "More");
        assertTrue(home.mShareFAB.isOpen());
        click(home.mShareFAB, home.getString(R.string.share));
        assertFalse("returning false closes the dial", home.mShareFAB.isOpen());
        // The started intent is a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));

        // Sharing closed the dial, so it is opened again before the disclaimer action is chosen.
        click(home.mShareFAB, "More");
        click(home.mShareFAB, home.getString(R.string.disclamer));
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        ArrayList<View> title = new ArrayList<>();
        // The disclaimer's title is found by searching the dialog's decor view for its text.
        disclaimer.getWindow().getDecorView().findViewsWithText(title, home.getString(R.string.disclamer), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
    }

    @Test
    public void backClosesAnOpenSpeedDialBeforeLeaving() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();
        click(home.mShareFAB, "More");

        // The first back press only closes the open dial; the second one leaves the screen.
        home.onBackPressed();
        assertFalse(home.mShareFAB.isOpen());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void stoppingCancelsTheInterstitialSchedule() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();
        // Reflection reads the private mScheduledFuture, the handle of the scheduled task.
        Field future = HomeActivity.class.getDeclaredField("mScheduledFuture");
        future.setAccessible(true);

        assertFalse(((Future<?>) future.get(home)).isCancelled());
        // The activity is paused before it is stopped, as the lifecycle order requires, and the
        // stop must cancel the future.
        mController.pause().stop();
        assertTrue(((Future<?>) future.get(home)).isCancelled());
    }

    @Test
    public void unbindClearsTheFieldsOnce() throws Exception {
        serve(NEWS);
        HomeActivity home = startHome();
        // A fresh binding is made here, and its unbinder is the one tested.
        Unbinder unbinder = ButterKnife.bind(home);
        assertTrue(home.mShareFAB != null && home.pullToRefresh != null);

        unbinder.unbind();
        assertNull(home.mRecyclerView);
        assertNull(home.mToolBar);
        assertNull(home.mShareFAB);
        assertNull(home.pullToRefresh);
        assertNull(home.adViewBanner);
        try {
            // ButterKnife's unbinder throws IllegalStateException on a second call.
            unbinder.unbind();
            throw new AssertionError("a second unbind throws");
        } catch (IllegalStateException expected) {
        }
    }
}
