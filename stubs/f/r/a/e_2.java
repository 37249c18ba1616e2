// Stand-in for KProgressHUD under its shortened name: a dialog with a spinning ProgressBar and a label.
package f.r.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public enum b { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final TextView label;

    /**
     * Default dialog window here; KProgressHUD draws its own rounded dark panel.
     */
    public e_2(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setVisibility(TextView.GONE);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    /**
     * Style is ignored; the ProgressBar spinner always shows, while KProgressHUD swaps its
     * indicator per style.
     */
    public e_2 e(b style) {
        return this;
    }

    public e_2 d(String text) {
        label.setText(text);
        label.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public e_2 c(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public e_2 f() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void a() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
