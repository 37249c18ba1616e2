/*
 * Listener whose a(Object) receives a review info object and passes it, together with the
 * activity, straight to reviewManager.launchReviewFlow; the value is used for nothing else.
 */
package app.ui.main.listeners;

import ltd.starthub.muly.activities.MainActivity;

public final class ReviewFlowListener implements f.n.b.g.a.i.c_2<Object> {

    public final MainActivity activity;

    public final f.n.b.g.a.g.a reviewManager;

    public ReviewFlowListener(MainActivity activity, f.n.b.g.a.g.a reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(Object reviewInfo) {
        reviewManager.launchReviewFlow(activity, reviewInfo);
    }

}
