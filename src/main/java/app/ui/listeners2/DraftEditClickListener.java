/*
 * Opens UploadActivity for a saved draft when its row is tapped, putting the Draft object itself
 * into the Intent under the "draft" extra. The fragment is reached through the adapter at click
 * time.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ltd.starthub.muly.activities.UploadActivity;
import ltd.starthub.muly.data.entities.Draft;

public final class DraftEditClickListener implements View.OnClickListener {
    public final DraftsFragment.DraftsAdapter parent;
    public final Draft draft;

    public DraftEditClickListener(DraftsFragment.DraftsAdapter adapter, Draft draft2) {
        this.parent = adapter;
        this.draft = draft2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.parent.fragment;
        Draft draft2 = this.draft;
        Intent intent = new Intent(fragment.requireContext(), UploadActivity.class);
        // The upload screen starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This putExtra overload only compiles if Draft is Parcelable or Serializable, so the
        // whole entity travels with the Intent rather than just its id.
        intent.putExtra("draft", draft2);
        fragment.startActivity(intent);
    }
}
