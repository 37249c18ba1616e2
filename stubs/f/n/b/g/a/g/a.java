// Stand-in for Play Core's ReviewManager under its shortened name: no store, so the review flow
// completes at once without UI.
package f.n.b.g.a.g;

import android.app.Activity;

import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;

public class a {
    public final e_2 a;

    public a(e_2 service) {
        a = service;
    }

    /**
     * Completes at once; Play Core may first show the review dialog.
     */
    public r_2<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        n_2<Void> done = new n_2<>();
        done.setResult(null);
        return done.a;
    }
}
