// Stand-in for the cn.dujc base library, written from the app's calls: work on one background thread, result on the main thread.
package cn.dujc.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SingleTask<P, R> {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SingleTask() {
    }

    @SuppressWarnings("unchecked")
    public abstract R onBackground(P... params);

    public void done(R result) {
    }

    @SafeVarargs
    public final void execute(final P... params) {
        EXECUTOR.execute(() -> {
            final R result = onBackground(params);
            MAIN.post(() -> done(result));
        });
    }
}
