/*
 * Keeps its whole state in the "apprater" preferences: a launch counter, the time of the first
 * counted launch, and a flag that stops all further prompts. app_launched is the only entry point
 * and must run once per launch. It bumps the counter, stamps the first launch if none is stored,
 * and opens the dialog once both limits are met. The dialog's Rate and No buttons set the flag;
 * nothing ever clears it.
 */
package codeit.legend.minen.indiabixelectrical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Counts launches and, once the app has been launched often enough over enough days, asks the
 * user to rate it. "Rate" and "No, thanks" end the prompts; "Remind me later" asks again on a
 * later launch.
 */
public class AppRater {
    /**
     * Both limits must hold at once. Seven launches on the first day give no prompt until a launch
     * at least 72 hours after the first counted one.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the flag is set, this returns before counting, so the counter and stamp freeze.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        // The first call reads the default 0 and stores 1.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no stamp has been stored yet, so the stamp is written only once and days are
        // measured from the first counted launch.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        // apply writes to disk later, but the in-memory values are already visible to the next
        // read in this process.
        prefs.edit()
                .putLong("launch_count", launchCount)
                .putLong("date_firstlaunch", firstLaunch)
                .apply();

        // The int times the long DAY_IN_MILLIS is computed as a long, so it cannot overflow. Until
        // a button sets the flag, every launch past both limits prompts again.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis()
                >= firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        String appName = context.getString(R.string.app_name);
        // The neutral button and dismissing with Back leave the flag unset, so the next launch
        // asks again.
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName
                        + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                        // The flag is written only after the store Intent has been started.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .setNeutralButton("Remind me later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
