/*
 * Serves two roles through four untyped fields, each method casting them to its own types. As a
 * completion callback, it fails the completion source on error. Otherwise it can wait up to two
 * seconds for a worker thread before setting the stored outcome. As a track-info factory, it
 * builds one TrackCandidate per track in a group for a given renderer.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TaskResultListener implements CompletionCallback, TrackInfoFactory {
   public final Object source;
   public final Object completionSource;
   /**
    * In the callback role this enables the wait; in the factory role it is passed unchanged to
    * every candidate.
    */
   public final boolean waitForResult;
   public final Object result;

   public TaskResultListener(Object source, Object completionSource, boolean waitForResult, Object result) {
      this.source = source;
      this.completionSource = completionSource;
      this.waitForResult = waitForResult;
      this.result = result;
   }

   @Override
   public void onComplete(Exception error) {
      try {
         PendingOperation source = (PendingOperation) this.source;
         TaskCompletionSource completionSource = (TaskCompletionSource) this.completionSource;
         TaskOutcome result = (TaskOutcome) this.result;
         // An error ends the callback after setting the exception, so no result is set in that
         // case.
         if (error != null) {
            completionSource.trySetException(error);
            return;
         }
         if (this.waitForResult) {
            // Waits up to two seconds for the worker, even if interrupted
            CountDownLatch latch = new CountDownLatch(1);
            // The worker thread receives the source and the latch; the wait below ends once the
            // latch reaches zero or the deadline passes.
            Thread waiter = new Thread(new TaskRunnable(15, source, latch));
            waiter.start();
            long deadlineNs = System.nanoTime() + 2_000_000_000L;
            boolean interrupted = false;
            try {
               long remaining = 2_000_000_000L;
               while (true) {
                  try {
                     if (latch.await(remaining, TimeUnit.NANOSECONDS)) {
                        break;
                     }
                  } catch (InterruptedException e) {
                     interrupted = true;
                     // After an interrupt, the remaining time is recomputed from the fixed
                     // deadline, so repeated interrupts cannot stretch the wait past two seconds.
                     // A non-positive remainder makes await return false at once.
                     remaining = deadlineNs - System.nanoTime();
                     continue;
                  }
                  // Timeout expired
                  break;
               }
            } finally {
               // The interrupt status is restored after waiting so that code further up the stack
               // can still observe it.
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         }
         // The result is set whether the latch was released or the wait timed out.
         completionSource.trySetResult(result);
      } catch (Throwable undeclared$) {
         // Checked exceptions pass through unchanged via the generic rethrow$ helper instead of
         // being wrapped.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public ItemList create(int rendererIndex, TrackGroupInfo group, int[] supports) {
      TrackSelector selector = (TrackSelector)this.source;
      SelectorParameters parameters = (SelectorParameters)this.completionSource;
      int[] rendererFlags = (int[])this.result;
      selector.getClass();
      FormatFilter filter = new FormatFilter(selector);
      // One flag per renderer index is shared by every candidate in the group.
      int rendererFlag = rendererFlags[rendererIndex];
      ImmutableSeqBuilder builder = ImmutableSeq.builder();
      for (int index = 0; index < group.length; index++) {
         // Each track index pairs with supports[index], so supports needs at least group.length
         // entries.
         builder.add(new TrackCandidate(rendererIndex, group, index, parameters, supports[index], this.waitForResult, filter, rendererFlag));
      }

      return builder.build();
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
