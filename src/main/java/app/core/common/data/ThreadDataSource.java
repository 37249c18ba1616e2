package app.core.common.data;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.function.Consumer;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Thread;
import ltd.starthub.muly.data.models.Wrappers;

public class ThreadDataSource extends PageKeyedDataSource<Integer, Thread> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Thread> callback) {
        load(1, page -> callback.onResult(page.data, null, page.next));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Thread> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Thread> callback) {
        load(params.key, page -> callback.onResult(page.data, page.next));
    }

    private void load(int page, Consumer<Wrappers.Paginated<Thread>> result) {
        state.postValue(LoadState.LOADING);
        MainApplication.retrofit.a(ApiService.class).threads(page).T(new u.f_2<Wrappers.Paginated<Thread>>() {
            @Override
            public void b(u.d_2<Wrappers.Paginated<Thread>> call, u.a0<Wrappers.Paginated<Thread>> response) {
                if (response.b != null) {
                    result.accept(response.b);
                }
                ArchTaskExecutor.getMainThreadExecutor().execute(() -> state.setValue(response.b != null ? LoadState.LOADED : LoadState.ERROR));
            }

            @Override
            public void a(u.d_2<Wrappers.Paginated<Thread>> call, Throwable t) {
                state.setValue(LoadState.ERROR);
            }
        });
    }

    public static class Factory implements DataSource.Factory<Integer, Thread> {
        public final MutableLiveData<ThreadDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Thread> create() {
            ThreadDataSource dataSource = new ThreadDataSource();
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
