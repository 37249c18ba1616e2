/*
 * Shows an editable profile form. onCreate obtains an editor view model for this fragment and the
 * main view model from the activity. onViewCreated wires the close and confirm header buttons, the
 * photo tap and text-change subscriptions for twelve fields, then observes the editor view model's
 * errors, loadState and user holders. onResume requests the profile from ApiService when no user
 * is held and nothing is loading, and hands the response to ProfileEditorLoadCallback. A cropped
 * photo result stores its path in the view model, and updatePhoto decides which image to show; the
 * subscriptions gathered while building the view are disposed in onDestroyView.
 */
package ltd.starthub.muly.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.usg.gmate.R;

import d.r.q_2;
import d.r.y;
import d.r.z;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;

import app.common.LoadState;
import app.shared.core.ui.EditorCloseClickListener;
import app.shared.core.ui.EditorConfirmClickListener;
import app.shared.core.ui.EditorPhotoClickListener;
import app.shared.core.ui.ProfileEditorErrorsObserver;
import app.shared.core.ui.ProfileEditorEmailWatcher;
import app.shared.core.ui.ProfileEditorFacebookWatcher;
import app.ui.listeners2.ProfileEditorNameWatcher;
import app.ui.listeners2.ProfileEditorUsernameWatcher;
import app.ui.listeners2.ProfileEditorBioWatcher;
import app.shared.core.ui.ProfileEditorInstagramWatcher;
import app.shared.core.ui.ProfileEditorLinkedinWatcher;
import app.shared.core.ui.ProfileEditorLoadCallback;
import app.shared.core.ui.ProfileEditorLoadStateObserver;
import app.shared.core.ui.ProfileEditorPhoneWatcher;
import app.shared.core.ui.ProfileEditorSnapchatWatcher;
import app.shared.core.ui.ProfileEditorTiktokWatcher;
import app.shared.core.ui.ProfileEditorTwitterWatcher;
import app.shared.core.ui.ProfileEditorUserObserver;
import app.shared.core.ui.ProfileEditorYoutubeWatcher;
import app.ui.main.network.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile editor fragment
 */
public class ProfileEditorFragment extends Fragment {
	
	public static final int RESULT_NONE = 0;
	
	
	
	/**
	 * Set in onCreate by passing this fragment to z; it holds the form values, photoPath and the
	 * errors, loadState and user holders that the listeners and observers receive through this
	 * fragment.
	 */
	public EditorViewModel viewModel;
	
	/**
	 * Obtained with the host activity instead of this fragment, unlike viewModel.
	 */
	public MainActivity.MainViewModel mainViewModel;
	
	/**
	 * Collects the disposables of the twelve text-change subscriptions made in onViewCreated;
	 * onDestroyView disposes and clears them, so a recreated view does not keep old subscriptions
	 * bound to the destroyed EditTexts.
	 */
	public final List<Disposable> pendingSubscriptions = new ArrayList<>();
	
	
	
