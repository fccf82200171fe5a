/*
 * Extends BaseHost with a StyleSet merge, a Dispatcher getter and four methods returning a
 * Subscription.
 */
package unnamed;

public interface LayoutHost extends BaseHost {
    ConfigBuilder2 mergeWith(StyleSet layout, StyleSet other);

    Subscription resolve(Key key);

    Dispatcher getDispatcher();

    Subscription observeState(StateSource stateSource);

    Subscription listenFor(Observer observer);

    Subscription stopListening(Observer observer);
}
