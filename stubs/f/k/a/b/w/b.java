// Stand-in for Gson's TypeToken under a shortened name: a subclass captures its type argument, read by getType().
package f.k.a.b.w;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class b<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
