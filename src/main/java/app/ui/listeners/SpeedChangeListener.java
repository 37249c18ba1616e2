/*
 * Makes five speed buttons act as one choice and records the chosen speed multiplier in the
 * recorder session. Each change maps the checked id to a multiplier, unchecks every other speed
 * button by hand, then stores the multiplier in session.speed.
 */
package app.ui.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.RecorderActivity;

public final class SpeedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final RecorderActivity activity;

    public final RadioButton speed05xButton;

    public final RadioButton speed075xButton;

    public final RadioButton speed1xButton;

    public final RadioButton speed15xButton;

    public final RadioButton speed2xButton;

    public SpeedChangeListener(RecorderActivity activity, RadioButton speed05xButton, RadioButton speed075xButton, RadioButton speed1xButton, RadioButton speed15xButton, RadioButton speed2xButton) {
        this.activity = activity;
        this.speed05xButton = speed05xButton;
        this.speed075xButton = speed075xButton;
        this.speed1xButton = speed1xButton;
        this.speed15xButton = speed15xButton;
        this.speed2xButton = speed2xButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RecorderActivity activity = this.activity;
        RadioButton speed05xButton = this.speed05xButton;
        RadioButton speed075xButton = this.speed075xButton;
        RadioButton speed1xButton = this.speed1xButton;
        RadioButton speed15xButton = this.speed15xButton;
        RadioButton speed2xButton = this.speed2xButton;
        float targetSpeed;
        // speed05x gives 0.5, speed075x 0.75, speed15x 1.5 and speed2x 2.0. speed1x and any other
        // id fall to 1.0, including -1, which RadioGroup sends when its check is cleared.
        switch (checkedId) {
            case R.id.speed05x:
                targetSpeed = 0.5f;
                break;
            case R.id.speed075x:
                targetSpeed = 0.75f;
                break;
            case R.id.speed15x:
                targetSpeed = 1.5f;
                break;
            case R.id.speed2x:
                targetSpeed = 2.0f;
                break;
            default:
                targetSpeed = 1.0f;
        }
        // Every button except the checked one is cleared. For example, checking speed15x unchecks
        // the 0.5x, 0.75x, 1x and 2x buttons and leaves only 1.5x on.
        if (checkedId != R.id.speed05x) {
            speed05xButton.setChecked(false);
        }
        if (checkedId != R.id.speed075x) {
            speed075xButton.setChecked(false);
        }
        if (checkedId != R.id.speed1x) {
            speed1xButton.setChecked(false);
        }
        if (checkedId != R.id.speed15x) {
            speed15xButton.setChecked(false);
        }
        if (checkedId != R.id.speed2x) {
            speed2xButton.setChecked(false);
        }
        // Written last, so session.speed always holds the value from the latest change.
        activity.session.speed = targetSpeed;
    }

}
