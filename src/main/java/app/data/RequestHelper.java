package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.data.resource.ResultState;
import app.data.resource.Status;
import app.weather.ui.DispatchFunction;

import java.util.Objects;

/**
 * Cache first, then the network: the cached value is published, the request is sent when the
 * cached value is stale, its answer is saved, and the cache is published again. The subclass says
 * where the cache is, when it is stale, what to ask and how to save.
 */
public abstract class RequestHelper {
    /** Starts when first observed, so that a subclass has set its fields by then. */
    public final MediatorLiveData<ResultState> result = new MediatorLiveData<ResultState>() {
        private boolean started;

        @Override
        protected void onActive() {
            super.onActive();
            if (!started) {
                started = true;
                LiveData source = loadFromCache();
                addSource(source, new DispatchFunction(RequestHelper.this, 3, source)::invoke);
            }
        }
    };

    /** kind is the id the generated code passed; there is one kind. Call on the main thread. */
    public RequestHelper(int kind) {
        result.setValue(new ResultState(Status.LOADING, null, null));
    }

    public abstract LiveData loadFromCache();

    public abstract boolean isStale(Object data);

    public abstract LiveData fetchFromNetwork();

    public abstract void saveToCache(Object data);

    public final LiveData<ResultState> getLiveData() {
        return result;
    }

    /** Publishes the state unless it equals the one already shown. */
    public static void publish(RequestHelper helper, ResultState state) {
        if (!Objects.equals(helper.result.getValue(), state)) {
            helper.result.setValue(state);
        }
    }
}
