/*
 * Posts a prompt every few page scroll events, spaced by the interstitial advertisement's
 * interval.
 */
package app.ui.listeners2;

import com.jakewharton.rxbinding4.viewpager2.PageScrollEvent;

import io.reactivex.rxjava3.functions.Consumer;

import ltd.starthub.muly.fragments.PlayerSliderFragment;

public final class PageScrollConsumer implements Consumer<PageScrollEvent> {
    public final PlayerSliderFragment fragment;
    public final Runnable prompt;
    public int pagesSeen;

    public PageScrollConsumer(PlayerSliderFragment fragment, Runnable prompt) {
        this.fragment = fragment;
        this.prompt = prompt;
    }

    @Override
    public final void accept(PageScrollEvent event) {
        // The interval is clamped to at least 1 so the modulo never divides by zero. With interval
        // 3, the 3rd, 6th and 9th events post the prompt to the main handler.
        int interval = Math.max(1, fragment.interstitialAd.advertisement.getInterval());
        if (++pagesSeen % interval == 0) {
            fragment.mainHandler.post(prompt);
        }
    }
}