	/**
	 * Find the link for the provided type
	 * 
	 * @param type The link type to match
	 * @param links List of links to search
	 * @return The first link in the links that is the same type, or null if there is none
	 */
	public static User.UserLink findLink(String type, List<User.UserLink> links) {
		
		// A null list yields null instead of throwing.
		if (links != null) {
			
			for (User.UserLink link : links) {
				
				// TextUtils.equals also matches two nulls, and the earliest match wins: with two
				// "instagram" links, the first in list order is returned.
				if (TextUtils.equals(link.type, type)) {
					return link;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Apply server errors to editor fields
	 * 
	 * @param fragment Profile editor fragment
	 * @param response Server error response
	 * @throws JSONException If an error occurs parsing the server response
	 */
	public static void applyServerErrors(ProfileEditorFragment fragment, JSONObject response) throws JSONException {
		// getJSONObject throws JSONException when the response has no "errors" object, and that
		// propagates to the caller.
		JSONObject object = response.getJSONObject("errors");
		Map<String, String> errors = new HashMap<>();
		// Only the listed keys are read; errors the server reports for any other field, such as
		// the social links, are dropped.
		String[] keys = {"username", "", "name", "email", "phone"};
		JSONArray array;

		for (String key : keys) {
			array = object.optJSONArray(key);
			if (array != null) {
				// Only the first message per field is kept, e.g. {"email":["taken","invalid"]}
				// gives email → "taken"; an empty array makes getString(0) throw JSONException.
				errors.put(key, array.getString(0));
			}
		}
		// The map may be empty when none of the keys matched, and it is still passed on.
		fragment.viewModel.errors.i(errors);
	}
	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Initialize the view model
		viewModel = new z(this).a(EditorViewModel.class);
		// Fetched with requireActivity(), which throws if the fragment is not attached.
		mainViewModel = new z(requireActivity()).a(MainActivity.MainViewModel.class);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_profile_editor, container, false);
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		
		final ImageButton backButton = view.findViewById(R.id.header_back);
		final TextView titleView = view.findViewById(R.id.header_title);
		TextInputLayout inputLayout;
		
		// Setup back button
		backButton.setImageResource(R.drawable.ic_baseline_close_24);
		backButton.setOnClickListener(new EditorCloseClickListener(this));
		
		// Setup title
		titleView.setText(R.string.edit_label);
		
		// Setup more button
		ImageButton moreButton = view.findViewById(R.id.header_more);
		
		// Set icon for more button
		moreButton.setImageResource(R.drawable.ic_baseline_check_24);
		moreButton.setOnClickListener(new EditorConfirmClickListener(this));
		
		// Set onClickListener for photo
		((SimpleDraweeView) view.findViewById(R.id.photo)).setOnClickListener(new EditorPhotoClickListener(this));
		
		// Listen for name changes
		inputLayout = view.findViewById(R.id.name);
		// skipInitialValue drops the event RxBinding emits at subscription time, so the watcher
		// only sees real edits and not the initial or restored text.
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorNameWatcher(this)));
		
		// Listen for username changes
		inputLayout = view.findViewById(R.id.username);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorUsernameWatcher(this)));
		
		// Listen for email changes
		inputLayout = view.findViewById(R.id.email);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorEmailWatcher(this)));
		
		// Listen for phone changes
		inputLayout = view.findViewById(R.id.phone);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorPhoneWatcher(this)));
		
		// Listen for bio changes
		inputLayout = view.findViewById(R.id.bio);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorBioWatcher(this)));
		
		// Listen for facebook changes
		inputLayout = view.findViewById(R.id.facebook);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorFacebookWatcher(this)));
		
		// Listen for instagram changes
		inputLayout = view.findViewById(R.id.instagram);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorInstagramWatcher(this)));
		
		// Listen for linkedin changes
		inputLayout = view.findViewById(R.id.linkedin);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorLinkedinWatcher(this)));
		
		// Listen for snapchat change
		inputLayout = view.findViewById(R.id.snapchat);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorSnapchatWatcher(this)));
		
		// Listen for tiktok changes
		inputLayout = view.findViewById(R.id.tiktok);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorTiktokWatcher(this)));
		
		// Listen for twitter changes
		inputLayout = view.findViewById(R.id.twitter);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorTwitterWatcher(this)));
		
		// Listen for youtube changes
		inputLayout = view.findViewById(R.id.youtube);
		pendingSubscriptions.add(RxTextView.afterTextChangeEvents(inputLayout.getEditText()).skipInitialValue().subscribe(new ProfileEditorYoutubeWatcher(this)));
		
		
		final View contentView = view.findViewById(R.id.content);
		final View loadingView = view.findViewById(R.id.loading);
		
		// Only the name, username, email, phone and bio layouts get this observer, so the social
		// link fields never display server errors here.
		viewModel.errors.f(getViewLifecycleOwner(), new ProfileEditorErrorsObserver(view.findViewById(R.id.name),
																		view.findViewById(R.id.username), view.findViewById(R.id.email),
																		view.findViewById(R.id.phone), view.findViewById(R.id.bio)));
		// The loading and content views are handed over together so the observer can switch
		// between them.
		viewModel.loadState.f(getViewLifecycleOwner(), new ProfileEditorLoadStateObserver(loadingView, contentView));
		// The user observer gets every layout, including social ones that may be hidden below.
		viewModel.user.f(getViewLifecycleOwner(), new ProfileEditorUserObserver(this, view.findViewById(R.id.name),
																					 view.findViewById(R.id.username), view.findViewById(R.id.email),
																					 view.findViewById(R.id.phone), view.findViewById(R.id.bio),
																					 view.findViewById(R.id.facebook), view.findViewById(R.id
																																																.instagram), view
																					 .findViewById(R.id.linkedin),
																					 view.findViewById(R.id.snapchat),
																					 view.findViewById(R.id.tiktok),
																					 view.findViewById(R.id.twitter),
																					 view.findViewById(R.id.youtube)));
		
		// Each social link field is shown or removed (GONE takes no layout space) according to a
		// boolean resource, so a build can drop a network through resources alone.
		view
						.findViewById(R.id.facebook)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_facebook) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.instagram)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_instagram) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.linkedin)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_linkedin) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.snapchat)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_snapchat) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.tiktok)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_tiktok) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.twitter)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_twitter) ? View.VISIBLE : View.GONE);
		view
						.findViewById(R.id.youtube)
						.setVisibility(getResources().getBoolean(R.bool.profile_link_youtube) ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// The current values are read here to decide whether a fetch is needed.
		final LoadState loadState = viewModel.loadState.d();
		final User user = viewModel.user.d();
		
		// Check if we're not currently loading and that we don't have user info
		if (user == null && loadState != LoadState.LOADING) {
			// Update load state
			viewModel.loadState.k(LoadState.LOADING);
			
			// Get the latest profile information
			MainApplication.ServiceLocator.get(ApiService.class).getProfile().enqueue(new ProfileEditorLoadCallback(this));
		}
	}
	
	@Override
	public void onDestroyView() {
		
		super.onDestroyView();
		
		// Unsubscribe all subscriptions
		for (Disposable subscription : pendingSubscriptions) {
			subscription.dispose();
		}
		
		// Clear all pending subscriptions
		pendingSubscriptions.clear();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		
		// Result of the image cropper
		if (requestCode == 203) {
			
			// Any other result code, such as a cancelled crop, leaves the photo unchanged.
			if (resultCode == Activity.RESULT_OK) {
				CropImage.ActivityResult result = (data != null
						? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
						: null);
				
				// The cropped image Uri is read from the result's b field.
				Uri resultUri = result.b;
				
				String message = ("Copped image as saved to " + resultUri);
				
				// Only the path is stored; updatePhoto turns it back into a file Uri.
				viewModel.photoPath = resultUri.getPath();
				
				// Update the profile photo
				updatePhoto();
			}
		}
	}
	
	/**
	 * Update the user photo
	 */
	public final void updatePhoto() {
		
		// getView() must be non-null, so this is only valid while the view exists. The precedence
		// is: newly picked photo, then the profile's photo, then the bundled default. For example,
		// a photoPath of "/cache/x.jpg" wins even when user.photo is set.
		final User user = viewModel.user.d();
		final SimpleDraweeView photoView = getView().findViewById(R.id.photo);
		
		if (!TextUtils.isEmpty(viewModel.photoPath)) {
			// Create the source file
			final File file = new File(viewModel.photoPath);
			
			// Use the newly picked photo if set
			photoView.setImageURI(Uri.fromFile(file));
		} else if (user != null && !TextUtils.isEmpty(user.photo)) {
			// Use the current profile photo if set
			photoView.setImageURI(user.photo);
		} else {
			// Use default image
			photoView.setActualImageResource(R.drawable.profile_logo);
		}
	}
	
	
	/**
	 * Editor View Model
	 */
	public static class EditorViewModel extends y {
		
		/**
		 * Form values for the editable fields.
		 */
		public String name, username, email, phone, bio;
		/**
		 * A non-empty photoPath marks a newly picked photo, which updatePhoto shows in preference
		 * to the server photo.
		 */
		public String facebook, instagram, linkedin, snapchat, tiktok, twitter, youtube, photoPath;
		
		/**
		 * Maps a field key to its first server error message, as built by applyServerErrors.
		 */
		public final q_2<Map<String, String>> errors = new q_2<>();
		
		/**
		 * Created with no argument, unlike ProfileViewModel's holder, which starts at IDLE.
		 */
		public final q_2<LoadState> loadState = new q_2<>();
		
		/**
		 * Holds the loaded profile; onResume fetches only while it holds nothing.
		 */
		public final q_2<User> user = new q_2<>();
	}
}
