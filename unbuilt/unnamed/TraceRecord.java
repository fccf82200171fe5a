/*
 * Creates a frozen root trace context. At class load, it also builds a child of that root, maps
 * the default key to true in it, and freezes it.
 */
package unnamed;

public final class TraceRecord extends TraceContext {
   public static final TraceContext ROOT = new TraceRecord(null, new TraceFlags(0)).freeze();

   static {
      TraceContext child = new TraceRecord(ROOT, new TraceFlags(0));
      boolean mutable = !child.frozen;
      Boolean enabled = Boolean.TRUE;
      // Both checks must pass before the put: the child must still be unfrozen and must not hold a
      // key yet.
      StateChecks.checkState("Can't mutate after handing to trace", mutable);
      StateChecks.checkState("Key already present", !child.hasKey());
      child.entries.put(TraceContext.DEFAULT_KEY, enabled);
      child.freeze();
   }

   public TraceRecord(TraceContext parent, TraceFlags flags) {
      super(parent, flags);
   }
}
