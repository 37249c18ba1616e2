/*
 * Single-method contract that pulls some value out of an item.
 */
package app.ui.core.state.mapping;

public interface ValueExtractor {
    Object extract(Object item);
}
