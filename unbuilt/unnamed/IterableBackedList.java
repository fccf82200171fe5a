/*
 * List filled lazily from a vkb source. Elements pulled from the source are appended to buffer and
 * kept, so each one is read at most once. get pulls only as far as the index it needs. size drains
 * the whole source first and passes two messages to LOGGER.a.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public final class IterableBackedList extends AbstractList {
    public final ArrayList buffer;
    public final vkb source;
    public static final wkb LOGGER;

    static {
        LOGGER = wkb.c(IterableBackedList.class);
    }

    public IterableBackedList(ArrayList buffer, vkb source) {
        this.buffer = buffer;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new nz7(this, 1);
    }

    @Override
    public final int size() {
        wkb logger = LOGGER;
        logger.a("potentially expensive size() call");
        logger.a("blowup running");

        vkb src = this.source;
        while (src.hasNext()) {
            ArrayList buf = this.buffer;
            buf.add(src.next());
            src = this.source;
        }
        return this.buffer.size();
    }

    @Override
    public final Object get(int index) {
        ArrayList buf = this.buffer;
        if (buf.size() > index) {
            return buf.get(index);
        }
        // The index lies past the buffer, so one element is pulled and get retries. For example,
        // get(3) with one element buffered pulls three elements over three recursive calls.
        vkb src = this.source;
        if (src.hasNext()) {
            buf.add(src.next());
            return this.get(index);
        }
        // The source ran out before the index was reached; fd3.f is called, and null is returned
        // if it returns.
        fd3.f();
        return null;
    }
}
