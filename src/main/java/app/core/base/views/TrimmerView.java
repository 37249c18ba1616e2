package app.core.base.views;

import android.content.Context;
import android.widget.ProgressBar;

import app.core.base.views.trim.OnTrimChangeListener;

public class TrimmerView extends ProgressBar {
    public TrimmerView(Context context, OnTrimChangeListener listener) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void update(int position, int duration, int start, int end) {
        setMax(duration);
        setSecondaryProgress(end);
        setProgress(position);
    }
}
