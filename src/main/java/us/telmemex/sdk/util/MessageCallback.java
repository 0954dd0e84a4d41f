/*
 * Forwards each Handler message to a wrapped callback and returns whether it was handled. A null
 * callback is accepted here and fails only when a message arrives.
 */
package us.telmemex.sdk.util;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    private final Handler.Callback callback;

    public MessageCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return this.callback.handleMessage(message);
    }
}
