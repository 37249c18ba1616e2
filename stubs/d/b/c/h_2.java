// Stand-in for androidx.appcompat.app.AppCompatActivity under its shortened name: e0() is
// getSupportFragmentManager.
package d.b.c;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class h_2 extends FragmentActivity {
    public FragmentManager e0() {
        return getSupportFragmentManager();
    }
}
