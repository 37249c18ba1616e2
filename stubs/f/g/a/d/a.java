// Stand-in for material-about-library's action item under its shortened name: a row with icon, text, subtext and click action; its builder b takes them as b, d, c and a, and a() builds.
package f.g.a.d;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class a {
    private final b builder;

    a(b builder) {
        this.builder = builder;
    }

    /**
     * Makes a bare TextView row itself; the library builds item rows through its adapter's view
     * holders instead.
     */
    public View view(Context context) {
        TextView row = new TextView(context);
        row.setText(context.getString(builder.text) + (builder.c == null ? "" : "\n" + builder.c));
        row.setCompoundDrawablesWithIntrinsicBounds(builder.icon, 0, 0, 0);
        row.setOnClickListener(builder.a);
        row.setPadding(24, 16, 24, 16);
        return row;
    }

    public static class b {
        public View.OnClickListener a;
        public String c;
        int icon;
        int text;

        public b b(int icon) {
            this.icon = icon;
            return this;
        }

        public b d(int text) {
            this.text = text;
            return this;
        }

        public b c(String subText) {
            c = subText;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }
}
