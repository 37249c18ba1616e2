// ExoPlayer stand-in: PlayerView (shows nothing).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.n.b.b.v0;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the player, where ExoPlayer's view would render it.
     */
    public void setPlayer(v0 player) {
    }
}
