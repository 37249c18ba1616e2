// Stand-in for com.jakewharton.rxbinding4.viewpager2.PageScrollEvent: one onPageScrolled report of a ViewPager2.
package com.jakewharton.rxbinding4.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollEvent {
    private final int position;

    /**
     * Only the position is kept; the pager and both offsets, which the real event also exposes,
     * are dropped.
     */
    public PageScrollEvent(ViewPager2 viewPager, int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
