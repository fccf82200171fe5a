/*
 * Holds an id, a name and a raw HashSet of tags in public final fields, set once by the
 * constructor.
 */
package unnamed;

import java.util.HashSet;

public final class TaggedRecord {
    public final Long id;
    public final String name;
    public final HashSet tags;

    public TaggedRecord(Long id, String name, HashSet tags) {
        this.id = id;
        this.name = name;
        this.tags = tags;
    }
}
