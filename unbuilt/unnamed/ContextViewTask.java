/*
 * Zero-argument task that captures a context, callbacks, scope, state holder, update count and
 * container view. On invoke it builds a d37 from all of them and returns that d37's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ContextViewTask extends si3 implements pg2
{
   public final Context $context;
   public final sg2 $callbacks;
   public final ui2 $scope;
   public final uj5 $stateHolder;
   public final int $updateCount;
   public final View $container;
   
   public ContextViewTask(final Context $context, final sg2 $callbacks, final ui2 $scope, final uj5 $stateHolder, final int $updateCount, final View $container) {
      this.$context = $context;
      this.$callbacks = $callbacks;
      this.$scope = $scope;
      this.$stateHolder = $stateHolder;
      this.$updateCount = $updateCount;
      this.$container = $container;
      super(0);
   }
   
   /**
    * The container must be a bp4 or the cast fails, and getClass rejects a null container before
    * the d37 is built.
    */
   @Override
   public final Object invoke() {
      final bp4 owner = (bp4)this.$container;
      owner.getClass();
      return new d37(this.$context, this.$callbacks, this.$scope, this.$stateHolder, this.$updateCount, owner).getLayoutNode();
   }
}
