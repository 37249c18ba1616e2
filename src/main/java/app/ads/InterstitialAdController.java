/*
 * Wraps one Advertisement and turns it into a Runnable that, when run, shows an interstitial
 * through PlaceholderAds using that ad's network and unit with the Context given to buildPrompt.
 */
package app.ads;

import android.content.Context;

import ads.PlaceholderAds;
import ltd.starthub.muly.data.models.Advertisement;

public final class InterstitialAdController {
    public final Advertisement advertisement;

    public InterstitialAdController(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public Runnable buildPrompt(Context context) {
        return () -> PlaceholderAds.showInterstitial(context, advertisement.network, advertisement.unit);
    }
}
