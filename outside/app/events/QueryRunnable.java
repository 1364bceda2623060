/*
 * Runs one of six background queries for owner and hands the outcome back through the shared
 * AtomicReference. Modes 1 through 4 and the default each compute a value from owner.n(), using
 * owner.t().C() and a u_2 constant. They store it in result and call notify while holding result's
 * monitor, so a thread waiting on that monitor wakes once the value or a failure arrives. Mode 0
 * instead passes result into a k.g_2 task handed to connection.E and does not set result itself.
 */
package app.events;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import app.events.o2_2;
import app.events.t3_2;
import app.events.u_2;
import app.events.w1_2;

public final class QueryRunnable implements Runnable {
    /**
     * 0 to 4 select a case in run. Any other value runs the default query with u_2.N.
     */
    public final int mode;
    public final w1_2 owner;
    public final AtomicReference result;

    public QueryRunnable(w1_2 owner, AtomicReference result, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    /**
     * Follows the same contract as modes 2 and up, but uses catch-and-rethrow instead of finally.
     * notify still runs if the query throws, and the throwable then propagates.
     */
    private final void queryAndNotify() {
        synchronized (this.result) {
            try {
                this.result.set(this.owner.n().E(this.owner.t().C(), u_2.K));
                this.result.notify();
            } catch (Throwable th) {
                this.result.notify();
                throw th;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicReference reference = this.result;
                w1_2 host = this.owner;
                Bundle bundle = host.p().D.y();
                o2_2 connection = host.x();
                // A missing bundle is replaced by an empty one, so the queued task never receives
                // null.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                connection.s();
                connection.z();
                // The request is built here, on the calling thread. It is captured by the task
                // together with reference and bundle.
                t3_2 request = connection.O(false);
                connection.E(new k.g_2(connection, reference, request, bundle, 11));
                return;
            case 1:
                queryAndNotify();
                return;
            case 2:
                synchronized (this.result) {
                    try {
                        this.result.set(this.owner.n().B(this.owner.t().C(), u_2.L));
                    } finally {
                        // finally makes notify run even when the query throws, so a waiter is not
                        // left blocked. In that case result keeps its previous value.
                        this.result.notify();
                    }
                }
                return;
            case 3:
                synchronized (this.result) {
                    try {
                        this.result.set(this.owner.n().z(this.owner.t().C(), u_2.M));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 4:
                synchronized (this.result) {
                    try {
                        this.result.set(this.owner.n().t(this.owner.t().C(), u_2.O));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            // Any mode other than 0 to 4 ends up here.
            default:
                synchronized (this.result) {
                    try {
                        this.result.set(this.owner.n().x(this.owner.t().C(), u_2.N));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
