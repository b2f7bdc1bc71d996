/*
 * Checks how each request kind completes its task when it handles a reply.
 */
package ipc;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.junit.Test;

public class RequestTest {
    @Test
    public void replyCompletesTask() {
        Bundle reply = new Bundle(), bundle = new Bundle();
        reply.putBundle("data", bundle);
        Request data = new DataRequest(1, 1, null), empty = new DataRequest(2, 3, null), message = new MessageRequest(3, 2, null);
        data.handleResponse(reply);
        empty.handleResponse(Bundle.EMPTY);
        message.handleResponse(reply);
        // A DataRequest is expected to yield the exact bundle stored under "data" in the reply.
        assertSame(bundle, data.taskCompletionSource.getTask().getResult());
        // With a reply that has no "data" entry, the result is expected to be the reply itself.
        assertSame(Bundle.EMPTY, empty.taskCompletionSource.getTask().getResult());
        // Only completion is checked for MessageRequest, not its null result.
        assertTrue(message.taskCompletionSource.getTask().isComplete());
    }
}
