/*
 * The four stages a load reports, from idle through loading to loaded or failed.
 */
package app.common;

public enum LoadState {
    IDLE, LOADING, LOADED, ERROR;

    public boolean isLoading() {
        return this == LOADING;
    }
}
