/*
 * Defines a zero-argument callback that captures a dispatcher, an action, a scope and a callback
 * at construction. When invoked later, it passes the last three to the dispatcher and returns the
 * unit result.
 */
package unnamed;

public final class DeferredActionLambda extends LambdaBase implements ValueProvider {
   public final ActionDispatcher dispatcher;
   public final ValueProvider action;
   public final DispatchScope scope;
   public final DispatchCallback callback;

   public DeferredActionLambda(ActionDispatcher dispatcher, ValueProvider action, DispatchScope scope, DispatchCallback callback) {
      super(0);
      this.dispatcher = dispatcher;
      this.action = action;
      this.scope = scope;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      this.dispatcher.dispatch(this.action, this.scope, this.callback);
      return VoidResult.INSTANCE;
   }
}
