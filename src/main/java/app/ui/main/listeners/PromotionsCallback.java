/*
 * Shows promotions from the server as alert dialogs over MainActivity. A successful answer with
 * data first passes the current time under promotions_seen_until, then opens one dialog per
 * promotion. Unsuccessful answers, null bodies and network failures are dropped without any
 * message.
 */
package app.ui.main.listeners;

import android.app.AlertDialog;

import java.util.List;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Promotion;
import ltd.starthub.muly.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsCallback implements Callback<Wrappers.Single<List<Promotion>>> {
    public final MainActivity activity;

    public PromotionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<List<Promotion>>> call, Response<Wrappers.Single<List<Promotion>>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().data == null) {
            return;
        }
        // This runs before the isFinishing check, so the time is passed even when the activity is
        // closing and no dialog appears. An empty list also triggers it.
        f.r.a.g_2.n("promotions_seen_until", System.currentTimeMillis());
        if (activity.isFinishing()) {
            return;
        }
        // Each promotion builds its own dialog and shows it at once, so three promotions mean
        // three stacked dialogs.
        for (Promotion promotion : response.body().data) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(promotion.title)
                    .setMessage(promotion.description)
                    .setNegativeButton(android.R.string.cancel, null);
            // Only a non-empty link adds the OK button, which opens the link with the promotion's
            // title. Otherwise the dialog offers cancel alone.
            if (promotion.link != null && !promotion.link.isEmpty()) {
                builder.setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.openWebPage(promotion.link, promotion.title, false));
            }
            builder.show();
        }
    }

    /**
     * Failures are ignored, and promotions_seen_until is not passed.
     */
    @Override
    public void onFailure(Call<Wrappers.Single<List<Promotion>>> call, Throwable t) {
    }
}
