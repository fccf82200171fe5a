/*
 * Read-only map from String keys to sorted value sets, packed into one Object array and an offsets
 * array. The merging constructor walks both inputs in key order. It copies each key's value block,
 * and for a key present in both inputs it merges the two sorted blocks with Orderings.VALUE_ORDER,
 * keeping one copy of equal values. One entry slot is first reserved for every input entry, and
 * the layout is shrunk when shared keys leave slots unused. Each entry's value is a SliceSet view
 * into this map, and hashCode and toString are cached after first use.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entries occupy the first slots of keysAndValues and their values follow in blocks.
 * offsets[0] holds the entry count (where the value data starts); offsets[k + 1] is the end of entry k's values.
 */
public final class SortedArrayMap extends AbstractMap {
    public static final ValueComparator ORDERING = new ValueComparator(7);
    public final int[] offsets;
    public final Object[] keysAndValues;
    public final SliceSet entries = new SliceSet(this, -1);
    /**
     * Filled on the first hashCode call and never cleared, which holds because the contents are
     * fixed once construction ends.
     */
    public Integer cachedHashCode = null;
    public String cachedString = null;

    public SortedArrayMap(SortedArrayMap first, SortedArrayMap second) {
        int size = first.size();
        int total = second.size() + size;
        // Sized as if no keys were shared: each input's offsets at its size equal its total used
        // slots, entries plus values.
        int capacity = first.offsets[first.size()] + second.offsets[second.size()];
        int offsetCount = total + 1;
        Object[] data = new Object[capacity];
        int[] offsets = new int[offsetCount];
        // Values begin after total slots, one per input entry; the compaction step below lowers
        // offsets[0] to the real entry count.
        offsets[0] = total;
        int position = total;
        Map.Entry firstEntry = first.entryAt(0);
        Map.Entry secondEntry = second.entryAt(0);
        int firstIndex = 0;
        int secondIndex = 0;
        int slot = 0;
        // Each pass writes one entry at slot and its values from position onward, taking the input
        // whose key is smaller, or both inputs on a tie.
        while (firstEntry != null || secondEntry != null) {
            int nextSlot = slot + 1;
            if (firstEntry != null) {
                if (secondEntry != null) {
                    int compareTo = ((String) firstEntry.getKey()).compareTo((String) secondEntry.getKey());
                    if (compareTo == 0) {
                        // same key in both maps: merge the sorted values, dropping duplicates
                        firstIndex++;
                        secondIndex++;
                        String key = (String) firstEntry.getKey();
                        data[slot] = new AbstractMap.SimpleImmutableEntry<>(key, new SliceSet(this, slot));
                        SliceSet firstValues = (SliceSet) firstEntry.getValue();
                        SliceSet secondValues = (SliceSet) secondEntry.getValue();
                        int i = 0;
                        int j = 0;
                        // i and j count the values taken from each block; once one side is
                        // exhausted, order forces the other side to be taken.
                        while (i < firstValues.end() - firstValues.start() || j < secondValues.end() - secondValues.start()) {
                            int order;
                            if (i == firstValues.end() - firstValues.start()) {
                                order = 1;
                            } else if (j == secondValues.end() - secondValues.start()) {
                                order = -1;
                            } else {
                                order = Orderings.VALUE_ORDER.compare(firstValues.owner.keysAndValues[firstValues.start() + i],
                                        secondValues.owner.keysAndValues[secondValues.start() + j]);
                            }
                            Object value;
                            if (order < 0) {
                                value = firstValues.owner.keysAndValues[firstValues.start() + i];
                                i++;
                            } else {
                                value = secondValues.owner.keysAndValues[secondValues.start() + j];
                                j++;
                                // On equal values only the second map's copy is written and both
                                // counters advance, so duplicates appear once: [a, b] and [b, c]
                                // merge to [a, b, c].
                                if (order == 0) {
                                    i++;
                                }
                            }
                            data[position] = value;
                            position++;
                        }
                        offsets[nextSlot] = position;
                        firstEntry = first.entryAt(firstIndex);
                        secondEntry = second.entryAt(secondIndex);
                        slot = nextSlot;
                        continue;
                    }
                    // Equal keys were handled above, so reaching here with compareTo >= 0 means
                    // the second key is smaller.
                    if (compareTo >= 0) {
                        secondIndex++;
                        position = appendEntry(secondEntry, slot, position, data, offsets);
                        secondEntry = second.entryAt(secondIndex);
                    } else {
                        firstIndex++;
                        position = appendEntry(firstEntry, slot, position, data, offsets);
                        firstEntry = first.entryAt(firstIndex);
                    }
                } else {
                    firstIndex++;
                    position = appendEntry(firstEntry, slot, position, data, offsets);
                    firstEntry = first.entryAt(firstIndex);
                }
            } else {
                secondIndex++;
                position = appendEntry(secondEntry, slot, position, data, offsets);
                secondEntry = second.entryAt(secondIndex);
            }
            slot = nextSlot;
        }
        int reserved = offsets[0];
        // One slot goes unused per shared key: maps of 2 and 3 keys sharing one key reserve 5
        // entry slots but fill 4, so unused is 1.
        int unused = reserved - slot;
        if (unused != 0) {
            // fewer entries than reserved: move the values down next to the entries
            for (int k = 0; k <= slot; k++) {
                // Every boundary from offsets[0] through offsets[slot] moves down by unused, so
                // offsets[0] becomes the real entry count.
                offsets[k] -= unused;
            }
            int used = offsets[slot];
            int valueCount = used - slot;
            Object[] compacted;
            // A new, exactly sized array is allocated only when needsCompaction judges the
            // reserved capacity too wasteful; otherwise values move within data.
            if (needsCompaction(capacity, used)) {
                compacted = new Object[used];
                System.arraycopy(data, 0, compacted, 0, slot);
            } else {
                compacted = data;
            }
            // Moves the values to sit right after the entries; System.arraycopy handles the
            // overlapping move when source and target are the same array.
            System.arraycopy(data, reserved, compacted, slot, valueCount);
            data = compacted;
        }
        this.keysAndValues = data;
        int offsetsLength = offsets[0] + 1;
        // offsets is trimmed to entry count plus one only when the spare tail is large enough for
        // needsCompaction.
        this.offsets = needsCompaction(offsetCount, offsetsLength) ? Arrays.copyOf(offsets, offsetsLength) : offsets;
    }

