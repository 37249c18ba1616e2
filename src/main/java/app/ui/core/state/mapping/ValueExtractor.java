package app.ui.core.state.mapping;

/** The value a list item is known by. */
public interface ValueExtractor {
    Object extract(Object item);
}
