package app.core.base.views.trim;

public interface OnTrimChangeListener {
}
