package app.printer;

import android.content.Context;

/**
 * Receives the listener of the result map through handleMessage. start is given a Context and a BufferedBytes.
 */
public interface ConnectionCallback {
    void handleMessage(kotlin.jvm.functions.Function1<? super java.util.Map<String, ?>, kotlin.Unit> listener);

    void start(Context context, BufferedBytes bufferedBytes);
}
