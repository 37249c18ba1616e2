/*
 * Navigation directions for the photo viewer action, passing a title string and a Uri as
 * arguments.
 */
package app.ui.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.usg.gmate.R;

public final class ShareEvent implements NavDirections {
    public final String title;
    public final Uri url;

    public ShareEvent(String title, Uri url, Object unused) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_photo_viewer;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putString("title", title);
        // Uri is Parcelable, so it is passed as it is; a null title or url is stored as null.
        args.putParcelable("url", url);
        return args;
    }
}
