/*
 * Shows one image, loaded from a Uri in the fragment arguments, under a header that carries the
 * passed title and a back button. onCreate reads both values. onViewCreated fills the header, sets
 * up an e_2 object on the activity and then starts a Glide load into a zoomable PhotoView. The
 * request listener calls a on that same e_2 object whether the load succeeds or fails, so a is
 * reached exactly once for each load.
 */
package ltd.starthub.muly.fragments;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.usg.gmate.R;

import f.r.a.e_2;

import app.ui.listeners2.HeaderBackListener;

public class PhotoViewerFragment extends Fragment {
	public String title;
	public Uri imageUrl;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requireArguments throws IllegalStateException if no arguments bundle was set; a missing
		// "title" or "url" key just leaves that field null.
		title = requireArguments().getString("title");
		imageUrl = requireArguments().getParcelable("url");
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		view.findViewById(R.id.header_back).setOnClickListener(new HeaderBackListener(this));
		((TextView) view.findViewById(R.id.header_title)).setText(title);
		view.findViewById(R.id.header_more).setVisibility(View.GONE);

		// The PhotoView is the Glide target below, so zooming and panning work on whatever
		// drawable Glide sets.
		PhotoView photoView = view.findViewById(R.id.photo);

		FragmentActivity activity = requireActivity();
		e_2 dialog = new e_2(activity);
		dialog.e(e_2.b.SPIN_INDETERMINATE);
		dialog.d(getString(R.string.progress_title));
		dialog.c(false);
		dialog.f();

		Glide.with(requireContext())
				.load(imageUrl)
				.x(new RequestListener<Drawable>() {
					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
							DataSource dataSource, boolean isFirstResource) {
						// Returning false tells Glide the event was not consumed, so it still sets
						// the drawable on the PhotoView.
						dialog.a();
						return false;
					}

					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
							boolean isFirstResource) {
						// The failure path also calls a first, then shows a short toast;
						// requireContext throws if the fragment is already detached when the
						// failure arrives.
						dialog.a();
						Toast.makeText(requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
						return false;
					}
				})
				.into(photoView);
	}
}
