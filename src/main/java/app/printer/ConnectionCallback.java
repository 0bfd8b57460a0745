package app.printer;

import android.content.Context;

/**
 * Receives each ServerMessage through handleMessage. start is given a Context and a BufferedBytes.
 */
public interface ConnectionCallback {
    void handleMessage(ServerMessage message);

    void start(Context context, BufferedBytes bufferedBytes);
}
