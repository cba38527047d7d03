/*
 * Shows a list of 21 electrical-engineering quiz topics, each with the same icon, and opens
 * WebDisplay for the tapped one. onCreate binds the titles and icons to the ListView through
 * CustomList. It starts loading an interstitial ad that shows itself as soon as it arrives. It
 * sends the tapped row's position to WebDisplay as a string extra named "pos".
 */
package codeit.legend.minen.indiabixelectrical;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyList extends AppCompatActivity {
    ListView list;
    InterstitialAd mInterstitialAd;
    /**
     * Topic titles in the order WebDisplay expects: index i here must match case "i" in its
     * switch, so adding, removing or reordering a title needs the same change there. The leading
     * newline and tabs pad each row's text, and two titles carry a second break to wrap.
     */
    String[] web = {
            "\n\tQuantities and Units",
            "\n\tOhm's Law",
            "\n\tSeries Circuits",
            "\n\tSeries-Parallel Circuits",
            "\n\tBranch, Loop & Node Analyses",
            "\n\tAlternating Current & Voltage",
            "\n\tInductors",
            "\n\tRC Circuits",
            "\n\tRLC Circuits & Resonance",
            "\n\tCircuit Theorems in AC Analysis",
            "\n\tThree-Phase Systems in \n\tPower Applications",
            "\n\tVoltage, Current & Resistance",
            "\n\tEnergy and Power",
            "\n\tParallel Circuits",
            "\n\tCircuit Theorems & Conversions",
            "\n\tMagnetism & Electromagnetism",
            "\n\tCapacitors",
            "\n\tTransformers",
            "\n\tRL Circuits",
            "\n\tPassive Filters",
            "\n\tTime Response of Reactive \n\tCircuits"
    };

    /**
     * One icon per title, passed to CustomList alongside web; it has the same 21 entries, so grow
     * both arrays together.
     */
    Integer[] imageId = {
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
            R.drawable.reasoning,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        AppRater.app_launched(this);
        CustomList adapter = new
                CustomList(MyList.this, web, imageId);
        list = findViewById(R.id.list);
        list.setAdapter(adapter);

        //advertisement
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Shows the ad as soon as it finishes loading rather than at a chosen moment; if the load
        // fails, onAdLoaded is not called and nothing is shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The position is sent as text, e.g. the third row (position 2) becomes "2", which
                // WebDisplay matches against its string cases.
                String pos = Integer.toString(position);

                Intent intent = new Intent(MyList.this.getApplicationContext(), WebDisplay.class);
                intent.putExtra("pos", pos);
                startActivity(intent);

            }
        });
    }

}
