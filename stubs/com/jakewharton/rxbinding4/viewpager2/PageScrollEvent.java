// Stand-in for com.jakewharton.rxbinding4.viewpager2.PageScrollEvent: one onPageScrolled report of a ViewPager2.
package com.jakewharton.rxbinding4.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollEvent {
    private final ViewPager2 viewPager;
    private final int position;
    private final float positionOffset;
    private final int positionOffsetPixels;

    public PageScrollEvent(ViewPager2 viewPager, int position, float positionOffset, int positionOffsetPixels) {
        this.viewPager = viewPager;
        this.position = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
    }

    public int getPosition() {
        return position;
    }
}
