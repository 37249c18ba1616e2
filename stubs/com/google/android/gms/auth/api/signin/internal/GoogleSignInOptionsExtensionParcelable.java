// Stand-in for Google Sign-In's options extension: only its type, the key GoogleSignInOptions.S0 maps it by.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    public final int b;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        b = type;
    }
}
