/*
 * Tests the profile editing screens opened from the own profile's header menu. ownProfile signs in
 * with a Google token, starts a fresh activity and opens the own profile. menu waits for the
 * profile user, opens the popup, runs one item and returns the fragment it navigated to. field and
 * text read a TextInputLayout's edit text. The tests cover loading, saving with a validation
 * error, discarding on close, a photo upload through the cropper, and a verification document
 * request.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.usg.gmate.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import f.r.a.g_2;
import ltd.starthub.muly.activities.MainActivity;

public class ProfileEditorFragmentTest extends AppTest {
    static ProfileFragment ownProfile(String googleToken) {
        start().onActivityResult(60601, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(googleToken)));
        waitFor(() -> g_2.g("server_token", null) != null);
        MainActivity main = start();
        main.findViewById(R.id.more).performClick();
        return ProfileFragmentTest.profile(main);
    }

    static Fragment menu(ProfileFragment profile, int item) {
        // The header menu is opened only after the profile's user has loaded.
        waitFor(() -> profile.profileViewModel.user.d() != null);
        profile.getView().findViewById(R.id.header_more).performClick();
        // performIdentifierAction runs the item as if it were tapped; the fragment of the
        // back-stack entry reached afterwards is returned.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        return ((MainActivity) profile.requireActivity()).getNavController().getCurrentBackStackEntry().fragment;
    }

    static EditText field(View root, int id) {
        return ((TextInputLayout) root.findViewById(id)).getEditText();
    }

    static String text(View root, int id) {
        return field(root, id).getText().toString();
    }

    @Test
    public void editorLoadsTheProfileAndShowsOnlyTheEnabledLinks() {
        ProfileEditorFragment editor = (ProfileEditorFragment) menu(ownProfile("google-alice"), R.id.edit);
        View root = editor.getView();
        // The loading view shows first, and the content becomes visible once the profile arrives.
        assertEquals(View.VISIBLE, root.findViewById(R.id.loading).getVisibility());
        waitFor(() -> root.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("Alice Moreau", text(root, R.id.name));
        assertEquals("alice", editor.viewModel.username);
        assertEquals("Dancer. #dance", editor.viewModel.bio);
        assertEquals("https://instagram.com/alice", text(root, R.id.instagram));
        // A link that is not enabled is hidden entirely: instagram is filled, while linkedin is
        // GONE.
        assertEquals(View.GONE, root.findViewById(R.id.linkedin).getVisibility());
    }

    @Test
    public void saveShowsTheNewValuesOrTheTakenUsernameErrorAndCloseSavesNothing() {
        ProfileFragment profile = ownProfile("google-editor");
        View root = menu(profile, R.id.edit).getView();
        waitFor(() -> text(root, R.id.name).equals("New user"));
        // header_more serves as the save button here. A username that is already taken must make
        // the server's error appear under the username field.
        field(root, R.id.username).setText("alice");
        root.findViewById(R.id.header_more).performClick();
        waitFor(() -> texts(root.findViewById(R.id.username)).contains("The username has already been taken."));
        field(root, R.id.username).setText("eve");
        field(root, R.id.bio).setText("Painter");
        root.findViewById(R.id.header_more).performClick();
        // After a good save the editor closes, and the profile must show the new handle and bio;
        // getView is checked for null because polling can start before the profile's view is back.
        waitFor(() -> profile.getView() != null && texts(profile.getView()).containsAll(List.of("@eve", "Painter")));

        View closed = menu(profile, R.id.edit).getView();
        waitFor(() -> text(closed, R.id.bio).equals("Painter"));
        field(closed, R.id.bio).setText("Sculptor");
        // Closing with back must drop the unsaved bio, so reopening the editor still shows the
        // saved value.
        closed.findViewById(R.id.header_back).performClick();
        View reopened = menu(profile, R.id.edit).getView();
        waitFor(() -> text(reopened, R.id.bio).equals("Painter"));
    }

    @Test
    public void aCroppedPhotoIsUploadedAndShown() throws Exception {
        ProfileFragment profile = ownProfile("google-photo");
        ProfileEditorFragment editor = (ProfileEditorFragment) menu(profile, R.id.edit);
        editor.getView().findViewById(R.id.photo).performClick();
        MainActivity main = (MainActivity) editor.requireActivity();
        // Tapping the photo starts the cropper for a result; the cropper is built from that intent
        // and in turn starts its own picker.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        File picked = new File(main.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), "picked".getBytes());
        // The picker's result goes to the cropper, and the cropper's result goes back to the main
        // activity, following the real result chain.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked(picked)));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> editor.viewModel.user.d() != null);
        editor.getView().findViewById(R.id.header_more).performClick();
        // Saving uploads the image. The new photo URL must contain the upload path and serve
        // exactly the picked bytes.
        waitFor(() -> String.valueOf(profile.profileViewModel.user.d().photo).contains("/files/upload"));
        assertArrayEquals("picked".getBytes(), new URL(profile.profileViewModel.user.d().photo).openStream().readAllBytes());
    }

    @Test
    public void verificationAsksForADocumentThenSendsThePickedOne() throws Exception {
        RequestVerificationFragment verification = (RequestVerificationFragment) menu(ownProfile("google-verify"), R.id.verification);
        View root = verification.getView();
        // Submitting without a document is refused with a toast.
        root.findViewById(R.id.submit).performClick();
        assertEquals("Pick a document first.", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.browse).performClick();
        MainActivity main = (MainActivity) verification.requireActivity();
        File document = new File(main.getCacheDir(), "id.pdf");
        Files.write(document.toPath(), "document".getBytes());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked(document)));
        // Picking a file sets the file field to a Selected: label before anything is sent.
        assertTrue(text(root, R.id.file).startsWith("Selected:"));
        root.findViewById(R.id.submit).performClick();
        waitFor(() -> "Your verification request was sent.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
