// Stand-in for the Tasks library's Task.
package com.google.android.gms.tasks;

public class Task {
    volatile boolean complete;
    Object result;
    Exception exception;

    public boolean isComplete() {
        return complete;
    }

    /**
     * Returns the field even before completion or after failure, unlike the library's Task, which
     * throws in both cases.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
