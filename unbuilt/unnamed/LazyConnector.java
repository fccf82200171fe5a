package unnamed;

/**
 * Creates the pending result on first use and keeps it afterwards.
 */
public final class LazyConnector {

    public final ClientHolder client;
    public PendingResult subscription;

    public LazyConnector(ClientHolder client) {
        this.client = client;
    }

    public final void ensureInitialized() {
        if (subscription == null) {
            SettableResult result = new SettableResult();
            // Set before registering callbacks so a repeat call skips registration; the callbacks
            // complete this same result.
            subscription = result;
            client.getClient()
                    .addCallbacks(new ResultCallback(result, 5), new ErrorCallback(result));
        }
    }
}
