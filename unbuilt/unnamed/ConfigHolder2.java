/*
 * A shared instance, created when the class loads, with an items field and a mutable count.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final ConfigHolder2 instance;
    public final as items = new as();
    public int count;

    static {
        instance = new ConfigHolder2();
    }
}
