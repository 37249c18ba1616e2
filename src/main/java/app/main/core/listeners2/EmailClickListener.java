/*
 * Starts a prepared intent when clicked. The public constructor builds a mailto SENDTO intent from
 * the address, and the package-level one lets subclasses supply any other intent.
 */
package app.main.core.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ltd.starthub.muly.fragments.AboutChildFragment;

public class EmailClickListener implements View.OnClickListener {
    public final Intent intent;

    public EmailClickListener(AboutChildFragment fragment, String email) {
        this(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    EmailClickListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(intent);
    }
}
