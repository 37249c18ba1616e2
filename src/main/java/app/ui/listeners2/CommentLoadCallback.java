package app.ui.listeners2;

import app.ui.core.data.ScreenState;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.CommentsFragment;

/**
 * Updates the comments source after a comment request succeeds.
 */
public class CommentLoadCallback implements u.f_2<Wrappers.Single<Comment>> {
    public final CommentsFragment fragment;

    @Override // u.f_2
    public void a(u.d_2<Wrappers.Single<Comment>> call, Throwable throwable) {
    }

    public CommentLoadCallback(CommentsFragment owner) {
        this.fragment = owner;
    }

    @Override // u.f_2
    public void b(u.d_2<Wrappers.Single<Comment>> call, u.a0<Wrappers.Single<Comment>> response) {
        if (response != null) {
            int code = response.a.i;
        }
        // Only a successful response touches the current source, and only when one has been set.
        if (response != null && response.a()) {
            d.x.e_2 dataSource = (ScreenState) this.fragment.viewModel.dataSource.liveSource.d();
            if (dataSource != null) {
                dataSource.b();
            }
        }
    }
}
