/*
 * Keeps the bottom navigation buttons and the toolbar in step with the current destination. On
 * every change it tints clips, news and discover with activeColor when their fragment is showing
 * and with inactiveColor otherwise. In immersive mode only, it also makes the toolbar transparent
 * over the player tabs. All views, colors and the immersive flag are fixed at construction.
 */
package app.ui.main.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.usg.gmate.R;

public final class NavigationChangeListener implements NavController.OnDestinationChangedListener {
    public final ImageButton clips;
    public final int activeColor;
    public final int inactiveColor;
    public final ImageButton news;
    public final ImageButton discover;
    public final boolean immersive;
    public final View navHost;
    public final View toolbar;

    public NavigationChangeListener(ImageButton clips, int activeColor, int inactiveColor, ImageButton news,
                                    ImageButton discover, boolean immersive, View navHost, View toolbar) {
        this.clips = clips;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.news = news;
        this.discover = discover;
        this.immersive = immersive;
        this.navHost = navHost;
        this.toolbar = toolbar;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        // At most one button gets activeColor. A destination outside the three fragments, such as
        // a profile screen, leaves all three inactive.
        clips.setColorFilter(id == R.id.player_tabs_fragment ? activeColor : inactiveColor);
        news.setColorFilter(id == R.id.news_fragment ? activeColor : inactiveColor);
        discover.setColorFilter(id == R.id.discover_fragment ? activeColor : inactiveColor);
        // Without immersive, this code never touches the toolbar color. With it, leaving the
        // player tabs restores R.color.colorToolbar, which is read with a null theme.
        if (immersive) {
            toolbar.setBackgroundColor(id == R.id.player_tabs_fragment
                    ? Color.TRANSPARENT : toolbar.getResources().getColor(R.color.colorToolbar, null));
        }
    }
}
