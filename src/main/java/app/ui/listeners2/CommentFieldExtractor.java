package app.ui.listeners2;

import app.ui.core.data.ScreenState;

/**
 * Maps ScreenState to its load state; other inputs fail the cast.
 */
public final class CommentFieldExtractor implements d.c.a.c.a {
    public static final CommentFieldExtractor INSTANCE = new CommentFieldExtractor();

    @Override // d.c.a.c.a
    public final Object a(Object obj) {
        return ((ScreenState) obj).loadState;
    }
}
