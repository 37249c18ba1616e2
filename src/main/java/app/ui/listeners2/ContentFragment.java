/*
 * A slider page that shows one advertisement taken from the "advertisement" argument. load sets
 * LOADING and then, at once, LOADED or ERROR depending on whether an advertisement was given.
 * LoadStateObserver shows that state on the error, loading and content views. While the page is
 * active, EventPostRunnable is scheduled once, SHOW_MILLIS later, on the main handler. Going
 * inactive or destroying the view cancels it.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.usg.gmate.R;

import ads.PlaceholderAds;
import app.common.ActivatablePage;
import app.common.LoadState;
import ltd.starthub.muly.data.models.Advertisement;

public class ContentFragment extends Fragment implements ActivatablePage {
    public static final long SHOW_MILLIS = 5000L;

    public interface ViewProvider {
        View a(LayoutInflater inflater, ViewGroup parent);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    /**
     * One shared Runnable, so a retry calls load again and can be removed from a handler by
     * reference.
     */
    public final Runnable retryRunnable = this::load;
    public Advertisement advertisement;
    public ViewProvider viewProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        advertisement = requireArguments().getParcelable("advertisement");
        // The creative is built only when a view is requested, and it reads the advertisement's
        // network and unit at that moment.
        viewProvider = (inflater, parent) ->
                PlaceholderAds.creative(inflater.getContext(), advertisement.network, advertisement.unit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        state.observe(getViewLifecycleOwner(), new LoadStateObserver(this,
                view.findViewById(R.id.error), view.findViewById(R.id.loading), view));
        load();
    }

    public void load() {
        state.setValue(LoadState.LOADING);
        state.setValue(advertisement != null ? LoadState.LOADED : LoadState.ERROR);
    }

    @Override
    public void setActive(boolean active) {
        // Removing first means repeated setActive(true) calls restart the 5000 ms wait instead of
        // queueing several posts.
        handler.removeCallbacks(EventPostRunnable.INSTANCE);
        if (active) {
            handler.postDelayed(EventPostRunnable.INSTANCE, SHOW_MILLIS);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending post and any other callbacks so nothing runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
