// CameraView stand-in: its after-stop step; nothing to restore.
package f.t.a;

import com.otaliastudios.cameraview.CameraView;

public class i_2 implements Runnable {
    public i_2(CameraView view) {
    }

    @Override
    public void run() {
    }
}
