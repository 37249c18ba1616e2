/*
 * RxBinding consumer that copies the text field into the upload view model's description after
 * each edit. UploadSubmitListener later reads that value into the upload request or the draft.
 */
package app.ui.listeners;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

import ltd.starthub.muly.activities.UploadActivity;

public final class DescriptionTextListener implements Consumer<TextViewAfterTextChangeEvent> {

    public final UploadActivity activity;

    public DescriptionTextListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(TextViewAfterTextChangeEvent event) {
        UploadActivity activity = this.activity;
        Editable text = event.getEditable();
        // A null Editable stores null, not an empty string.
        activity.viewModel.description = text != null
                ? text.toString()
                : null;
    }

}
