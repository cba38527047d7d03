/*
 * Shows one topic page in a WebView, chosen by the "pos" string extra that MyList sends. onCreate
 * maps that position to an address through a switch and sets up the WebView for JavaScript, zoom
 * and wide pages. It shows a progress dialog and, if a network is connected, loads the page;
 * otherwise it shows a message and closes. When a page finishes, a script hides several page parts
 * and the dialog is dismissed. The back key steps back through the WebView's history before it
 * closes the screen.
 */
package codeit.legend.minen.indiabixelectrical;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class WebDisplay extends AppCompatActivity {


    WebView browser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_display);

        //actionbar add
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        String pos = extras.getString("pos");
        String url = null;


        browser = findViewById(R.id.webview);
        WebSettings webSettings = browser.getSettings();
        // JavaScript must stay on, because the script injected in onPageFinished runs through a
        // javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport with overview mode lays the page out at its full width and then zooms out
        // to fit the screen; built-in zoom lets the user enlarge it.
        browser.getSettings().setUseWideViewPort(true);
        browser.setWebViewClient(new WebViewClient());


        // Each case is the row index of the matching title in MyList.web, e.g. "1" gives the Ohm's
        // Law page; any value outside "0" to "20" matches no case and url stays null.
        switch (pos) {
            case "0":
                url = "http://www.indiabix.com/electrical-engineering/quantities-and-units/";
                break;
            case "1":
                url = "http://www.indiabix.com/electrical-engineering/ohms-law/";
                break;
            case "2":
                url = "http://www.indiabix.com/electrical-engineering/series-circuits/";
                break;
            case "3":
                url = "http://www.indiabix.com/electrical-engineering/series-parallel-circuits/";
                break;
            case "4":
                url = "http://www.indiabix.com/electrical-engineering/branch-loop-and-node-analyses/";
                break;
            case "5":
                url = "http://www.indiabix.com/electrical-engineering/alternating-current-and-voltage/";
                break;
            case "6":
                url = "http://www.indiabix.com/electrical-engineering/inductors/";
                break;
            case "7":
                url = "http://www.indiabix.com/electrical-engineering/rc-circuits/";
                break;
            case "8":
                url = "http://www.indiabix.com/electrical-engineering/rlc-circuits-and-resonance/";
                break;
            case "9":
                url = "http://www.indiabix.com/electrical-engineering/circuit-theorems-in-ac-analysis/";
                break;
            case "10":
                url = "http://www.indiabix.com/electrical-engineering/three-phase-systems-in-power-applications/";
                break;
            case "11":
                url = "http://www.indiabix.com/electrical-engineering/voltage-current-and-resistance/";
                break;
            case "12":
                url = "http://www.indiabix.com/electrical-engineering/energy-and-power/";
                break;
            case "13":
                url = "http://www.indiabix.com/electrical-engineering/parallel-circuits/";
                break;
            case "14":
                url = "http://www.indiabix.com/electrical-engineering/circuit-theorems-and-conversions/";
                break;
            case "15":
                url = "http://www.indiabix.com/electrical-engineering/magnetism-and-electromagnetism/";
                break;
            case "16":
                url = "http://www.indiabix.com/electrical-engineering/capacitors/";
                break;
            case "17":
                url = "http://www.indiabix.com/electrical-engineering/transformers/";
                break;
            case "18":
                url = "http://www.indiabix.com/electrical-engineering/rl-circuits/";
                break;
            case "19":
                url = "http://www.indiabix.com/electrical-engineering/passive-filters/";
                break;
            case "20":
                url = "http://www.indiabix.com/electrical-engineering/time-response-of-reactive-circuits/";
                break;

        }


        // Shown before any page load starts; dismissed in onPageFinished, or straight away below
        // when offline.
        final ProgressDialog mProgress = ProgressDialog.show(this, "Loading", "Please wait for a moment...");

        // Replaces the plain client set above, so this one's handlers are the ones in effect.
        browser.setWebViewClient(new WebViewClient() {

            // Loading the link here and returning true keeps followed links inside this WebView
            // instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Runs after each page load, including pages reached by links. Each script statement
            // takes the first element of a class; if a page lacks one, that statement throws and
            // the later ones do not run, so their elements stay visible.
            @Override
            public void onPageFinished(WebView view, String url) {
                // hide the site's navigation, header, ads and search elements
                browser.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName('menu')[0].style.display='none'; " +
                        "document.getElementsByClassName('pagehead')[0].style.display='none'; " +
                        "document.getElementsByClassName('div-ad-site-top')[0].style.display='none'; " +
                        "document.getElementsByClassName('logo')[0].style.display='none'; " +
                        "document.getElementsByClassName('search')[0].style.display='none'; " +
                        "document.getElementsByClassName('breadcrumb')[0].style.display='none'; " +
                        "})()");
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
            }

        });

        // When offline, the loading dialog is closed, the screen closes at once and no page is
        // loaded.
        if(!isNetworkAvailable())
        {
            // finish() does not return from onCreate, so the rest of the method still runs; the
            // else branch is what keeps the page from loading.
            Toast.makeText(getApplicationContext(), "Please turn on your Internet",Toast.LENGTH_LONG).show();
            mProgress.dismiss();
            finish();
        }
        else {
            browser.loadUrl(url);
        }


    }

    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history: after following two links it takes two
        // presses to return to the topic page and a third to close. The key is consumed either
        // way, and other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (browser.canGoBack()) {
                        browser.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first; a network that exists but is still connecting counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
