/*
 * Singleton that passes "clientMetrics" to n42.a once, at class load; its a method always throws
 * whatever gj5.m builds from the first argument.
 */
package unnamed;

public final class ClientMetricsEncoder implements hk4 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        n42.a("clientMetrics");
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw gj5.m(obj);
    }
}
