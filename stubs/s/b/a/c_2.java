// Stand-in for EventBus under its shortened name: b() = getDefault(), g() = post(), on the shared default bus.
package s.b.a;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 b() {
        return INSTANCE;
    }

    public void g(Object event) {
        EventBus.getDefault().post(event);
    }
}
