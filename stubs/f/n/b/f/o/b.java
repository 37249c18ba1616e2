// Stand-in for Material's alert dialog builder under its shortened name: the framework AlertDialog.Builder; h sets the message, i the negative button, j the positive button, g shows the dialog.
package f.n.b.f.o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Framework builder here, so dialogs lack the theme overlay Material's builder applies.
 */
public class b extends AlertDialog.Builder {
    public b(Context context) {
        super(context);
    }

    public b h(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b i(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog g() {
        return show();
    }
}
