/*
 * Retrofit callback for a single-comment request. A successful response invalidates the
 * ScreenState currently held by the comments view model's data source. Failures and non-successful
 * responses change nothing.
 */
package app.ui.listeners2;

import app.ui.core.data.ScreenState;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.CommentsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentLoadCallback implements Callback<Wrappers.Single<Comment>> {
    public final CommentsFragment fragment;

    @Override
    public void onFailure(Call<Wrappers.Single<Comment>> call, Throwable throwable) {
    }

    public CommentLoadCallback(CommentsFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Comment>> call, Response<Wrappers.Single<Comment>> response) {
        // The body is never read; only the success status decides whether the list is invalidated.
        if (response != null && response.isSuccessful()) {
            ScreenState dataSource = this.fragment.viewModel.dataSource.liveSource.getValue();
            // The live source may not have a ScreenState yet, in which case there is nothing to
            // invalidate.
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }
}
