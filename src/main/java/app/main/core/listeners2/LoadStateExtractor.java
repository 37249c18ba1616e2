package app.main.core.listeners2;

import app.ui.listeners2.LoadStateMapper;

/** The clip grid's data source to load state mapping: LoadStateMapper under this name. */
public final class LoadStateExtractor {
    public static final LoadStateMapper INSTANCE = LoadStateMapper.INSTANCE;
}
