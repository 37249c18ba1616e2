/*
 * Exposes ClipComparator.INSTANCE under this class name as the same shared instance.
 */
package app.main.core.listeners2;

import app.ui.listeners2.ClipComparator;

public final class ClipItemCallback {
    public static final ClipComparator INSTANCE = ClipComparator.INSTANCE;
}
