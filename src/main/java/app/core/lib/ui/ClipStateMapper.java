package app.core.lib.ui;

import app.ui.listeners2.LoadStateMapper;

/** Discover's clip data source to load state mapping: LoadStateMapper under this name. */
public final class ClipStateMapper {
    public static final LoadStateMapper INSTANCE = LoadStateMapper.INSTANCE;
}
