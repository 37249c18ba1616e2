package app.ui.listeners2;

import app.ui.core.data.ScreenState;

/**
 * Maps a ScreenState to its load state; other inputs fail the cast.
 */
public final class ProfileFieldExtractor implements d.c.a.c.a {
    public static final ProfileFieldExtractor INSTANCE = new ProfileFieldExtractor();

    @Override // d.c.a.c.a
    public final Object a(Object obj) {
        return ((ScreenState) obj).loadState;
    }
}
