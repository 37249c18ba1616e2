package app.main.core.listeners2;

import app.ui.listeners2.ClipComparator;

/** The clip grid's clip comparator: ClipComparator under this name. */
public final class ClipItemCallback {
    public static final ClipComparator INSTANCE = ClipComparator.INSTANCE;
}
