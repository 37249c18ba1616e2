/*
 * Maps each share destination to the package name of the app that receives it; only Instagram is
 * defined.
 */
package app.ui.main.sharing;

public enum ShareTarget {
    INSTAGRAM("com.instagram.android");

    public final String packageName;

    ShareTarget(String packageName) {
        this.packageName = packageName;
    }
}
