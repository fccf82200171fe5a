/*
 * Annotation group whose behavior depends on kind. Kind 0 wraps a plain list of annotation
 * entries. Kind 1 combines several annotation groups and answers queries by consulting them in
 * order. Any other kind holds one qualified name that matches a single static annotation. Each
 * method switches on kind and casts items to the matching shape, so kind and the type of items
 * must agree at construction.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeRule implements AnnotationGroup {
    public final int kind;
    public final Object items;

    /**
     * The array constructor always builds kind 1, turning the groups into a list.
     */
    public CompositeRule(AnnotationGroup[] groups) {
        kind = 1;
        List list = ArrayHelpers.toList(groups);
        items = list;
    }

    /**
     * Items must have the shape kind expects: a List for 0 or 1, a QualifiedName for any other
     * kind, or the casts in the methods fail.
     */
    public CompositeRule(Object items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final boolean hasAnnotation(QualifiedName fqName) {
        switch (kind) {
            case 0:
                return ColorUtils.defaultHasAnnotation(this, fqName);
            case 1:
                // Returns true at the first group that reports the name; an empty group list gives
                // false.
                for (AnnotationGroup group : (List<AnnotationGroup>) items) {
                    if (group.hasAnnotation(fqName)) {
                        return true;
                    }
                }
                return false;
            default:
                return ColorUtils.defaultHasAnnotation(this, fqName);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((List) items).isEmpty();
            case 1:
                Iterable groups = (Iterable) (List) items;
                // A combined group is empty when it has no groups or every group is empty; the
                // first non-empty group ends the check with false.
                if (groups instanceof Collection && ((Collection) groups).isEmpty()) {
                    return true;
                }
                for (Object element : groups) {
                    if (!((AnnotationGroup) element).isEmpty()) {
                        return false;
                    }
                }
                return true;
            default:
                // The single-name kind never reports itself empty.
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return ((List) items).iterator();
            case 1:
                // Builds a lazy sequence over the groups, flattened through
                // AnnotationFunctions.flattener, and wraps it as an iterator; the groups are not
                // walked until iteration.
                IterableSequence sequence = new IterableSequence((Iterable) (List) items, 1);
                AnnotationFunctions flattener = AnnotationFunctions.flattener;
                FlatteningSequence flatMapped = new FlatteningSequence(sequence, flattener, SequenceIterators.instance);
                SequenceIterator result = new SequenceIterator(flatMapped);
                return result;
            default:
                // The single-name kind yields nothing on iteration even though findAnnotation can
                // match it.
                return NoItemsIterator.instance;
        }
    }

    @Override
    public final AnnotationEntry findAnnotation(QualifiedName fqName) {
        SequenceIterator firstOrNull;
        switch (kind) {
            case 0:
                return ColorUtils.defaultFindAnnotation(this, fqName);
            case 1:
                Iterable groups = (Iterable) (List) items;
                // Maps each group to its match for fqName, drops nulls, and takes the first, so
                // the earliest group holding the name wins and null results when none does.
                FilteredIterable mapped = SequenceOps.mapNotNull(new IterableSequence(groups, 1),
                        new AnnotationFinder(fqName, 0));
                firstOrNull = new SequenceIterator(mapped);
                return (AnnotationEntry) (firstOrNull.hasNext() ? firstOrNull.next() : null);
            default:
                // Returns the shared StaticAnnotation only when fqName equals the stored name.
                return fqName.equals((QualifiedName) items) ? StaticAnnotation.instance : null;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 prints its contents; other kinds use the default object string.
        return kind == 0 ? ((List) items).toString() : super.toString();
    }
}
