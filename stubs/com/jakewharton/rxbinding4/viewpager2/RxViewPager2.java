// Stand-in for com.jakewharton.rxbinding4.viewpager2.RxViewPager2: an Observable of a ViewPager2's onPageScrolled reports, unregistering its callback on dispose.
package com.jakewharton.rxbinding4.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.rxjava3.core.Observable;

public final class RxViewPager2 {
    private RxViewPager2() {
    }

    public static Observable<PageScrollEvent> pageScrollEvents(ViewPager2 pager) {
        // No main-thread check is made, whereas the real binding signals an error when it is
        // subscribed off the main thread.
        return Observable.create(emitter -> {
            ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    emitter.onNext(new PageScrollEvent(pager, position, positionOffset, positionOffsetPixels));
                }
            };
            pager.registerOnPageChangeCallback(callback);
            emitter.setCancellable(() -> pager.unregisterOnPageChangeCallback(callback));
        });
    }
}
