// Stand-in for androidx.navigation.ActionOnlyNavDirections under its shortened name.
package d.w;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public class a implements NavDirections {
    private final int actionId;

    public a(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
