package ipc;

import android.os.Bundle;

final class DataRequest extends Request {
    DataRequest(int id, int what, Bundle bundle) {
        super(id, what, bundle);
    }

    @Override 
    final void handleResponse(Bundle bundle) {
        Bundle bundle1 = bundle.getBundle("data");
        Bundle bundle2 = bundle1;
        // A reply without a "data" bundle still completes the task, with an empty bundle rather
        // than null.
        if (bundle1 == null) {
            bundle2 = Bundle.EMPTY;
        }
        complete(bundle2);
    }

    @Override 
    final boolean expectsResponse() {
        return false;
    }
}
