/*
 * Uploads a clip using WorkManager input data. The video, screenshot and preview paths become
 * multipart file parts, and selected keys become text fields. After the blocking call it
 * reconciles local drafts: a successful upload deletes the draft whose id came in as "draft", and
 * a failed first upload is saved as a new Draft. The result is success only when the server
 * answers with a success code.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.data.dao.DraftDao;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.dbs.ClientDatabase;
import ltd.starthub.muly.data.entities.Draft;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadClipWorker extends Worker {
    public UploadClipWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Copied into a mutable map because the draft branch adds keys to it.
        final Map<String, Object> input = new HashMap<>(getInputData().getKeyValueMap());
        final Map<String, RequestBody> fields = new HashMap<>();
        for (String key : new String[]{"song", "description", "language", "private", "comments"}) {
            // Missing keys and the value -1 are left out. For example, song = -1 sends no song
            // field, while song = 7 sends "7".
            if (input.get(key) != null && !input.get(key).equals(-1)) {
                fields.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(input.get(key))));
            }
        }
        boolean sent = false;
        // Any exception, such as a null file path or a network error, counts as a failed upload.
        try {
            sent = MainApplication.retrofit.create(ApiService.class).uploadClip(part(input, "video", "video/mp4"),
                    part(input, "screenshot", "image/png"), part(input, "preview", "image/gif"), fields).execute().isSuccessful();
        } catch (Exception ignored) {
        }
        final DraftDao drafts = MainApplication.container.get(ClientDatabase.class).draftDao();
        final Object draft = input.get("draft");
        if (sent && draft != null) {
            drafts.delete((Integer) draft);
        } else if (!sent && draft == null) {
            // Copies the keys to Draft's field names so that the JSON round trip fills isPrivate
            // and commentsEnabled.
            input.put("isPrivate", input.get("private"));
            input.put("commentsEnabled", input.get("comments"));
            drafts.insert(new Gson().fromJson(new Gson().toJson(input), Draft.class));
        }
        return sent ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
    }

    /**
     * Builds a form part named after the key, using the file's own name and the given media type.
     * It throws if the path is missing.
     */
    private static MultipartBody.Part part(Map<String, Object> input, String key, String type) {
        final File file = new File((String) input.get(key));
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse(type), file));
    }
}
