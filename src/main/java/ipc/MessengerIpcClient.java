/*
 * Keeps one lazily created, process-wide client that numbers each request and hands it to a shared
 * request queue, returning that request's task. sendMessage and sendData each draw an id under the
 * client's lock; enqueue then locks again, so replacing a closed queue and enqueuing happen
 * together. A one-thread scheduled pool with named threads is built with the instance and exposed,
 * with the application context, through static accessors.
 */
package ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    private final ScheduledExecutorService scheduler;
    private final Context appContext;
    private RequestQueue queue = new RequestQueue(this, null);
    private int nextRequestId = 1;
    private static MessengerIpcClient instance;

    MessengerIpcClient(Context context, ScheduledExecutorService scheduler)  {
        this.scheduler = scheduler;
        // Holds the application context so the singleton does not keep the caller's context.
        appContext = context.getApplicationContext();
    }

    static Context getContext(MessengerIpcClient client) {
        return client.appContext;
    }

    static ScheduledExecutorService getScheduler(MessengerIpcClient client) {
        return client.scheduler;
    }

    private final synchronized int allocateRequestId() {
        // Ids start at 1 and rise by one per request; the lock keeps them unique across threads.
        return nextRequestId++;
    }

    public final Task sendMessage(int what, Bundle bundle) {
        return enqueue(new MessageRequest(allocateRequestId(), what, bundle));
    }

    public final Task sendData(int what, Bundle bundle) {
        return enqueue(new DataRequest(allocateRequestId(), what, bundle));
    }

    private final synchronized Task enqueue(Request request) {
        // The request is turned into a string only when debug logging is enabled.
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing " + request);
        }
        // The current queue no longer accepts requests; start a fresh one
        if (!queue.enqueue(request)) {
            queue = new RequestQueue(this, null);
            queue.enqueue(request);
        }
        return request.taskCompletionSource.getTask();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if(instance == null) {
            executors.ExecutorSetup.init();
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new threads.NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }
}
