package app.ui.main.sharing;

/**
 * An app a clip can be shared to directly.
 */
public enum ShareTarget {
    INSTAGRAM("com.instagram.android");

    public final String packageName;

    ShareTarget(String packageName) {
        this.packageName = packageName;
    }
}
