/*
 * Generic navigation directions that use the given destination id as the action id and pass a
 * Bundle through.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ItemDirections implements NavDirections {
    public final int destination;
    public final Bundle arguments;

    public ItemDirections(int destination, Bundle arguments, Object unused) {
        this.destination = destination;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return destination;
    }

    @Override
    public Bundle getArguments() {
        // A null Bundle becomes an empty one; the third constructor argument is not kept.
        return arguments == null ? new Bundle() : arguments;
    }
}
