/*
 * Maps each Draft to its id field through the shared INSTANCE; an input of any other type throws
 * ClassCastException.
 */
package app.ui.listeners2;

import app.ui.core.state.mapping.ValueExtractor;
import ltd.starthub.muly.data.entities.Draft;

public final class DraftExtractor implements ValueExtractor {
    public static final DraftExtractor INSTANCE = new DraftExtractor();

    @Override // app.ui.core.state.mapping.ValueExtractor
    public final Object extract(Object obj) {
        return ((Draft) obj).id;
    }
}
