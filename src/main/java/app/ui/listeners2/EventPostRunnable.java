/*
 * When run, posts a new SignalEvent built with -1 to the default EventBus; the shared INSTANCE
 * holds no state.
 */
package app.ui.listeners2;

import app.events.SignalEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        EventBus.getDefault().post(new SignalEvent(-1));
    }
}
