// Stand-in for androidx.work.Data under its shortened name: a = the map, d/c/b = getString/getLong/getBoolean.
package d.j0;

import androidx.work.Data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class e_2 extends Data {
    public final Map<String, Object> a;

    public e_2(Map<String, ?> values) {
        super(values);
        a = this.values;
    }

    public String d(String key) {
        return getString(key);
    }

    public long c(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public boolean b(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static byte[] e(e_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HashMap<>(data.a));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > 10240) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        return bytes.toByteArray();
    }

}
