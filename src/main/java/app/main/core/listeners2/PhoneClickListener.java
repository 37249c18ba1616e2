/*
 * Reuses the email listener's click path with a DIAL intent for a tel: URI, which opens the dialer
 * with the number filled in.
 */
package app.main.core.listeners2;

import android.content.Intent;
import android.net.Uri;

import ltd.starthub.muly.fragments.AboutChildFragment;

public final class PhoneClickListener extends EmailClickListener {
    public PhoneClickListener(AboutChildFragment fragment, String phone) {
        super(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
