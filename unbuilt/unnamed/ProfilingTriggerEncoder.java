/*
 * Encoder singleton that writes one field, the trigger of a ProfilingData value, under the key
 * profilingTrigger. The value is cast to ProfilingDataImpl, so any other implementation throws
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ProfilingTriggerEncoder implements ValueEncoder {
   public static final ProfilingTriggerEncoder INSTANCE = new ProfilingTriggerEncoder();
   public static final FieldKey profilingTriggerKey;

   static {
      profilingTriggerKey = FieldKey.of("profilingTrigger");
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ProfilingData data = (ProfilingData) value;
      EncoderSink sink = (EncoderSink) context;
      ProfilingTrigger trigger = ((ProfilingDataImpl) data).trigger;
      sink.add(profilingTriggerKey, trigger);
   }
}
