/*
 * Collects the details for posting a video: a description, a language, and switches for privacy
 * and comments, held in an UploadViewModel. The song id, video path and earlier choices come
 * either from a Draft passed as the "draft" extra or, without one, from the "song" and "video"
 * extras. Each widget is filled from the view model before its listener is attached. Those
 * listeners receive the activity, and the description subscription is stored so onDestroy can
 * dispose of it.
 */
package ltd.starthub.muly.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.usg.gmate.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.LocaleListCompat;

import d.r.y;
import d.r.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

import ltd.starthub.muly.data.entities.Draft;

import app.ui.listeners.CommentsCheckListener;
import app.ui.listeners.DescriptionTextListener;
import app.ui.listeners.OpenPreviewListener;
import app.ui.listeners.PrivateCheckListener;
import app.core.base.listeners.UploadBackListener;
import app.ui.listeners.UploadSubmitListener;

public class UploadActivity extends AppCompatActivity {
    /**
     * Holds the form state; the defaults apply only when no draft is given, and an empty language
     * is filled in by onCreate from the system locale.
     */
    public static class UploadViewModel extends y {
        public String description = null;
        public String language = null;
        public boolean isPrivate = false;
        public boolean commentsEnabled = true;
    }

    /**
     * -1 means no song, whether the "song" extra is missing or the draft's song is null.
     */
    public int songId;
    public String videoPath;
    public UploadViewModel viewModel;
    /**
     * Every Disposable created in onCreate is added here so onDestroy can dispose of all of them.
     */
    public final List<Disposable> subscriptions = new ArrayList<>();
    /**
     * Null when the activity was opened without a draft.
     */
    public Draft draft;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);

        final ImageButton closeBtn = findViewById(R.id.header_back);
        closeBtn.setImageResource(R.drawable.ic_baseline_close_24);
        closeBtn.setOnClickListener(new UploadBackListener(this));

        final TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(R.string.upload_label);

        final ImageButton doneBtn = findViewById(R.id.header_more);
        doneBtn.setImageResource(R.drawable.ic_baseline_check_24);
        doneBtn.setOnClickListener(new UploadSubmitListener(this));

        viewModel = new z(this).a(UploadViewModel.class);
        draft = getIntent().getParcelableExtra("draft");
        // When a draft is present its values overwrite the view model's fields on every onCreate.
        if (draft == null) {
            songId = getIntent().getIntExtra("song", -1);
            videoPath = getIntent().getStringExtra("video");
        } else {
            final Integer id = draft.song;
            // The Integer is checked before unboxing, because unboxing a null song would throw;
            // null maps to the same -1 as a missing extra.
            songId = id != null ? id : -1;
            videoPath = draft.video;
            viewModel.description = draft.description;
            viewModel.language = draft.language;
            viewModel.isPrivate = draft.isPrivate;
            viewModel.commentsEnabled = draft.commentsEnabled;
        }

        final EditText description = findViewById(R.id.description);
        description.setText(viewModel.description);
        // skipInitialValue drops the event RxBinding emits on subscription, so the text set just
        // above is not reported to DescriptionTextListener as an edit.
        subscriptions.add(RxTextView.afterTextChangeEvents(description).skipInitialValue().subscribe(new DescriptionTextListener(this)));

        // The spinner shows language_names while the stored value comes from language_codes at the
        // same position, so the two arrays must have the same length and order.
        final List<String> languageCodes = Arrays.asList(getResources().getStringArray(R.array.language_codes));
        final ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.language_names,
                android.R.layout.simple_spinner_item);
        languageAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        final Spinner language = findViewById(R.id.language);
        language.setAdapter(languageAdapter);
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Also fires for the programmatic setSelection below, so viewModel.language ends
                // up as the code at the selected position.
                viewModel.language = languageCodes.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Default to the system language when supported, else to the first code
        if (TextUtils.isEmpty(viewModel.language)) {
            // Only the first locale of the system configuration is used: the locale list on API 24
            // and above, the single configuration.locale below that.
            final Configuration configuration = Resources.getSystem().getConfiguration();
            final LocaleListCompat localeList;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final LocaleList locales = configuration.getLocales();
                localeList = LocaleListCompat.wrap(locales);
            } else {
                localeList = LocaleListCompat.create(configuration.locale);
            }
            // getISO3Language returns a three-letter code such as "eng", so a match is found only
            // if language_codes holds codes of that form.
            String localeKey = localeList.get(0).getISO3Language();
            if (languageCodes.contains(localeKey)) {
                viewModel.language = localeKey;
            } else {
                viewModel.language = languageCodes.get(0);
            }
        }
        // Moves the spinner to the saved or default code, so a language restored from a draft is
        // shown as selected.
        language.setSelection(languageCodes.indexOf(viewModel.language));

        // The frame time is given in microseconds: 3 seconds becomes 3,000,000.
        final Bitmap thumbImage = f.x.b.e_2.D(videoPath, TimeUnit.SECONDS.toMicros(3));
        final ImageView thumb = findViewById(R.id.thumbnail);
        thumb.setImageBitmap(thumbImage);
        thumb.setOnClickListener(new OpenPreviewListener(this));

        final SwitchMaterial privateSwitch = findViewById(R.id.private2);
        // The switch is checked before its listener is attached, so the restored value is not
        // reported as a user change; the comments switch below follows the same order.
        privateSwitch.setChecked(viewModel.isPrivate);
        privateSwitch.setOnCheckedChangeListener(new PrivateCheckListener(this));

        final SwitchMaterial comments = findViewById(R.id.comments);
        comments.setChecked(viewModel.commentsEnabled);
        comments.setOnCheckedChangeListener(new CommentsCheckListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Every subscription added in onCreate gets dispose() called and the list is then emptied, so
        // none outlive the activity.
        for (final Disposable sub : subscriptions) {
            sub.dispose();
        }
        subscriptions.clear();
    }
}
