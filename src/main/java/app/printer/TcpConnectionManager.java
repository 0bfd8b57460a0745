/*
 * Owns at most one referenced SocketThread for a TCPComm and lets callers connect, disconnect and
 * write bytes through it. connect and disconnect are synchronized on the manager, so they never
 * overlap. write holds the same lock only while it checks state and picks the thread, then sends
 * outside the lock. Here state is 0 after disconnect, 2 or 3 when a thread is to be stopped, and
 * must be 3 for a write; connect does not set state itself. Write errors go to onFailure as a
 * message when a handler is set.
 */
package app.printer;

import com.jalmetra.jsprintmanager.TCPComm;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TcpConnectionManager {
    public SocketThread socketThread;
    public int state;
    /**
     * Set from connect's argument, inverted: connect(true) stores false.
     */
    public boolean reconnectAllowed;
    public Function1 onData;
    public Function0 onConnected;
    public Function1 onFailure;
    public final TCPComm tcpComm;

    public TcpConnectionManager(TCPComm tcpComm) {
        this.tcpComm = tcpComm;
    }

    public final synchronized void connect(boolean noReconnect) {
        this.reconnectAllowed = !noReconnect;
        // state 2 or 3: a socket thread is still connecting or connected and is stopped first
        if ((this.state == 2 || this.state == 3) && this.socketThread != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.socketThread);
            SocketThread previous = this.socketThread;
            previous.shutdown();
            this.socketThread = null;
        }

        try {
            TCPComm comm = this.tcpComm;
            kotlin.jvm.internal.Intrinsics.checkNotNull(comm);
            // The new thread receives this manager, which is how it reaches onFailure and the
            // other callbacks.
            this.socketThread = new SocketThread(this, comm);
            SocketThread started = this.socketThread;
            started.start();
        } catch (Exception e) {
            throw e;
        }
    }

    public final synchronized void disconnect() {
        if (this.socketThread != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.socketThread);
            SocketThread previous = this.socketThread;
            previous.shutdown();
            this.socketThread = null;
        }

        // state returns to 0 even when no thread existed, so any later write returns without
        // sending.
        this.state = 0;
    }

    public final void write(byte[] bytes) {
        SocketThread socketThread;
        synchronized (this) {
            // state 3: the socket streams are open
            if (this.state != 3) {
                return;
            }

            // The local copy stays non-null for this call even if disconnect clears the field once
            // the lock is released.
            socketThread = this.socketThread;
            kotlin.jvm.internal.Intrinsics.checkNotNull(socketThread);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);

        try {
            OutputStream output = socketThread.outputStream;
            if (output != null) {
                output.write(bytes);
            }

            // outputStream is read again before flushing, so a stream that became null after the
            // write is skipped.
            output = socketThread.outputStream;
            if (output != null) {
                output.flush();
            }
        } catch (IOException e) {
            // The handler is reached through the thread's manager; with no handler set, the error
            // is dropped.
            Function1 failureHandler = socketThread.manager.onFailure;
            if (failureHandler != null) {
                String message = "TCP socket writing failed. Error: " + e.getMessage();
                failureHandler.invoke(message);
            }
        }
    }
}
