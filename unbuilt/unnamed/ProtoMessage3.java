/*
 * Message class with a string field and an re8 field. Its d method answers each requested
 * operation: a new instance, an icc around the default, an lg8 built from the default, the default
 * itself, a shared parser, or the byte 1.
 */
package unnamed;

public final class ProtoMessage3 extends ne8
{
   public static final int DEFAULT_TAG;
   private static volatile gg8 PARSER;
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   private String zze;
   private re8 zzf;
   
   public ProtoMessage3() {
      this.zze = "";
      this.zzf = hg8.e;
   }
   
   @Override
   public final Object d(final int method) {
      // The code is looked up as ric.a[method - 1], so method codes start at 1.
      switch (ric.a[method - 1]) {
         case 1: {
            return new ProtoMessage3();
         }
         case 2: {
            return new icc(ProtoMessage3.DEFAULT_INSTANCE);
         }
         case 3: {
            return new lg8(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", rgc.class });
         }
         case 4: {
            return ProtoMessage3.DEFAULT_INSTANCE;
         }
         case 5: {
            // Double-checked locking on the volatile field creates at most one me8, even when
            // threads race here.
            gg8 parser = ProtoMessage3.PARSER;
            if (parser == null) {
               synchronized (ProtoMessage3.class) {
                  parser = ProtoMessage3.PARSER;
                  if (parser == null) {
                     parser = (ProtoMessage3.PARSER = new me8());
                  }
                  return parser;
               }
            }
            return parser;
         }
         case 6: {
            return (byte)1;
         }
         default: {
            throw null;
         }
      }
   }
   
   static {
      DEFAULT_TAG = 0;
      // The default instance is created and registered with ne8.k when the class loads, before any
      // d call can return it.
      ne8.k(ProtoMessage3.class, DEFAULT_INSTANCE = new ProtoMessage3());
   }
}
