/*
 * Snapshot flow manager that allows a single subscription and publishes its value and staged slot
 * under a lock. subscribe records the subscription and returns the shared subscriptionSnapshot
 * callback. reset and onSubscriptionEnded clear the working state, and applyChanges copies the
 * working fields into the published ones. The constructor registers an apply observer with the
 * global snapshot registry, and dispose releases it before clearing all state.
 */
package unnamed;

import java.util.Collection;

public final class SingleSubscriptionManager extends SnapshotFlowManager {
    public final ObserverHandle releaser;
    public SnapshotSubscription subscription;
    public Object value;
    public xc4 snapshotSlot;
    public xc4 stagedSlot;
    public Object pendingValue;
    public final SnapshotCallback subscriptionSnapshot;

    @Override
    public final sg2 subscribe(SnapshotSubscription subscription) {
        SnapshotSubscription current = this.subscription;
        // Subscribing again with an equal subscription is allowed; a different one while one is
        // held is reported through Errors.fail.
        if (current != null && !current.equals(subscription)) {
            Errors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }

        this.subscription = subscription;
        return this.subscriptionSnapshot;
    }

    @Override
    public final void reset(ItemSequence sequence) {
        this.subscription = null;
        this.value = null;
        this.stagedSlot = null;
        // applyChanges runs right after clearing, so the nulls are published immediately rather
        // than at the next apply.
        this.applyChanges();
    }

    @Override
    public final void onSubscriptionEnded(SnapshotSubscription subscription) {
        this.value = null;
        this.stagedSlot = null;
    }

    @Override
    public final void applyChanges() {
        synchronized (this.lock) {
            // With no staged slot, the published slot is cleared. Otherwise the staged slot is
            // published, and the previously published slot, or a new xc4 if there was none,
            // becomes the staged slot, so two slot objects alternate.
            this.pendingValue = this.value;
            if (this.stagedSlot == null) {
                this.snapshotSlot = null;
            } else {
                xc4 previous = this.snapshotSlot;
                if (previous == null) {
                    xc4 empty = EmptyArray.EMPTY;
                    previous = new xc4();
                    this.snapshotSlot = previous;
                }

                // Swap the staged slot in and keep the old one for reuse
                this.snapshotSlot = this.stagedSlot;
                this.stagedSlot = previous;
            }
        }
    }

    @Override
    public final void dispose() {
        // The registered observer is released before any state is cleared; the published fields
        // are then cleared under the same lock that applyChanges uses.
        this.releaser.release();
        this.value = null;
        this.stagedSlot = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.pendingValue = null;
            this.snapshotSlot = null;
        }
    }

    public SingleSubscriptionManager() {
        super(5);
        this.subscriptionSnapshot = new SnapshotCallback(this, 13);
        final ApplyObserver callback = new ApplyObserver(this, 23);
        // The global snapshot is advanced before the observer is added to
        // SnapshotRegistry.applyObservers under SnapshotRegistry.LOCK. The handle built afterwards
        // is what dispose releases.
        SnapshotRegistry.advance(SnapshotRegistry.global);
        synchronized (SnapshotRegistry.LOCK) {
            SnapshotRegistry.applyObservers = ar0.a1((Collection) SnapshotRegistry.applyObservers, callback);
        }

        this.releaser = new ObserverHandle(callback, 15);
    }
}
