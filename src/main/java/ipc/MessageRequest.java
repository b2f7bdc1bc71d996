package ipc;

import android.os.Bundle;

final class MessageRequest extends Request {
    MessageRequest(int i, int i1, Bundle bundle) {
        super(i, i1, bundle);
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
