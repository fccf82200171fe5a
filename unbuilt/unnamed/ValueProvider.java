/*
 * Declares a zero-argument function returning an Object; DeferredActionLambda implements it, and
 * BadgeContentLambda uses one as its click action.
 */
package unnamed;

public interface ValueProvider extends FunctionMarker {
   Object invoke();
}
