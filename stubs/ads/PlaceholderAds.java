// Stand-in for the ad network SDKs: serves a placeholder creative (a labelled view or dialog) for an
// ad unit, with no network.
package ads;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAds {
    public static View creative(Context context, String network, String unit) {
        TextView view = new TextView(context);
        view.setText("Ad · " + network + " · " + unit);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xFF, 0xF1, 0x76));
        view.setMinHeight(150);
        return view;
    }

    public static void showInterstitial(Context context, String network, String unit) {
        new AlertDialog.Builder(context).setView(creative(context, network, unit))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
