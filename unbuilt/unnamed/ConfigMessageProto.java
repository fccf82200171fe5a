/*
 * Defines a message type whose default instance is registered once when the class loads.
 * dynamicMethod answers requests by resolved kind. It returns schema info built from the default
 * instance, a fresh empty message, or a builder seeded with the default instance, and null for any
 * other kind.
 */
package unnamed;

public final class ConfigMessageProto extends MessageSchema2 {
   private static final ConfigMessageProto DEFAULT_INSTANCE = new ConfigMessageProto();
   private int version_;
   private RecordList entries_;
   private boolean enabled_;
   private String name_;
   private ByteStringValue payload_;

   static {
      MessageSchema2.registerDefaultInstance(ConfigMessageProto.class, DEFAULT_INSTANCE);
   }

   /**
    * New messages start with an empty record list, an empty payload and an empty name rather than
    * nulls.
    */
   public ConfigMessageProto() {
      this.entries_ = EmptyRecordList.EMPTY;
      this.payload_ = ByteStringValue.EMPTY;
      this.name_ = "";
   }

   @Override
   public final Object dynamicMethod(int kind, MessageSchema2 other) {
      Object result;
      switch (ActionKind.resolveKind(kind)) {
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            result = new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            break;
         case 3:
            result = new ConfigMessageProto();
            break;
         case 4:
            result = new ProtoMessageSupplierB(DEFAULT_INSTANCE);
            break;
         default:
            result = null;
      }

      return result;
   }
}
