// Stand-in for Play Core's requestReviewFlow call under its shortened name: completes the task with
// the review info a store gives when no review can be shown (a Bundle, "is_review_no_op" true).
package f.n.b.g.a.g;

import android.os.Bundle;

import f.n.b.g.a.i.n_2;

public class c_2 implements Runnable {
    private final n_2<Object> result;

    public c_2(e_2 service, n_2<?> call, n_2<Object> result) {
        this.result = result;
    }

    @Override
    public void run() {
        Bundle info = new Bundle();
        info.putBoolean("is_review_no_op", true);
        result.setResult(info);
    }
}
