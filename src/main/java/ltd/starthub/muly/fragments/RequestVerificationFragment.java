/*
 * Lets the user pick a document for verification, copies it into the app cache and keeps the copy
 * in VerificationViewModel.selectedFile. onViewCreated shows the upper-cased extension of the held
 * file, or the "none" text, in the file field, and wires the back, browse and submit listeners.
 * onActivityResult handles request code 60603: it resolves the picked content's MIME type to an
 * extension, copies the content, deletes any earlier copy and updates the field.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.usg.gmate.R;

import d.r.y;
import d.r.z;

import java.io.File;
import java.util.Locale;

import app.shared.core.ui.VerificationBackClickListener;
import app.shared.core.ui.VerificationBrowseClickListener;
import app.shared.core.ui.VerificationSubmitClickListener;
import app.media.util.CacheFileUtils;

/**
 * Fragment to upload a document for verification
 */
@SuppressLint ("LongLogTag")
public class RequestVerificationFragment extends Fragment {
	
	public VerificationViewModel viewModel;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The view model holds the selection while the view is rebuilt, which lets onViewCreated
		// restore the label.
		viewModel = new z(this).a(VerificationViewModel.class);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_request_verification, container, false);
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// Setup header back listener
		view.findViewById(R.id.header_back).setOnClickListener(new VerificationBackClickListener(this));
		
		// Setup title
		((TextView) view.findViewById(R.id.header_title)).setText(R.string.verification_label);
		
		// Hide more
		view.findViewById(R.id.header_more).setVisibility(View.GONE);
		
		// Setup stateful input file layout
		final TextInputLayout layout = view.findViewById(R.id.file);
		
		// Restores the label for a file picked before this view was created.
		if (viewModel.selectedFile != null) {
			
			final File file = viewModel.selectedFile;
			final String path = file.getAbsolutePath();
			String fileExt;
			
			// Extract the extension of the file name
			if (path == null) {
				fileExt = null;
			} else {
				// This branch only runs where the platform separator is a backslash; on Android
				// the separator is '/', so it is skipped.
				if (File.separatorChar == '\\') {
					// A ':' after the last separator marks an alternate data stream
					final int lastSeparator = path.lastIndexOf('\\');
					final int lastOtherSeparator = path.lastIndexOf('/');
					// The name starts after the last separator of either kind, e.g.
					// "C:\docs\a.pdf" gives 8, so the drive colon at index 1 is not inspected.
					final int nameStart = lastSeparator == -1
							? (lastOtherSeparator == -1 ? 0 : lastOtherSeparator + 1)
							: (lastOtherSeparator != -1 ? Math.max(lastSeparator, lastOtherSeparator) : lastSeparator) + 1;
					
					// A colon inside the file name part throws IllegalArgumentException.
					if (path.indexOf(':', nameStart) != -1) {
						throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
					}
				}
				
				int dot = path.lastIndexOf('.');
				
				// A dot before the last separator belongs to a directory name, e.g.
				// "/cache.d/file" has its dot at 6 and slash at 8, so no extension is found.
				if (Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) > dot) {
					dot = -1;
				}
				
				// E.g. "/cache/tmp.pdf" gives "pdf"; a path with no dot in its last segment gives
				// "".
				fileExt = dot == -1 ? "" : path.substring(dot + 1);
			}
			
			layout.getEditText().setText(getString(R.string.verification_file_selected, fileExt.toUpperCase(Locale.US)));
		} else {
			
			layout.getEditText().setText(R.string.verification_file_none);
		}
		
		// Setup browse button
		((Button) view.findViewById(R.id.browse)).setOnClickListener(new VerificationBrowseClickListener(this));
		
		// Setup submit button
		((Button) view.findViewById(R.id.submit)).setOnClickListener(new VerificationSubmitClickListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		
		// Check if we should handle this result
		if (requestCode == 60603) {
			
			// Both a successful result and non-null data are required; anything else is ignored.
			if (resultCode == Activity.RESULT_OK && data != null) {
				
				// Get the file uri
				final Uri uri = data.getData();
				
				if (uri != null) {
					// Determine extension
					final String type = requireContext().getContentResolver().getType(uri);
					
					// An unknown or null MIME type gives no extension, so the copy gets a suffix
					// of "." alone.
					String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
					
					if (TextUtils.isEmpty(fileExt)) {
						// No known extension
						fileExt = "";
					}
					
					// Copy the picked content into a local file
					final File file = CacheFileUtils.copyUriToCache(requireContext(), uri, "." + fileExt);
					// A failed copy returns early and keeps the previous selection and its file.
					if (file == null) {
						return;
					}
					
					// The previous cached copy is deleted before being replaced, so the view model
					// refers to only one copy at a time.
					if (viewModel.selectedFile != null) {
						// Delete the previously selected file
						viewModel.selectedFile.delete();
					}
					viewModel.selectedFile = file;
					
					// Update file layout to notify user of selected file
					((TextInputLayout) getView().findViewById(R.id.file)).getEditText()
									.setText(getString(R.string.verification_file_selected, fileExt.toUpperCase(Locale.US)));
				}
			}
		}
	}
	
	/**
	 * Verification View Model
	 */
	public static class VerificationViewModel extends y {
		
		/**
		 * Null until a pick succeeds; otherwise the cached copy of the picked content, kept while
		 * the view is recreated.
		 */
		public File selectedFile;
	}
}
