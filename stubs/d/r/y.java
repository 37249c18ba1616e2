// Stand-in for androidx.lifecycle.ViewModel under its shortened name.
package d.r;

import androidx.lifecycle.ViewModel;

public abstract class y extends ViewModel {
}
