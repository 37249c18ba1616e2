/*
 * Maps a ScreenState to its loadState field through the shared INSTANCE; an input of any other
 * type fails the cast.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.ui.core.data.ScreenState;

public final class ProfileFieldExtractor implements Function {
    public static final ProfileFieldExtractor INSTANCE = new ProfileFieldExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ScreenState) obj).loadState;
    }
}
