/*
 * Runnable that runs when a service binding completes. Under the connection's lock, every kind
 * clears the connection's flag and, unless the client's R3 returns true, logs a message, calls
 * zzg, installs the new service in the client's d field, then calls N3 and P3. Kind 0 logs on the
 * n channel; any other kind logs on the m channel and afterwards shuts down and clears the
 * client's executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectRunnable implements Runnable {
    public final int kind;
    public final pja service;
    public final ayb connection;

    public ServiceConnectRunnable(ayb connection, pja service, int kind) {
        this.kind = kind;
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ayb connection = this.connection;
        switch (i) {
            case 0:
                // Locking the connection keeps the flag reset and the service hand-off from
                // interleaving with other code that locks the same object.
                synchronized (connection) {
                    connection.a = false;
                    myb client = connection.c;
                    if (!client.R3()) {
                        lsa log = ((pdb) client.a).f;
                        pdb.g(log);
                        log.n.d("Connected to service");
                        pja service = this.service;
                        // zzg runs before d is assigned and N3 and P3 after it, so those two see
                        // the new service in place.
                        client.zzg();
                        client.d = service;
                        client.N3();
                        client.P3();
                    }
                }
                return;
            default:
                synchronized (connection) {
                    connection.a = false;
                    myb client = connection.c;
                    if (!client.R3()) {
                        lsa log = ((pdb) client.a).f;
                        pdb.g(log);
                        log.m.d("Connected to remote service");
                        pja service = this.service;
                        client.zzg();
                        client.d = service;
                        client.N3();
                        client.P3();
                    }
                }
                // The executor is shut down outside the lock; setting g to null afterwards means a
                // second run finds null and skips the shutdown.
                myb remote = this.connection.c;
                ExecutorService executorService = remote.g;
                if (executorService != null) {
                    executorService.shutdownNow();
                    remote.g = null;
                }
                return;
        }
    }
}
