/*
 * Request that completes with the nested "data" bundle of each reply.
 */
package ipc;

import android.os.Bundle;

final class DataRequest extends Request {
    DataRequest(int id, int what, Bundle bundle) {
        super(id, what, bundle);
    }

    @Override 
    final void handleResponse(Bundle bundle) {
        Bundle result = bundle.getBundle("data");
        // A missing "data" entry completes with an empty bundle, never null.
        if (result == null) {
            result = Bundle.EMPTY;
        }
        complete(result);
    }

    @Override 
    final boolean expectsResponse() {
        return false;
    }
}
