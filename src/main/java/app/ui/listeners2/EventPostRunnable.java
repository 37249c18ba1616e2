package app.ui.listeners2;

import app.events.SignalEvent;

public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        int flags = ContentFragment.flags;
        // Sends a SignalEvent built with -1; the runnable holds no state.
        s.b.a.c_2.b().g(new SignalEvent(-1));
    }
}
