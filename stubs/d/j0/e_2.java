// Stand-in for androidx.work.Data's size check under its shortened name: e = toByteArrayInternal.
package d.j0;

import androidx.work.Data;

public final class e_2 {
    public static byte[] e(Data data) {
        return Data.toByteArrayInternal(data);
    }
}
