/*
 * Runs an embedded Ktor Netty server on the thread that calls run. The engine sits in a Lazy built
 * by ServerEngineFactory, which is given this object, and the first run creates it. context must
 * be assigned before getContext is called.
 */
package app.printer;

import android.content.Context;

import io.ktor.server.netty.NettyApplicationEngine;
import kotlin.Lazy;

public final class ServerThread implements Runnable {

    /** The app's private files folder. */
    public String filesPath;

    public Context context;

    public BluetoothDeviceLister deviceLister;

    public final Lazy engine;

    public ServerThread() {
        this.engine = kotlin.LazyKt.lazy(new ServerEngineFactory(this));
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            // Throws UninitializedPropertyAccessException naming "context" when the field was
            // never assigned.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    @Override
    public final void run() {
        // start(true) waits until the server stops, so run blocks its thread. Any failure is
        // printed and run then returns.
        try {
            ((NettyApplicationEngine) this.engine.getValue()).start(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
