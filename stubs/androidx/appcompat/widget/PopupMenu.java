// Stand-in for appcompat's PopupMenu: the framework PopupMenu with appcompat's item-click listener type.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/**
 * Unlike appcompat's PopupMenu, which does not extend the framework class, this one does.
 */
public class PopupMenu extends android.widget.PopupMenu {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemClick);
    }
}
