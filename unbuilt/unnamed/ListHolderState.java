/*
 * Holds one new EntryState for each entry that EntryRegistry.all() returns. It also holds separate
 * pending-addition, pending-removal and empty lists, which the getters return directly rather than
 * as copies, so all callers see the same list instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListHolderState implements ListHolder {
   public final ArrayList items;
   public final ArrayList pendingAdditions;
   public final ArrayList pendingRemovals;
   public final ArrayList emptyList;

   public ListHolderState() {
      this.pendingAdditions = new ArrayList();
      this.pendingRemovals = new ArrayList();
      this.emptyList = new ArrayList(0);
      RegisteredEntry.COMPANION.getClass();
      Iterable entries = (Iterable)EntryRegistry.all();
      // The initial capacity is the registry's size when it is a known collection, otherwise 10.
      ArrayList states = new ArrayList(CollectionHelpers.collectionSizeOrDefault(entries, 10));
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         ((DefaultEntry)iterator.next()).getClass();
         states.add(new EntryState());
      }

      this.items = states;
   }

   @Override
   public ArrayList getPendingRemovals() {
      return this.pendingRemovals;
   }

   @Override
   public ArrayList getPendingAdditions() {
      return this.pendingAdditions;
   }

   @Override
   public ArrayList getEmptyList() {
      return this.emptyList;
   }
}
