// Stand-in for Google Sign-In's GoogleSignInOptions: the requested scopes, server client id and extensions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("profile");
    public static final Scope q = new Scope("email");
    public static final Scope r = new Scope("openid");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope t = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions u = new GoogleSignInOptions(3, new ArrayList<>(List.of(r, p)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final Collection<Scope> b;
    public final Account c;
    public final boolean j;
    public final boolean k;
    public final String l;
    public final String m;
    public final List<GoogleSignInOptionsExtensionParcelable> n;
    public final String o;

    /**
     * The version and idTokenRequested arguments are dropped, whereas the library keeps both, so
     * these options cannot tell whether an id token was requested.
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        b = scopes;
        c = account;
        j = serverAuthCodeRequested;
        k = forceCodeForRefreshToken;
        l = serverClientId;
        m = hostedDomain;
        n = new ArrayList<>(extensions.values());
        o = logSessionId;
    }

    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> S0(List<GoogleSignInOptionsExtensionParcelable> list) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (list != null) {
            for (GoogleSignInOptionsExtensionParcelable e : list) {
                map.put(e.b, e);
            }
        }
        return map;
    }
}
