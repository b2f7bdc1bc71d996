/*
 * A request that expects a reply and completes its task with null, without reading anything from
 * the reply bundle.
 */
package ipc;

import android.os.Bundle;

final class MessageRequest extends Request {
    MessageRequest(int id, int what, Bundle bundle) {
        super(id, what, bundle);
    }

    @Override 
    final void handleResponse(Bundle bundle) {
        complete(null);
    }

    @Override 
    final boolean expectsResponse() {
        return true;
    }
}
