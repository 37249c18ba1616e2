package ltd.starthub.muly.activities;

import android.os.Bundle;
import android.widget.VideoView;

import d.b.c.h_2;

public class PreviewActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra("video"));
        video.start();
    }
}
