/*
 * Callback that receives a proposed trim range as start and end positions.
 */
package app.core.base.views.trim;

public interface OnTrimChangeListener {
    void onTrimChange(int start, int end);
}
