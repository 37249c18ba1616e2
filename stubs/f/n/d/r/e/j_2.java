// Stand-in for CreateShortDynamicLinkImpl under its shortened name: the short link is the long link
// "<domainUriPrefix>?link=<link>&st=..&sd=..&si=..", made here from the link parameters without a network.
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
        if (link == null || link.get("link") == null) {
            throw new IllegalArgumentException("Link is missing");
        }
        Uri.Builder longLink = Uri.parse(params.getString("domainUriPrefix")).buildUpon();
        for (String key : link.keySet()) {
            longLink.appendQueryParameter(key, String.valueOf(link.get(key)));
        }
        return longLink.build();
    }
}
