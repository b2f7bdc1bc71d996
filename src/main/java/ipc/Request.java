/*
 * Base for queued IPC requests: each holds an id that matches replies back to it, a message code,
 * a payload bundle, and a completion source whose task callers wait on. Subclasses decide how a
 * reply completes that task.
 */
package ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

abstract class Request {
    final int id;
    final int what;
    final Bundle data;
    final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

    Request(int id, int what, Bundle bundle) {
        this.id = id;
        this.what = what;
        data = bundle;
    }

    final void complete(Object result) {
        taskCompletionSource.setResult(result);
    }

    abstract void handleResponse(Bundle bundle);

    abstract boolean expectsResponse();
}
