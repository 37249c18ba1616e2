/*
 * Full-screen player for one local video: it makes a VideoView the whole layout, loads the path
 * from the video extra and starts playback at once.
 */
package ltd.starthub.muly.activities;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra("video"));
        video.start();
    }
}
