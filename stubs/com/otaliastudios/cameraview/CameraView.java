// CameraView stand-in: no camera; a video is a copy of the MP4 that the property "camera_source" names, reported when it stops.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import f.t.a.t.e_2;

public class CameraView extends FrameLayout {
    public final CameraView n = this;
    public final CameraView s = this;
    private e_2 facing = e_2.BACK;
    private Consumer<File> taken;
    private File video;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean l() {
        return video != null;
    }

    public e_2 n() {
        return facing;
    }

    public void setFacing(e_2 facing) {
        this.facing = facing;
    }

    /**
     * Only stores the file and callback, where the library's takeVideo starts recording at once.
     */
    public void takeVideo(File file, Consumer<File> taken) {
        video = file;
        this.taken = taken;
    }

    public void R0() {
        File file = video;
        video = null;
        try {
            Files.copy(Paths.get(System.getProperty("camera_source")), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        post(() -> taken.accept(file));
    }
}
