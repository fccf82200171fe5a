/*
 * Defines a message with a start time, a list of long timestamps and four repeated record lists,
 * with its default instance registered at class load. dynamicMethod returns schema info, a new
 * instance or a supplier, depending on kind.
 */
package unnamed;

public final class TimingRecordProto extends MessageSchema2 {
   private static final TimingRecordProto DEFAULT_INSTANCE = new TimingRecordProto();
   private long startTimeNanos_;
   private LongValues timestamps_ = LongArrayValues.EMPTY;
   private RecordList counters_ = EmptyRecordList.EMPTY;
   /**
    * marks_, notes_ and spans_ all start as the same shared empty list that counters_ holds.
    */
   private RecordList marks_ = this.counters_;
   private RecordList notes_ = this.marks_;
   private RecordList spans_ = this.notes_;

   static {
      MessageSchema2.registerDefaultInstance(TimingRecordProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int kind, MessageSchema2 other) {
      Object result;
      switch (ActionKind.resolveKind(kind)) {
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            result = new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            break;
         case 3:
            result = new TimingRecordProto();
            break;
         case 4:
            result = new ProtoMessageSupplier(DEFAULT_INSTANCE);
            break;
         default:
            result = null;
      }

      return result;
   }
}
