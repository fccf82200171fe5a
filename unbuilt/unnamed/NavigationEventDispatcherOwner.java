/*
 * Exposes, through a single getter, the navigation event dispatcher that an implementing object
 * owns.
 */
package unnamed;

public interface NavigationEventDispatcherOwner {
   NavEventDispatcher getNavigationEventDispatcher();
}
