// Stand-in for androidx.fragment.app.FragmentContainerView: a layout's fragment holder that adds the
// fragment class named by android:name to the FragmentManager of the fragment it is in, else the activity's.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null) {
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create fragment " + name, e);
            }
            // androidx gives the fragment no arguments here, since NavHostFragment reads navGraph
            // and defaultNavHost itself in onInflate. The fragment's tag stays null and
            // android:tag is ignored.
            Bundle args = new Bundle();
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("navGraph".equals(attrs.getAttributeName(i))) {
                    args.putInt("navGraph", attrs.getAttributeResourceValue(i, 0));
                } else if ("defaultNavHost".equals(attrs.getAttributeName(i))) {
                    args.putBoolean("defaultNavHost", attrs.getAttributeBooleanValue(i, false));
                }
            }
            fragment.setArguments(args);
            Fragment parent = Fragment.inflating;
            (parent != null ? parent.getChildFragmentManager() : ((FragmentActivity) context).getSupportFragmentManager()).add(this, fragment, null);
        }
    }
}
