package app.ui.listeners;

import android.text.Editable;

import ltd.starthub.muly.activities.UploadActivity;

public final class DescriptionTextListener implements i.b.a.e.b {

    public final UploadActivity activity;

    public DescriptionTextListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object arg) {
        UploadActivity activity = this.activity;
        f.q.a.c.a event = (f.q.a.c.a) arg;
        Editable text = event.b;
        // A null Editable stores null rather than text, so viewModel.description can be null when
        // the upload reads it.
        activity.viewModel.description = text != null
                ? text.toString()
                : null;
    }

}
