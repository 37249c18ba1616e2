// Stand-in for Retrofit's Call under its shortened name: wraps a real retrofit2.Call; T() = enqueue.
package u;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class d_2<T> {
    public final Call<T> call;
    private final Executor callbacks;

    public d_2(Call<T> call, Executor callbacks) {
        this.call = call;
        this.callbacks = callbacks != null ? callbacks : Runnable::run;
    }

    public void T(final f_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callbacks.execute(() -> callback.b(d_2.this, new a0<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callbacks.execute(() -> callback.a(d_2.this, t));
            }
        });
    }

    public a0<T> execute() throws IOException {
        return new a0<>(call.execute());
    }

    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) {
                return null;
            }
            final Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return new d_2<>(call, executor);
                }
            };
        }
    }
}
