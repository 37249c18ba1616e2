/*
 * Exposes the shared LoadStateMapper instance under this class's name.
 */
package app.core.lib.ui;

import app.ui.listeners2.LoadStateMapper;

public final class ClipStateMapper {
    public static final LoadStateMapper INSTANCE = LoadStateMapper.INSTANCE;
}
