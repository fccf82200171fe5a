/*
 * Lazily decoded type-parameter descriptor built from a serialized type parameter and a decoding
 * context. The constructor resolves the name through the context's name table and maps the
 * serialized variance to a TypeVariance. It checks that the container and storage manager are
 * non-null before passing them to the base class. Upper bounds are decoded on request through the
 * context's type table and type decoder. Annotations are produced lazily by a LazyAnnotationGroup
 * on the same storage manager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParameterDescriptor extends LazyTypeParameterBase {
    public final DecodingContext context;
    public final ProtoTypeParameter typeParameter;
    public final LazyAnnotationGroup annotations;

    public ParameterDescriptor(DecodingContext outerContext, ProtoTypeParameter typeParameter, int index) {
        // Superclass arguments must be computed inside this call, before any instance field
        // exists, so the null checks and variance mapping live in static helpers.
        super(
                index,
                SourceElements.none,
                requireContainer((DeclarationNode) outerContext.containingDeclaration,
                        (StorageHandle) ((DecodingComponents) outerContext.components).storageManager),
                (StorageHandle) ((DecodingComponents) outerContext.components).storageManager,
                ExceptionUtils.nameOf((NameTable) outerContext.nameResolver, typeParameter.nameId),
                varianceOf(typeParameter.variance),
                typeParameter.reified);
        this.context = outerContext;
        this.typeParameter = typeParameter;
        // Annotations come lazily from an IndexedLambda bound to this descriptor, under the same
        // storage manager as the base class.
        this.annotations = new LazyAnnotationGroup(
                (StorageHandle) ((DecodingComponents) outerContext.components).storageManager,
                new IndexedLambda(this, 19));
    }

    // Checks the owner first, then the container, matching the reported argument indices.
    private static DeclarationNode requireContainer(DeclarationNode container, StorageHandle owner) {
        if (owner == null) {
            LazyTypeParameterBase.reportNull(0);
            throw null;
        }
        if (container == null) {
            LazyTypeParameterBase.reportNull(1);
            throw null;
        }
        return container;
    }

    private static TypeVariance varianceOf(ProtoVariance variance) {
        // Maps by ordinal: 0 to IN_VARIANCE, 1 to OUT_VARIANCE, 2 to INVARIANT; any other ordinal
        // goes to Checks.noMatch and throws.
        switch (variance.ordinal()) {
            case 0:
                return TypeVariance.IN_VARIANCE;
            case 1:
                return TypeVariance.OUT_VARIANCE;
            case 2:
                return TypeVariance.INVARIANT;
            default:
                Checks.noMatch();
                throw null;
        }
    }

    @Override
    public final List resolveUpperBounds() {
        DecodingContext context = this.context;
        TypeLookupTable typeTable = (TypeLookupTable) context.typeTable;
        List bounds = ProtoTypeUtils.upperBounds(typeParameter, typeTable);
        // With no declared bounds the parameter gets exactly one bound, the default bound from
        // this descriptor's built-ins.
        if (bounds.isEmpty()) {
            return ExceptionUtils.listOf(DescriptorHelpers.builtInsOf(this).defaultBound());
        } else {
            Iterable boundsIterable = bounds;
            TypeDecoder decoder = (TypeDecoder) context.typeDecoder;
            // Capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback.
            ArrayList collection = new ArrayList(CollectionSizes.sizeOrDefault(boundsIterable, 10));
            for (Object item : boundsIterable) {
                // Bounds are decoded in declared order, so two serialized bounds give a
                // two-element list in the same order.
                collection.add(decoder.decode((ProtoType) item));
            }
            return collection;
        }
    }

    @Override
    public final AnnotationGroup getAnnotations() {
        return annotations;
    }
}
