// Stand-in for CreateShortDynamicLinkImpl under its shortened name: the short link is the long link
// "<domainUriPrefix>?link=<link>", made here without a network.
package f.n.d.r.e;

import android.net.Uri;
import android.os.Bundle;

public class j_2 {
    private final Bundle params;

    public j_2(Bundle builderParams) {
        params = builderParams;
    }

    public Uri a() {
        Bundle link = params.getBundle("parameters");
        Object target = link == null ? null : link.get("link");
        if (target == null) {
            throw new IllegalArgumentException("Link is missing");
        }
        return Uri.parse(params.getString("domainUriPrefix")).buildUpon()
                .appendQueryParameter("link", target.toString()).build();
    }
}
