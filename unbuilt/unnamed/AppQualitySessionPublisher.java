/*
 * Sends a session event through a transport fetched from the provider on every call, under a fixed
 * event name with JSON encoding. The event is wrapped with the default encoding policy and
 * scheduled with an error handler.
 */
package unnamed;

public final class AppQualitySessionPublisher {
   public final TransportProvider transportProvider;

   public AppQualitySessionPublisher(TransportProvider transportProvider) {
      this.transportProvider = transportProvider;
   }

   public final void sendSessionEvent(SessionEvent event) {
      TransportClient client = (TransportClient)this.transportProvider.get();
      PayloadEncoding encoding = new PayloadEncoding("json");
      EventFinalizer finalizer = new EventFinalizer(this);
      ((TransportRegistry)client).send("FIREBASE_APPQUALITY_SESSION", encoding, finalizer).schedule(new SessionEventWrapper(event, EncodingPolicy.DEFAULT), new ErrorHandler(21));
   }
}
