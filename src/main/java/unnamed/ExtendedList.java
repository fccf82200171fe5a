/*
 * Raw List interface extended with two accessors, one returning a List and one an Object.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {

    public abstract List asJavaList();

    public abstract Object getHead();
}