    /**
     * True when the current length i exceeds 16 and is more than about 11% above the needed length
     * i2. For example, 20 versus 17 gives 180 > 170, so compact, while 20 versus 19 gives 180 <
     * 190, so keep.
     */
    public static boolean needsCompaction(int i, int i2) {
        return i > 16 && i * 9 > i2 * 10;
    }

    /**
     * Returns the entry in slot i, or null once i reaches the entry count; the merge loop relies
     * on that null to detect an exhausted input.
     */
    public final Map.Entry entryAt(int i) {
        if (i < this.offsets[0]) {
            return (Map.Entry) this.keysAndValues[i];
        }
        return null;
    }

    /**
     * Copies the entry's whole value block to position and writes a new entry at slot whose
     * SliceSet views this map. It then records the block end in offsets[slot + 1] and returns that
     * end as the next free position.
     */
    public final int appendEntry(Map.Entry entry, int slot, int position, Object[] data, int[] offsets) {
        SliceSet values = (SliceSet) entry.getValue();
        int count = values.end() - values.start();
        System.arraycopy(values.owner.keysAndValues, values.start(), data, position, count);
        data[slot] = new AbstractMap.SimpleImmutableEntry((String) entry.getKey(), new SliceSet(this, slot));
        int end = position + count;
        offsets[slot + 1] = end;
        return end;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final int hashCode() {
        // Computed once from AbstractMap's entry-based hash, then reused on later calls.
        Integer hash = this.cachedHashCode;
        if (hash == null) {
            hash = Integer.valueOf(super.hashCode());
            this.cachedHashCode = hash;
        }
        return hash.intValue();
    }

    @Override
    public final String toString() {
        String string = this.cachedString;
        if (string == null) {
            string = super.toString();
            this.cachedString = string;
        }
        return string;
    }

    /**
     * Builds the empty map: no data slots, and offsets {0}, meaning zero entries.
     */
    public SortedArrayMap() {
        List list = Collections.EMPTY_LIST;
        Iterator iterator = list.iterator();
        // Collections.EMPTY_LIST has no elements, so neither iterator check throws and size is 0.
        if (iterator.hasNext()) {
            throw ModifierUtils.unexpectedElement(iterator);
        }
        int size = list.size();
        Object[] data = new Object[size];
        Iterator iterator2 = list.iterator();
        if (iterator2.hasNext()) {
            throw ModifierUtils.unexpectedElement(iterator2);
        }
        int[] offsets = {0};
        // needsCompaction(0, 0) is false, so the zero-length data array is used as is.
        this.keysAndValues = needsCompaction(size, 0) ? Arrays.copyOf(data, 0) : data;
        this.offsets = offsets;
    }
}
