// Stand-in for Google Sign-In's SignInHubActivity: Google cannot be reached, so it finishes at once,
// cancelled, with a "googleSignInStatus" extra.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        finish();
    }
}
