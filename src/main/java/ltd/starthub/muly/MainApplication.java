/*
 * Sets up process-wide services at startup: one Services holder with a Retrofit client and a map
 * of shared objects, published through five static aliases. onCreate builds the holder, preloads
 * two objects into it and installs it. Callers then reach it through any alias and call get or
 * create to obtain cached instances, including ApiService.
 */
package ltd.starthub.muly;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.usg.gmate.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApplication extends Application {
    /**
     * After install, all five names point at the same Services, so MainApplication.retrofit.create
     * and MainApplication.container.get return the same cached object.
     */
    public static Services retrofit, services, apiClient, container, ServiceLocator;

    @Override
    public void onCreate() {
        super.onCreate();
        f.r.a.g_2.h(this);
        // A server_url system property, when set, overrides the R.string.server_url resource.
        // Retrofit requires the base URL to end in a slash, or baseUrl throws
        // IllegalArgumentException.
        String url = System.getProperty("server_url", getString(R.string.server_url));
        // Retrofit callbacks are posted to the main thread through this handler, so callbacks can
        // touch views and show toasts.
        Handler main = new Handler(Looper.getMainLooper());
        Services s = Services.create(url, main::post);
        // Preloaded entries take priority in get: computeIfAbsent returns them instead of asking
        // Retrofit to build a proxy for these classes.
        s.objects.put(f.h.a.f_2.class, new f.h.a.f_2(this));
        s.objects.put(ltd.starthub.muly.data.dbs.ClientDatabase.class, new ltd.starthub.muly.data.dbs.ClientDatabase(this));
        install(s);
    }

    public static void install(Services s) {
        // Replaces the holder for every alias at once; code that already fetched an instance from
        // the old holder keeps that instance.
        retrofit = services = apiClient = container = ServiceLocator = s;
    }

    public static final class Services {
        public final Retrofit retrofit;
        public final Map<Class<?>, Object> objects = new ConcurrentHashMap<>();

        private Services(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        public static Services create(String baseUrl, Executor callbacks) {
            // The interceptor reads the token on every request, so a token saved later applies
            // without rebuilding the client. A null or empty token sends no Authorization header.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                String token = f.r.a.g_2.g("server_token", null);
                if (token != null && !token.isEmpty()) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            }).build();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create());
            // A null executor leaves Retrofit's default callback executor in place.
            if (callbacks != null) {
                builder.callbackExecutor(callbacks);
            }
            return new Services(builder.build());
        }

        @SuppressWarnings("unchecked")
        public <T> T get(Class<T> type) {
            // computeIfAbsent caches the first instance per type. A type with no preloaded entry
            // must be an interface, or retrofit.create throws IllegalArgumentException.
            return (T) objects.computeIfAbsent(type, retrofit::create);
        }

        /**
         * Same as get, so call sites written as Retrofit-style create calls also use the cache.
         */
        public <T> T create(Class<T> type) {
            return get(type);
        }
    }
}
