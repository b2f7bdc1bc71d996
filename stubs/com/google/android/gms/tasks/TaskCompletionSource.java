// Stand-in for the Tasks library's TaskCompletionSource, and the Task it completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource extends Task {
    public Task getTask() {
        return this;
    }

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception e) {
        exception = e;
        complete = true;
    }
}
