/*
 * Queues a clip upload through WorkManager from one of two sources. A saved draft already has its
 * video, screenshot and preview, so only UploadClipWorker runs, and the draft is updated in the
 * database with the form's current values. A new recording first goes through FixFastStartWorker2,
 * then GeneratePreviewWorker, then UploadClipWorker, and each step reads files the one before it
 * writes. The uploads_async_enabled flag then decides whether the activity closes at once or waits
 * behind a progress dialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.usg.gmate.R;

import java.io.File;
import java.util.HashMap;

import app.data.dao.DraftDao;
import app.data.dao.DraftDaoImpl;
import app.media.util.CacheFileUtils;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.UploadActivity;
import ltd.starthub.muly.data.dbs.ClientDatabase;
import ltd.starthub.muly.data.entities.Draft;
import ltd.starthub.muly.workers.FixFastStartWorker2;
import ltd.starthub.muly.workers.GeneratePreviewWorker;
import ltd.starthub.muly.workers.UploadClipWorker;

public final class UploadSubmitListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadSubmitListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UploadActivity activity = this.activity;
        WorkManager workManager = WorkManager.getInstance(activity);
        WorkRequest uploadWorkRequest;
        if (activity.draft != null) {
            // For a draft, file paths come from the draft. The form values are first copied from
            // viewModel onto the draft, so the same values reach both the work input and the
            // database update below.
            HashMap inputMap = new HashMap<String, Object>();
            inputMap.put("song", activity.songId);
            inputMap.put("draft", activity.draft.id);
            inputMap.put("video", activity.draft.video);
            inputMap.put("screenshot", activity.draft.screenshot);
            inputMap.put("preview", activity.draft.preview);
            activity.draft.description = activity.viewModel.description;
            inputMap.put("description", activity.draft.description);
            activity.draft.language = activity.viewModel.language;
            inputMap.put("language", activity.draft.language);
            activity.draft.isPrivate = activity.viewModel.isPrivate;
            inputMap.put("private", activity.draft.isPrivate);
            activity.draft.commentsEnabled = activity.viewModel.commentsEnabled;
            inputMap.put("comments", activity.draft.commentsEnabled);
            Data inputData = new Data(inputMap);
            Data.toByteArrayInternal(inputData);
            OneTimeWorkRequest.Builder uploadBuilder = new OneTimeWorkRequest.Builder(UploadClipWorker.class);
            uploadBuilder.setInputData(inputData);
            uploadWorkRequest = uploadBuilder.build();
            workManager.enqueue(uploadWorkRequest);
            DraftDao draftDao = MainApplication.container.get(ClientDatabase.class).draftDao();
            Draft draft = activity.draft;
            // The cast needs draftDao() to return a DraftDaoImpl; any other DraftDao
            // implementation throws ClassCastException here.
            DraftDaoImpl draftDaoImpl = (DraftDaoImpl) draftDao;
            // Store the edited draft in a database transaction
            draftDaoImpl.database.b();
            draftDaoImpl.database.c();
            // g() in the finally block runs whether the update succeeds or throws, closing the
            // sequence opened by b() and c(). l() is reached only when the update finishes without
            // throwing.
            try {
                d.a0.b updateAdapter = draftDaoImpl.updateAdapter;
                d.c0.a.f.f_2 statement = updateAdapter.a();
                try {
                    // The draft is bound to the statement with d and run with statement.a(). On
                    // any Throwable, c(statement) is called and the error is rethrown, so it still
                    // reaches the finally block.
                    updateAdapter.d(statement, draft);
                    statement.a();
                } catch (Throwable e) {
                    updateAdapter.c(statement);
                    throw e;
                }
                // Only when the statement is the adapter's own c field is its a_4 flag reset to
                // false.
                if (statement == updateAdapter.c) {
                    updateAdapter.a_4.set(false);
                }
                draftDaoImpl.database.l();
            } finally {
                draftDaoImpl.database.g();
            }
        } else {
            // For a new recording, three fresh cache files will hold the fast-start video (.mp4),
            // the generated preview (.gif) and the screenshot (.png).
            File videoAcc = CacheFileUtils.createCacheFile(activity, ".mp4");
            File previewAcc = CacheFileUtils.createCacheFile(activity, ".gif");
            File screenshot = CacheFileUtils.createCacheFile(activity, ".png");
            HashMap fpstMap = new HashMap();
            fpstMap.put("input", activity.videoPath);
            fpstMap.put("output", videoAcc.getAbsolutePath());
            Data fpstInputData = new Data(fpstMap);
            Data.toByteArrayInternal(fpstInputData);
            OneTimeWorkRequest.Builder fpstBuilder = new OneTimeWorkRequest.Builder(FixFastStartWorker2.class);
            fpstBuilder.setInputData(fpstInputData);
            OneTimeWorkRequest fpstWorkRequest = fpstBuilder.build();
            HashMap previewGenMap = new HashMap<String, Object>();
            // The preview step reads videoAcc, which the fast-start step writes, so it must run
            // after that step.
            previewGenMap.put("input", videoAcc.getAbsolutePath());
            previewGenMap.put("screenshot", screenshot.getAbsolutePath());
            previewGenMap.put("preview", previewAcc.getAbsolutePath());
            Data previewGenInputData = new Data(previewGenMap);
            Data.toByteArrayInternal(previewGenInputData);
            OneTimeWorkRequest.Builder previewGenBuilder = new OneTimeWorkRequest.Builder(GeneratePreviewWorker.class);
            previewGenBuilder.setInputData(previewGenInputData);
            OneTimeWorkRequest previewGenWorkRequest = previewGenBuilder.build();
            // The upload input has the same keys as the draft path except "draft". Its paths point
            // at the files the two earlier steps produce.
            HashMap inputMap = new HashMap<String, Object>();
            inputMap.put("song", activity.songId);
            inputMap.put("video", videoAcc.getAbsolutePath());
            inputMap.put("screenshot", screenshot.getAbsolutePath());
            inputMap.put("preview", previewAcc.getAbsolutePath());
            inputMap.put("description", activity.viewModel.description);
            inputMap.put("language", activity.viewModel.language);
            inputMap.put("private", activity.viewModel.isPrivate);
            inputMap.put("comments", activity.viewModel.commentsEnabled);
            Data inputData = new Data(inputMap);
            Data.toByteArrayInternal(inputData);
            OneTimeWorkRequest.Builder uploadBuilder = new OneTimeWorkRequest.Builder(UploadClipWorker.class);
            uploadBuilder.setInputData(inputData);
            OneTimeWorkRequest clipUploadWorkRequest = uploadBuilder.build();
            // beginWith and then form a strict chain, so each step starts only after the one
            // before it succeeds.
            workManager
                    .beginWith(fpstWorkRequest)
                    .then(previewGenWorkRequest)
                    .then(clipUploadWorkRequest)
                    .enqueue();
            // The upload step is last in the chain, so it is the request the progress observer
            // watches below.
            uploadWorkRequest = clipUploadWorkRequest;
        }
        // With async uploads, the activity shows a toast and closes at once while WorkManager
        // carries on. Otherwise a spinning progress dialog stays up until UploadProgressObserver
        // sees the upload end.
        if (activity.getResources().getBoolean(R.bool.uploads_async_enabled)) {
            Toast.makeText(activity, R.string.uploading_message, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
             f.r.a.e_2 progressDialog = new  f.r.a.e_2(activity);
            progressDialog.e( f.r.a.e_2.b.SPIN_INDETERMINATE);
            progressDialog.d(activity.getString(R.string.progress_title));
            progressDialog.c(false);
            progressDialog.f();
            workManager.getWorkInfoByIdLiveData(uploadWorkRequest.getId())
                    .f(activity, new UploadProgressObserver(activity, progressDialog));
        }
    }

}
