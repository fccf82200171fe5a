/*
 * Defines a message holding a millisecond timestamp and a repeated event list, with its default
 * instance registered at class load. dynamicMethod supplies schema info listing BatchEvent as the
 * element class, a new instance, or a builder, depending on kind. addEvent grows the list by
 * replacement when the current one is not mutable.
 */
package unnamed;

public final class ProtoEventBatch extends MessageSchema2 {
   private static final ProtoEventBatch DEFAULT_INSTANCE = new ProtoEventBatch();
   private long timestampMillis_;
   private RecordList events_;

   static {
      MessageSchema2.registerDefaultInstance(ProtoEventBatch.class, DEFAULT_INSTANCE);
   }

   public ProtoEventBatch() {
      this.events_ = EmptyRecordList.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int kind, MessageSchema2 other) {
      Object result;
      switch (ActionKind.resolveKind(kind)) {
         case 2:
            Object[] objects = new Object[]{"", BatchEvent.class, ""};
            result = new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            break;
         case 3:
            result = new ProtoEventBatch();
            break;
         case 4:
            result = new ProtoEventBatchBuilder(DEFAULT_INSTANCE);
            break;
         default:
            result = null;
      }

      return result;
   }

   public final void addEvent(BatchEvent event) {
      RecordList events = this.events_;
      // A non-mutable list, such as the shared empty one, is replaced by withCapacity(2*size)
      // before adding. For example, 4 events request capacity 8, and an empty list requests 0.
      if (!((ListFlag)events).mutable) {
         int size = events.size();
         this.events_ = events.withCapacity(size + size);
      }

      this.events_.add(event);
   }

   public static ProtoEventBatchBuilder newBuilder() {
      // The builder comes from the default instance and is cast to the batch builder type.
      return (ProtoEventBatchBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final void setTimestampMillis(long timestampMillis) {
      this.timestampMillis_ = timestampMillis;
   }
}
