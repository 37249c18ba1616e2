/*
 * Reduces a ViewPager2 scroll event to the position of the page it reports, as a boxed Integer.
 */
package app.ui.listeners2;

import com.jakewharton.rxbinding4.viewpager2.PageScrollEvent;

import io.reactivex.rxjava3.functions.Function;

public final class PageScrollKeySelector implements Function<PageScrollEvent, Integer> {
    public static final PageScrollKeySelector INSTANCE = new PageScrollKeySelector();

    @Override
    public final Integer apply(PageScrollEvent event) {
        return event.getPosition();
    }
}
