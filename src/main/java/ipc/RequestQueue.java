/*
 * Keeps pending requests keyed by id, binds to the service when the first request arrives, and
 * sends each request over a Messenger once connected. Replies come back on the main looper and are
 * matched to requests by the id in arg1. A send error, a bind failure or a disconnect fails every
 * pending request and closes the queue, so later enqueues return false.
 */
package ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;

final class RequestQueue implements ServiceConnection, Handler.Callback {
    private final MessengerIpcClient client;
    private final HashMap<Integer, Request> requests = new HashMap<>();
    /**
     * Replies are delivered on the main thread, with this object's handleMessage as the callback.
     */
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper(), this));
    private Messenger service;
    private boolean closed;

    RequestQueue(MessengerIpcClient client, Object obj) {
        this.client = client;
    }

    synchronized boolean enqueue(Request request) {
        if (closed) {
            return false;
        }
        requests.put(request.id, request);
        if (service != null) {
            send(request);
        } else if (requests.size() == 1 && !MessengerIpcClient.getContext(client).bindService(new Intent("ipc.BIND").setPackage("ipc"), this, Context.BIND_AUTO_CREATE)) {
            fail(new IllegalStateException("Bind failed"));
        }
        return true;
    }

    private void send(Request request) {
        // arg1 carries the request id that handleMessage uses to look the request up.
        Message message = Message.obtain(null, request.what, request.id, 0);
        message.setData(request.data);
        message.replyTo = replyTo;
        try {
            service.send(message);
        } catch (RemoteException e) {
            fail(e);
        }
    }

    @Override
    public synchronized boolean handleMessage(Message message) {
        // Removing the request first means each id completes at most once, and a reply with an
        // unknown id is ignored.
        Request request = requests.remove(message.arg1);
        if (request != null) {
            request.handleResponse(message.getData());
        }
        return true;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = new Messenger(binder);
        // Iterates a copy because a failing send calls fail, which clears the map; iterating the
        // map directly would then throw ConcurrentModificationException.
        for (Request request : requests.values().toArray(new Request[0])) {
            send(request);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fail(new IllegalStateException("Service disconnected"));
    }

    private synchronized void fail(Exception exception) {
        if (closed) {
            return;
        }
        // Set first so that repeated failures, or a disconnect after a failed send, don't unbind
        // or set exceptions twice.
        closed = true;
        for (Request request : requests.values()) {
            request.taskCompletionSource.setException(exception);
        }
        requests.clear();
        MessengerIpcClient.getContext(client).unbindService(this);
    }
}
