package app.common;

/**
 * Where a screen's data load stands.
 */
public enum LoadState {
    IDLE, LOADING, LOADED, ERROR;

    public boolean isLoading() {
        return this == LOADING;
    }
}
