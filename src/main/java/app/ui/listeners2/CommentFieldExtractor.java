package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.ui.core.data.ScreenState;

/**
 * Maps ScreenState to its load state; other inputs fail the cast.
 */
public final class CommentFieldExtractor implements Function {
    public static final CommentFieldExtractor INSTANCE = new CommentFieldExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ScreenState) obj).loadState;
    }
}
