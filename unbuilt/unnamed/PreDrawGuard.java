/*
 * Runs an action once, just before the view's next draw, and then unregisters itself. install
 * registers one guard as both pre-draw listener and attach-state listener. onPreDraw removes both
 * registrations and runs the action, while detaching from the window removes them without running
 * it. The stored observer is refreshed on attach, and each removal falls back to the view's
 * current observer when the stored one is no longer alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawGuard implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    /**
     * Kept so removal reaches the observer the listener was added to; a dead observer rejects
     * calls, so removals check isAlive first.
     */
    public ViewTreeObserver observer;
    public final View view;

    public PreDrawGuard(View view2, Runnable action2) {
        this.view = view2;
        this.observer = view2.getViewTreeObserver();
        this.action = action2;
    }

    public static void install(View view2, Runnable action2) {
        if (view2 != null) {
            PreDrawGuard guard = new PreDrawGuard(view2, action2);
            view2.getViewTreeObserver().addOnPreDrawListener(guard);
            view2.addOnAttachStateChangeListener(guard);
            return;
        }
        // A null view goes to Checks.fail instead of registering anything.
        Checks.fail("view == null");
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserverVar;
        if (this.observer.isAlive()) {
            viewTreeObserverVar = this.observer;
        } else {
            viewTreeObserverVar = this.view.getViewTreeObserver();
        }
        // Both listeners are removed before the action runs, so one install fires the action at
        // most once.
        viewTreeObserverVar.removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current draw proceed.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        // Re-attachment can give the view a new observer, so the reference is refreshed here.
        this.observer = view2.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
        ViewTreeObserver viewTreeObserverVar;
        if (this.observer.isAlive()) {
            viewTreeObserverVar = this.observer;
        } else {
            viewTreeObserverVar = this.view.getViewTreeObserver();
        }
        viewTreeObserverVar.removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
    }
}
