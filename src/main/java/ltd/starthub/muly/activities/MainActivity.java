/*
 * Hosts the app's single main screen: a navigation host with a bottom bar, a login bottom sheet
 * (Facebook, Google and OTP) and a sharing bottom sheet for clips. onCreate wires both sheets and
 * the bar, counts launches, syncs the push token and fetches promotions, and uses the launch count
 * to decide on in-app review and update checks. Login results come back through onActivityResult,
 * which calls the server and ends in saveTokenAndRestart. A clip is shared either as a generated
 * link or as a local MP4 file, which WorkManager jobs produce before shareVideoFile sends it. The
 * update listener is registered in onResume and removed in onPause.
 */
package ltd.starthub.muly.activities;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.usg.gmate.R;

import d.r.z;

import f.j.e_2;
import f.j.q0.b0;
import f.j.r0.k_2;
import f.j.r0.o_2;
import f.n.b.e.h.i.vh;
import f.n.b.e.m.i_2;
import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;
import f.r.a.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.workers.DeviceTokenWorker;

import app.ui.main.AppConstants;
import app.ui.main.ItemDirections;
import app.ui.main.NamedDirections;
import app.ui.main.ProfileDirections;
import app.ui.listeners.ClipsNavListener;
import app.ui.listeners.DiscoverNavListener;
import app.ui.main.listeners.FacebookLoginClickListener;
import app.ui.main.listeners.GoogleLoginCallback;
import app.ui.main.listeners.GoogleLoginClickListener;
import app.ui.main.listeners.InstallStateListener;
import app.ui.main.listeners.LinkSpan;
import app.ui.main.listeners.LoginSheetCloseListener;
import app.ui.main.listeners.MoreClickListener;
import app.ui.main.listeners.NavigationChangeListener;
import app.ui.listeners.NewsNavListener;
import app.ui.main.listeners.OtpLoginClickListener;
import app.ui.listeners.ProgressDismissObserver;
import app.ui.main.listeners.PromotionsCallback;
import app.ui.main.listeners.RecordClickListener;
import app.ui.main.listeners.ReviewFlowListener;
import app.ui.main.listeners.ShareLinkCompleteListener;
import app.ui.listeners.ShareInstagramListener;
import app.ui.listeners.ShareWorkObserver;
import app.ui.main.listeners.SharingSheetCloseListener;
import app.ui.main.listeners.UpdateCheckListener;
import app.ui.main.listeners.UpdateResumeListener;
import app.ui.main.ads.AdBanner;
import app.ui.main.sharing.ShareTarget;
import app.ui.main.network.api.ApiService;
import app.media.util.CacheFileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns navigation, login, sharing and the Play review and update flows; other
 * screens reach it through its public navigate, share and open methods.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Zero value reused as the Toast duration, the getPackageInfo flags and the default launch
     * count.
     */
    public static final int DEFAULT_FLAG = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is registered in onResume and unregistered in onPause, so it has to stay
     * final and shared.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    public AdBanner bannerAd;
    /**
     * Created in onCreate; onActivityResult casts it to f.j.q0.d_2, so it must always be that
     * type.
     */
    public e_2 callbackManager;
    public f.n.b.e.c.a.e.a googleSignInClient;
    public f.n.b.g.a.a.b appUpdateManager;
    public MainViewModel viewModel;

    /**
     * Hands the token to g_2.o under server_token, the key that onCreate reads back to set
     * loggedIn. It then restarts the task so onCreate runs again and picks up the logged-in state.
     */
    public final void saveTokenAndRestart(String str) {
        g_2.o("server_token", str);
        Toast.makeText(this, R.string.login_success, MainActivity.DEFAULT_FLAG).show();
        startActivity(Intent.makeRestartActivityTask(getComponentName()));
    }

    /**
     * Builds a review manager around the application context, falling back to this activity when
     * that is null. It posts a request through the manager's service and attaches
     * ReviewFlowListener to the task in taskSource.a, so the listener runs when that task
     * completes.
     */
    public final void requestInAppReview() {
        f.n.b.f.v.d_2.l(getPackageManager(),
                new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                1);
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;
        f.n.b.g.a.g.a reviewManager = new f.n.b.g.a.g.a(new f.n.b.g.a.g.e_2(context));
        f.n.b.g.a.g.e_2 reviewService = reviewManager.a;
        f.n.b.g.a.g.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b_3});
        n_2 taskSource = new n_2<>();
        reviewService.a.a(new f.n.b.g.a.g.c_2(reviewService, taskSource, taskSource));
        r_2 reviewTask = taskSource.a;
        ReviewFlowListener listener = new ReviewFlowListener(this, reviewManager);
        reviewTask.b(f.n.b.g.a.i.e_2.a, listener);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request code 60601 with an OK result is the Google sign-in return. If the extras hold no
        // account, the result carries the intent's status or, when that is absent, Status.m;
        // otherwise it carries the account with Status.k.
        if (i == 60601 && i2 == RESULT_OK && intent != null) {
            Status defaultStatus = Status.m;
            Status googleSignInStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount fromGoogleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            f.n.b.e.c.a.e.b fromGoogleSignInResult;
            if (fromGoogleSignInAccount == null) {
                fromGoogleSignInResult = new f.n.b.e.c.a.e.b(null,
                        googleSignInStatus != null ? googleSignInStatus : defaultStatus);
            } else {
                fromGoogleSignInResult = new f.n.b.e.c.a.e.b(fromGoogleSignInAccount, Status.k);
            }
            GoogleSignInAccount resultAccount = fromGoogleSignInResult.b;
            // When the status passes R0 and an account is present, iVar wraps the account;
            // otherwise it wraps the status.
            i_2 iVar = fromGoogleSignInResult.a.R0() && resultAccount != null
                    ? vh.e(resultAccount)
                    : vh.d(f.n.b.e.e.i_2.H(fromGoogleSignInResult.a));
            try {
                // If k throws, the catch below swallows it, so a failed sign-in quietly sends
                // nothing to the server. On success, field c of the account is sent to
                // loginWithGoogle.
                GoogleSignInAccount fromGoogleSignInAccount2 = (GoogleSignInAccount) iVar.k(f.n.b.e.e.k.b.class);
                if (fromGoogleSignInAccount2 != null) {
                    MainApplication.retrofit.create(ApiService.class)
                            .loginWithGoogle(fromGoogleSignInAccount2.c)
                            .enqueue(new GoogleLoginCallback(MainActivity.this));
                }
            } catch (f.n.b.e.e.k.b ignored) {
            }
        } else if (i == 60602 && i2 == RESULT_OK && intent != null) {
            // Request code 60602 returns a token directly, which goes straight to
            // saveTokenAndRestart.
            saveTokenAndRestart(intent.getStringExtra("token"));
        }

        // Every result, including the two handled above, is also offered to the callback manager.
        // Its per-instance map is checked first; if there is no entry for this request code, the
        // class-wide static map is read under the class lock. The Facebook callback registered in
        // onCreate is reached this way.
        f.j.q0.d_2 callbackManager2 = (f.j.q0.d_2) this.callbackManager;
        f.j.q0.d_2.a callback = callbackManager2.a.get(i);
        if (callback != null) {
            callback.a(i2, intent);
        } else {
            f.j.q0.d_2.a staticCallback;
            synchronized (f.j.q0.d_2.class) {
                staticCallback = f.j.q0.d_2.b.get(Integer.valueOf(i));
            }
            if (staticCallback != null) {
                staticCallback.a(i2, intent);
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Keeps the screen on for as long as this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Looks up an advertisement for the login banner; bannerAd stays null when there is none,
        // and showLoginSheet checks for that.
        Advertisement advertisement = f.x.b.e_2.x("login", "banner");
        if (advertisement != null) {
            this.bannerAd = new AdBanner(advertisement);
        }
        f.n.b.g.a.a.w updateComponent;
        // Builds the update component only once and keeps it in the static d_2.a_4 under the class
        // lock, so later onCreate calls reuse it.
        synchronized (f.n.b.f.v.d_2.class) {
            if (f.n.b.f.v.d_2.a_4 == null) {
                Context applicationContext;
                f.n.b.g.a.a.h_2 updateModule = new f.n.b.g.a.a.h_2(
                        (applicationContext = getApplicationContext()) == null ? this : applicationContext);
                f.n.b.f.v.d_2.m(updateModule, f.n.b.g.a.a.h_2.class);
                f.n.b.f.v.d_2.a_4 = new f.n.b.g.a.a.w(updateModule);
            }
            updateComponent = f.n.b.f.v.d_2.a_4;
        }
        this.appUpdateManager = updateComponent.f_4.a();
        this.viewModel = new z(this).a(MainViewModel.class);
        // The user counts as logged in only when the stored server_token is non-empty; a null
        // value also reads as logged out.
        this.viewModel.loggedIn = !TextUtils.isEmpty(g_2.g("server_token", null));
        // Increments the launch counter on every onCreate. For example, a stored 4 becomes 5, and
        // i3 = 5 then drives the review and update checks at the end of this method.
        int i3 = g_2.f().getInt("launch_count", MainActivity.DEFAULT_FLAG) + 1;
        SharedPreferences.Editor edit = g_2.f().edit();
        edit.putInt("launch_count", i3);
        edit.apply();
        // Sets up the login sheet's shared header: a close button that collapses the sheet, a
        // title, and the more button hidden.
        View findViewById = findViewById(R.id.login_sheet);
        BottomSheetBehavior loginSheetBehavior = BottomSheetBehavior.G(findViewById);
        ImageButton imageButton = (ImageButton) findViewById.findViewById(R.id.header_back);
        imageButton.setImageResource(R.drawable.ic_baseline_close_24);
        imageButton.setOnClickListener(new LoginSheetCloseListener(loginSheetBehavior));
        ((TextView) findViewById.findViewById(R.id.header_title)).setText(R.string.login_label);
        findViewById.findViewById(R.id.header_more).setVisibility(View.GONE);
        String string2 = getString(R.string.privacy_policy);
        String string3 = getString(R.string.term_of_use);
        // Formats the consent text with both link labels, then spans each label at the position
        // where it appears. The translated text must contain both labels; otherwise indexOf
        // returns -1 and setSpan throws.
        String string4 = getString(R.string.privacy_terms_description, new Object[]{string2, string3});
        SpannableString spannableString = new SpannableString(string4);
        String string5 = getString(R.string.link_privacy_policy);
        LinkSpan privacySpan = new LinkSpan(this, string5);
        int indexOf = string4.indexOf(string2);
        spannableString.setSpan(privacySpan, indexOf, string2.length() + indexOf, 33);
        String string6 = getString(R.string.link_terms_of_use);
        LinkSpan termsSpan = new LinkSpan(this, string6);
        int indexOf2 = string4.indexOf(string3);
        spannableString.setSpan(termsSpan, indexOf2, string3.length() + indexOf2, 33);
        TextView textView2 = (TextView) findViewById.findViewById(R.id.terms);
        // Without LinkMovementMethod the LinkSpan ranges would not react to taps.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setText(spannableString, TextView.BufferType.SPANNABLE);
        this.callbackManager = new f.j.q0.d_2();
        f.j.r0.n_2 loginManager = f.j.r0.n_2.a();
        e_2 currentCallbackManager = this.callbackManager;
        // On Facebook success, the token is sent to loginWithFacebook, and the reply is handled by
        // the same GoogleLoginCallback used for Google.
        f.j.g_2 facebookCallback = new f.j.g_2<o_2>() {
            @Override
            public void onSuccess(o_2 result) {
                MainApplication.retrofit.create(ApiService.class)
                        .loginWithFacebook(result.token)
                        .enqueue(new GoogleLoginCallback(MainActivity.this));
            }
        };
        // The registration below writes into d_2's map directly, so any other manager type is
        // rejected here.
        if (!(currentCallbackManager instanceof f.j.q0.d_2)) {
            throw new f.j.i_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Register the Facebook login callback under the login request code
        f.j.q0.d_2 facebookCallbackManager = (f.j.q0.d_2) currentCallbackManager;
        // Puts the Facebook login callback into the instance map under this request code, where
        // onActivityResult looks it up.
        int requestCode = ((f.j.q0.d_2.b) null).Login.f();
        k_2 loginCallback = new k_2(loginManager, facebookCallback);
        b0.c(loginCallback, "callback");
        facebookCallbackManager.a.put(requestCode, loginCallback);
        View findViewById2 = findViewById(R.id.facebook);
        findViewById2.setOnClickListener(new FacebookLoginClickListener(this, loginSheetBehavior));
        // The click listener is set either way; the resource flag only hides the button.
        if (!getResources().getBoolean(R.bool.facebook_login_enabled)) {
            findViewById2.setVisibility(View.GONE);
        }
        // Build the Google sign-in options from the defaults plus the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.u;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthRequested = defaultOptions.j;
        boolean forceRefresh = defaultOptions.k;
        String serverClientId = defaultOptions.l;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.m;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.S0(defaultOptions.n);
        String sessionId = defaultOptions.o;
        scopes.add(GoogleSignInOptions.q);
        String string8 = getString(R.string.google_client_id);
        f.n.b.e.e.i_2.i(string8);
        f.n.b.e.e.i_2.c(serverClientId == null || serverClientId.equals(string8),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.p);
        // Scope s is dropped whenever scope t is also present.
        if (scopes.contains(GoogleSignInOptions.t)) {
            Scope scope = GoogleSignInOptions.s;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Because of the adds above, scopes is never empty at this point, so r is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthRequested, forceRefresh, string8, hostedDomain, extensions, sessionId);
        // Kept in googleSignInClient so the Google button's listener can start sign-in from it.
        this.googleSignInClient = new f.n.b.e.c.a.e.a(this, options);
        View googleView = findViewById(R.id.google);
        googleView.setOnClickListener(new GoogleLoginClickListener(this, loginSheetBehavior));
        if (!getResources().getBoolean(R.bool.google_login_enabled)) {
            googleView.setVisibility(View.GONE);
        }
        View otpView = findViewById(R.id.otp);
        otpView.setOnClickListener(new OtpLoginClickListener(this, loginSheetBehavior));
        if (!getResources().getBoolean(R.bool.otp_login_enabled)) {
            otpView.setVisibility(View.GONE);
        }
        // Each bottom-bar button navigates through the same NavController.
        // NavigationChangeListener recolours the buttons with the active and inactive colours and
        // applies the immersive setting on every destination change.
        NavController r1 = getNavController();
        ImageButton imageButton2 = (ImageButton) findViewById(R.id.clips);
        imageButton2.setOnClickListener(new ClipsNavListener(r1));
        ImageButton imageButton3 = (ImageButton) findViewById(R.id.news);
        imageButton3.setOnClickListener(new NewsNavListener(r1));
        ImageButton imageButton4 = (ImageButton) findViewById(R.id.discover);
        imageButton4.setOnClickListener(new DiscoverNavListener(r1));
        findViewById(R.id.more).setOnClickListener(new MoreClickListener(this, r1));
        findViewById(R.id.record).setOnClickListener(new RecordClickListener(this));
        int b = d.j.c.a.b(this, R.color.colorNavigationActive);
        int b2 = d.j.c.a.b(this, R.color.colorNavigationInactive);
        boolean z14 = getResources().getBoolean(R.bool.immersive_mode_enabled);
        View findViewById3 = findViewById(R.id.nav_host_fragment);
        View findViewById4 = findViewById(R.id.toolbar);
        NavigationChangeListener navigationListener = new NavigationChangeListener(imageButton2, b, b2, imageButton3,
                imageButton4, z14, findViewById3, findViewById4);
        r1.addOnDestinationChangedListener(navigationListener);
        // Gives the sharing sheet the same header treatment as the login sheet.
        View findViewById5 = findViewById(R.id.sharing_sheet);
        BottomSheetBehavior sharingSheetBehavior = BottomSheetBehavior.G(findViewById5);
        ImageButton imageButton5 = (ImageButton) findViewById5.findViewById(R.id.header_back);
        imageButton5.setImageResource(R.drawable.ic_baseline_close_24);
        imageButton5.setOnClickListener(new SharingSheetCloseListener(sharingSheetBehavior));
        ((TextView) findViewById5.findViewById(R.id.header_title)).setText(R.string.share_clip_chooser);
        // Syncs only when a push token exists and it was never synced or was last synced more than
        // TOKEN_SYNC_INTERVAL ago. The timestamp is written before the work is enqueued, so if the
        // work fails the next attempt still waits a full interval.
        if (!TextUtils.isEmpty(g_2.g("fcm_token", null))) {
            long syncedAt = g_2.d("fcm_token_synced_at", 0L);
            if (syncedAt <= 0 || syncedAt < System.currentTimeMillis() - AppConstants.TOKEN_SYNC_INTERVAL) {
                g_2.n("fcm_token_synced_at", System.currentTimeMillis());
                OneTimeWorkRequest tokenRequest = OneTimeWorkRequest.from(DeviceTokenWorker.class);
                WorkManager.getInstance(this).enqueue(tokenRequest);
            }
        }
        // Asks the server for promotions after the stored promotions_seen_until time, with 0 when
        // none is stored; PromotionsCallback handles the reply.
        long seenUntil = g_2.d("promotions_seen_until", 0L);
        MainApplication.retrofit.create(ApiService.class).promotionsAfter(seenUntil).enqueue(new PromotionsCallback(this));
        boolean reviewEnabled = getResources().getBoolean(R.bool.in_app_review_enabled);
        // Prompts when review is enabled and either the app was never prompted and this launch
        // equals the delay, or the launch is a multiple of the interval. For example, with delay 5
        // and interval 20, launches 5 (first time only), 20, 40 and so on prompt. The interval
        // branch ignores review_prompted_at, and an interval of 0 would throw on the modulo.
        boolean shouldPromptReview = reviewEnabled
                && ((g_2.d("review_prompted_at", 0L) <= 0
                && i3 == getResources().getInteger(R.integer.in_app_review_delay))
                || i3 % getResources().getInteger(R.integer.in_app_review_interval) == 0);
        if (shouldPromptReview) {
            g_2.n("review_prompted_at", System.currentTimeMillis());
            requestInAppReview();
        }
        // Update info is fetched only on every in_app_update_interval-th launch; an interval of 0
        // would throw.
        if (getResources().getBoolean(R.bool.in_app_update_enabled)
                && i3 % getResources().getInteger(R.integer.in_app_update_interval) == 0) {
            r_2<f.n.b.g.a.a.a> updateInfoTask = this.appUpdateManager.d();
            updateInfoTask.b(f.n.b.g.a.i.e_2.a, new UpdateCheckListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the install listener and checks update info on every resume, so an update
        // that was started earlier can be handled by UpdateResumeListener.
        this.appUpdateManager.c(this.installStateListener);
        r_2<f.n.b.g.a.a.a> updateInfoTask = this.appUpdateManager.d();
        updateInfoTask.b(f.n.b.g.a.i.e_2.a, new UpdateResumeListener(this));
    }

    /**
     * Sends the intent straight to the target's package when that package is installed. A missing
     * package or a null target falls back to the system chooser.
     */
    public final void startShareChooser(Intent intent, ShareTarget shareTarget) {
        if (shareTarget != null) {
            String str = shareTarget.packageName;
            boolean z = true;
            try {
                getPackageManager().getPackageInfo(str, MainActivity.DEFAULT_FLAG);
            } catch (PackageManager.NameNotFoundException unused) {
                z = false;
            }
            if (z) {
                intent.setPackage(shareTarget.packageName);
            } else {
                intent = Intent.createChooser(intent, getString(R.string.share_clip_chooser));
            }
        } else {
            intent = Intent.createChooser(intent, getString(R.string.share_clip_chooser));
        }
        startActivity(intent);
    }

    public final void shareVideoFile(Context context, File file, ShareTarget shareTarget) {
        // The FileProvider authority is the app's package name, so the provider must be declared
        // with that authority.
        Uri uri = FileProvider.a(context, context.getPackageName()).b(file);
        ComponentName componentName = getComponentName();
        d.j.b.r_2 intentBuilder = new d.j.b.r_2(this, componentName);
        if (!"android.intent.action.SEND".equals(intentBuilder.a.getAction())) {
            intentBuilder.a.setAction("android.intent.action.SEND");
        }
        intentBuilder.a.putExtra("android.intent.extra.STREAM", uri);
        String string = getString(R.string.share_clip_text, context.getPackageName());
        intentBuilder.a.putExtra("android.intent.extra.TEXT", (CharSequence) string);
        intentBuilder.a.setType("video/*");
        // The read-grant flag lets the receiving app open the content URI of the private file.
        startShareChooser(intentBuilder.a().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), shareTarget);
    }

    /**
     * Shares a clip in one of two ways. With sharing links enabled, a link is built and
     * ShareLinkCompleteListener handles the result. Otherwise the clip's MP4 is reused or produced
     * in the background and shared as a file.
     */
    public void shareClip(Clip clip, ShareTarget shareTarget) {
        String str;
        f.r.a.e_2.b progressStyle = f.r.a.e_2.b.SPIN_INDETERMINATE;
        if (getResources().getBoolean(R.bool.sharing_links_enabled)) {
            // This progress dialog cannot be cancelled; ShareLinkCompleteListener receives it so
            // it can be closed when the link request ends.
            f.r.a.e_2 progress = new f.r.a.e_2(this);
            progress.e(progressStyle);
            progress.d(getString(R.string.progress_title));
            progress.c(false);
            progress.f();
            Bundle bundle = new Bundle();
            bundle.putString("sd", getString(R.string.share_clip_description, new Object[]{getString(R.string.app_name)}));
            bundle.putParcelable("si", Uri.parse(clip.screenshot));
            // The link title falls back to share_clip_title with @username when the clip has no
            // description.
            if (TextUtils.isEmpty(clip.description)) {
                str = getString(R.string.share_clip_title, new Object[]{"@" + clip.user.username});
            } else {
                str = clip.description;
            }
            bundle.putString("st", str);
            String string = getString(R.string.sharing_links_domain);
            f.n.d.r.a linkBuilder = f.n.d.r.b.c().a();
            Locale locale = Locale.US;
            // The link points at the clips path with the clip id in the first parameter; clip 42,
            // for example, gives first=42.
            Uri link = Uri.parse(String.format(locale, "https://%s/clips?first=%d", string, Integer.valueOf(clip.id)));
            linkBuilder.c.putParcelable("link", link);
            String format2 = String.format(locale, "https://%s/", string);
            // The older domain key is set only when the prefix matches one of the two host
            // patterns; domainUriPrefix is always set.
            if (format2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                    || format2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                linkBuilder.b.putString("domain", format2.replace("https://", ""));
            }
            linkBuilder.b.putString("domainUriPrefix", format2);
            linkBuilder.c.putAll(bundle);
            // Throws IllegalArgumentException when linkBuilder.b holds no apiKey, before any
            // request is made.
            if (linkBuilder.b.getString("apiKey") == null) {
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }
            f.n.d.r.e.e_2 linksApi = linkBuilder.a;
            Bundle linkParams = linkBuilder.b;
            Uri dynamicLink = (Uri) linkParams.getParcelable("dynamicLink");
            if (TextUtils.isEmpty(linkParams.getString("domainUriPrefix")) && dynamicLink == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            linksApi.a.d(1, new f.n.d.r.e.j_2(linkParams))
                    .b(this, new ShareLinkCompleteListener(this, progress, shareTarget));
        } else {
            File filesDir = new File(getFilesDir(), "clips");
            if (!filesDir.exists() && !filesDir.mkdirs()) {
                String str3 = "Could not create directory at " + filesDir;
            }
            // Each clip's output is cached as clips/<id>.mp4 in the files directory; if the file
            // already exists, it is shared at once and no work is started.
            final File file = new File(filesDir, clip.id + ".mp4");
            if (file.exists()) {
                shareVideoFile(this, file, shareTarget);
                return;
            }
            WorkManager workManager = WorkManager.getInstance(this);
            boolean z = getResources().getBoolean(R.bool.sharing_async_enabled);
            OneTimeWorkRequest request;
            // With a watermark, the first job writes into a temporary cache file and the second
            // reads it and writes the final file. Without one, a single job writes the final file
            // directly. In both cases request is the job that produces the final file, so the
            // observers below wait for the whole output.
            if (getResources().getBoolean(R.bool.sharing_watermark_enabled)) {
                File createCacheFile = CacheFileUtils.createCacheFile(this, ".mp4");
                WorkContinuation continuation = workManager.beginWith(f.x.b.e_2.q(clip, createCacheFile, z));
                request = f.x.b.e_2.t(clip, createCacheFile, file, z);
                continuation.then(request).enqueue();
            } else {
                request = f.x.b.e_2.q(clip, file, z);
                workManager.enqueue(request);
            }
            // In async mode only a toast is shown. Otherwise a non-cancellable dialog stays up
            // until ProgressDismissObserver sees the work change.
            if (z) {
                Toast.makeText(this, R.string.message_sharing_async, MainActivity.DEFAULT_FLAG).show();
            } else {
                final f.r.a.e_2 progress2 = new f.r.a.e_2(this);
                progress2.e(progressStyle);
                progress2.d(getString(R.string.progress_title));
                progress2.c(false);
                progress2.f();
                workManager.getWorkInfoByIdLiveData(request.getId()).f(this, new ProgressDismissObserver(z, progress2));
            }
            // ShareWorkObserver receives the final file and the target so it can share the file
            // once the work completes.
            workManager.getWorkInfoByIdLiveData(request.getId()).f(this, new ShareWorkObserver(this, file, shareTarget));
        }
    }

    /** Opens the sharing sheet for the clip: Instagram, or any app through the chooser. */
    public void showSharingSheet(Clip clip) {
        View sheet = findViewById(R.id.sharing_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.G(sheet);
        sheet.findViewById(R.id.share_instagram).setOnClickListener(new ShareInstagramListener(this, behavior, clip));
        // Each call replaces both listeners, so the sheet always acts on the clip passed most
        // recently.
        sheet.findViewById(R.id.share_other).setOnClickListener(v -> {
            behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
            // A null target makes startShareChooser open the system chooser.
            shareClip(clip, null);
        });
        behavior.K(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Navigates by a named action with its arguments.
     */
    public void navigateToAction(String str, Bundle bundle) {
        NamedDirections directions = new NamedDirections(str, bundle, true, null);
        getNavController().navigate(directions);
    }

    /**
     * Navigates to a destination id with its arguments.
     */
    public void navigateToDestination(int i, Bundle bundle) {
        ItemDirections directions = new ItemDirections(i, bundle, null);
        getNavController().navigate(directions);
    }

    /**
     * Opens the profile screen of the user with this id.
     */
    public void navigateToProfile(int i) {
        ProfileDirections directions = new ProfileDirections(i, null);
        getNavController().navigate(directions);
    }

    /**
     * Shows a blocking dialog, looks the user up by username, and opens their profile only on HTTP
     * 200. The dialog is closed on every response and on failure, so an unknown name simply leaves
     * the user where they were.
     */
    public void openUserByUsername(String str) {
        final f.r.a.e_2 progress = new f.r.a.e_2(this);
        progress.e(f.r.a.e_2.b.SPIN_INDETERMINATE);
        progress.d(getString(R.string.progress_title));
        progress.c(false);
        progress.f();
        MainApplication.retrofit.create(ApiService.class)
                .findUserByUsername(str)
                .enqueue(new Callback<Wrappers.Single<User>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
                        boolean z;
                        if ((response != null ? response.code() : -1) == 200) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            // Assumes a 200 reply always has a body with non-null data.
                            User user = response.body().data;
                            MainActivity.this.navigateToProfile(user.id);
                        }
                        progress.a();
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Single<User>> call, Throwable throwable) {
                        progress.a();
                    }
                });
    }

    /**
     * Opens the in-app web view when z forces it or the external browser is disabled; otherwise it
     * sends a plain VIEW intent. The title is applied only when str2 is non-null.
     */
    public void openWebPage(String str, String str2, boolean z) {
        if (z || !getResources().getBoolean(R.bool.external_browser_enabled)) {
            f.x.b.a builder = new f.x.b.a(this);
            if (str2 != null) {
                builder.i = str2;
            }
            builder.m = str;
            builder.l = null;
            // The builder's identity hash becomes its id c, which is passed along with its
            // listeners b when there are any.
            builder.c = System.identityHashCode(builder);
            if (!builder.b.isEmpty()) {
                new f.x.b.i.a(builder.a_4, builder.c, builder.b);
            }
            Intent intent = new Intent(builder.a_4, FinestWebViewActivity.class);
            intent.putExtra("builder", builder);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            f.x.a.a().startActivity(intent);
            Context context = builder.a_4;
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(builder.j.intValue(), builder.k.intValue());
                return;
            }
            return;
        }
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }

    public final NavController getNavController() {
        // Assumes nav_host_fragment is a NavHostFragment that is already attached; every
        // navigation helper here goes through this method.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener that onResume added, so updates are not reported while the activity
        // is paused.
        this.appUpdateManager.a(this.installStateListener);
    }

    public org.greenrobot.eventbus.EventBus getEventBus() {
        // Returns the process-wide default EventBus, not a per-activity instance.
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public void navigateUp() {
        // Pops one entry off the navigation back stack.
        getNavController().popBackStack();
    }

    public void showLoginSheet() {
        // Each time the sheet opens, a fresh banner view replaces any previous one, so the
        // container holds at most one. If there is no ad or the view is null, the container is
        // left unchanged.
        View findViewById = findViewById(R.id.login_sheet);
        AdBanner banner = this.bannerAd;
        if (banner != null) {
            View bannerView = banner.createView(this);
            if (bannerView != null) {
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner);
                linearLayout.removeAllViews();
                linearLayout.addView(bannerView);
            }
        }
        BottomSheetBehavior.G(findViewById).K(3);
    }

    /**
     * State shared across configuration changes. Only loggedIn is set in this activity, from the
     * stored token in onCreate.
     */
    public static class MainViewModel extends d.r.y {
        public boolean initialized;
        public boolean loggedIn;
        public boolean promptShown;
        public boolean refreshProfile;
        public boolean shouldRefresh;

        public MainViewModel() {
        }
    }
}
