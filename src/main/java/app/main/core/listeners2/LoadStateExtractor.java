/*
 * Exposes LoadStateMapper.INSTANCE under this class name as the same shared object.
 */
package app.main.core.listeners2;

import app.ui.listeners2.LoadStateMapper;

public final class LoadStateExtractor {
    public static final LoadStateMapper INSTANCE = LoadStateMapper.INSTANCE;
}
