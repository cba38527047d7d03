/*
 * Runs WebDisplay under Robolectric with pos "2" and checks it through the shadow WebView and
 * shadow dialogs. The tests cover the URL it opens, the script injected after each page, link
 * handling, the offline path, and Back and Up navigation.
 */
package codeit.legend.minen.indiabixelectrical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebDisplayTest {
    /**
     * Topic pages live under this base; the test at the opening URL shows that pos "2" maps to
     * series-circuits/.
     */
    private static final String SITE = "http://www.indiabix.com/electrical-engineering/";

    /**
     * Builds the activity without running its lifecycle, so a test can change system services
     * before onCreate runs in setup.
     */
    private static ActivityController<WebDisplay> controller() {
        return Robolectric.buildActivity(WebDisplay.class,
                new Intent(RuntimeEnvironment.getApplication(), WebDisplay.class).putExtra("pos", "2"));
    }

    private static WebView open() {
        // setup runs create, start and resume, so the first page load has already been requested.
        return controller().setup().get().findViewById(R.id.webview);
    }

    @Test
    public void opensTheTopicOfItsRow() {
        assertEquals(SITE + "series-circuits/", shadowOf(open()).getLastLoadedUrl());
    }

    @Test
    public void everyFinishedPageIsCleanedUpAndTheLoadingDialogCloses() {
        WebView view = open();
        // The latest dialog here is the loading dialog that was opened during setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Two finished pages check that the script is injected on every page, not only the first,
        // and that the closed dialog stays closed.
        for (int load = 0; load < 2; load++) {
            client.onPageFinished(view, SITE);
            // The script is passed to loadUrl as a javascript: URL, so the shadow records it as
            // the last loaded URL.
            String script = shadowOf(view).getLastLoadedUrl();
            assertTrue(script.startsWith("javascript:"));
            for (String part : new String[] {"menu", "pagehead", "div-ad-site-top", "logo", "search", "breadcrumb"}) {
                assertTrue(part, script.contains("getElementsByClassName('" + part + "')[0].style.display='none'"));
            }
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void followedLinkOpensInTheSameView() {
        WebView view = open();
        // Returning true means the client handled the link itself, by loading it into the same
        // view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, SITE + "ohms-law/"));
        assertEquals(SITE + "ohms-law/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsAToastAndCloses() {
        ActivityController<WebDisplay> controller = controller();
        // No active network is set before setup, so the connectivity check in onCreate sees the
        // device as offline.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        WebDisplay activity = controller.setup().get();
        assertEquals("Please turn on your Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null last URL shows that the offline path loaded nothing at all.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenCloses() {
        WebDisplay activity = controller().setup().get();
        ShadowWebView view = shadowOf((WebView) activity.findViewById(R.id.webview));
        // Two history entries. The first Back goes back one entry; the second finds no earlier
        // page and finishes the activity instead of calling goBack again.
        view.pushEntryToHistory(SITE + "series-circuits/");
        view.pushEntryToHistory(SITE + "ohms-law/");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, view.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upReturnsToTheTopicList() {
        WebDisplay activity = controller().setup().get();
        // android.R.id.home is the Up button in the action bar.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Robolectric does not carry out navigateUpTo: the click is taken and its target is MyList.
        assertEquals(MyList.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
