/*
 * Runs MyList under Robolectric and checks the topic list, a row tap that opens WebDisplay, the
 * interstitial, and AppRater's prompt. The prompt tests go through launches, which backdates the
 * stored first-launch time so the day limit is met without waiting. They then read Robolectric's
 * latest alert dialog: getting the same instance as before means no new prompt appeared.
 */
package codeit.legend.minen.indiabixelectrical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {

    /**
     * setupActivity runs create, start and resume; the prompt tests rely on each call counting as
     * one AppRater launch.
     */
    private static MyList launch() {
        return Robolectric.setupActivity(MyList.class);
    }

    /**
     * Uses the same file name and mode as AppRater, so the test reads and writes the rater's own
     * state.
     */
    private static SharedPreferences raterPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** Launches MyList n times; after the first of them, the first launch lies days back. */
    private static AlertDialog launches(int n, int days) {
        for (int i = 0; i < n; i++) {
            launch();
            // The stamp can only be moved after the first launch has written it, because
            // app_launched stamps only when none is stored. For launches(7, 3), launch 1 stamps
            // now, the stamp moves back 3 days, and launch 7 then meets both limits. commit is
            // synchronous, so the next launch sees the change.
            if (i == 0) {
                raterPrefs().edit().putLong("date_firstlaunch",
                        System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS).commit();
            }
        }
        // Gives the latest dialog from any earlier call too, or null if none was ever shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog delivers button clicks through a main-looper message, so the listener only
        // runs once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsEveryTopicWithItsIcon() {
        MyList activity = launch();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(21, list.getAdapter().getCount());
        for (int i = 0; i < 21; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(activity.web[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
        }
    }

    @Test
    public void tappingARowOpensItsTopic() {
        MyList activity = launch();
        // Tapping position 2 must pass "pos" as the string "2".
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDisplay.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("pos"));
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        launch();
        // loadAd posts its completion to the main looper, so the ad loads and shows only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void ratePromptOnSeventhLaunchAfterThreeDays() {
        AlertDialog dialog = launches(7, 3);
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=codeit.legend.minen.indiabixelectrical", store.getDataString());
        // The eighth launch returns early because the flag is set, so the latest dialog is still
        // the one that was clicked.
        assertSame("rated: never asks again", dialog, launches(1, 3));
    }

    @Test
    public void ratePromptWaitsForBothThresholdsAndHonoursTheAnswer() {
        // Seven launches backdated by only 2 days give no prompt. Clearing the preferences then
        // resets both the counter and the stamp.
        assertNull("too few days", launches(7, 2));
        raterPrefs().edit().clear().commit();
        assertNull("too few launches", launches(6, 3));
        // The seventh launch meets the day limit through the stamp that launches(6, 3) backdated.
        AlertDialog first = launches(1, 3);
        click(first, AlertDialog.BUTTON_NEUTRAL);
        // Remind me later left the flag unset, so launch 8 builds a new dialog.
        AlertDialog again = launches(1, 3);
        assertNotSame("remind me later asks again", first, again);
        click(again, AlertDialog.BUTTON_NEGATIVE);
        assertSame("no, thanks ends it", again, launches(1, 3));
    }
}
