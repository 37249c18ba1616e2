// Stand-in for the Transcoder's MultiResizer under its shortened name: a = its resizers.
package f.t.c.l.e;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> a = new ArrayList<>();
}
