/*
 * Two static helpers: one waits on a future while deferring interrupts, the other reports an error
 * when FIPS mode is on.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class CryptoUtil {
    /**
     * After an interrupt, keeps calling get and remembers the interrupt. Once a result or another
     * failure arrives, it sets the thread's interrupt flag again, so the caller still sees it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        int interrupted = 0;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = 1;
                continue;
            } catch (Throwable e) {
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (interrupted != 0) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static void checkFipsCompliance() {
        try {
            if (FipsMode.isEnabled()) {
                // The exception is caught just below and only reported, so the caller continues.
                throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            }
        } catch (GeneralSecurityException e) {
            ErrorReporter.report(e);
        }
    }
}
