/*
 * Mutable description of a type with variance, classifier, outer and abbreviated types, arguments,
 * annotations and parameters. The constructor starts with no arguments and one StarProjection for
 * each entry of TypeParameters.all(). equals compares all seven fields and reads the classifier
 * through getClassifier, which throws if it was never set. hashCode uses only variance, classifier
 * and arguments, so equal nodes still hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeNode {
    public int variance;
    public ChainRunner classifier;
    public TypeNode outerType;
    public TypeNode abbreviatedType;
    public final ArrayList arguments;
    public Annotations annotations;
    public final ArrayList parameters;

    /**
     * equals and hashCode both read the classifier here, so calling either before it is assigned
     * fails.
     */
    public final ChainRunner getClassifier() {
        if (classifier == null) {
            Intrinsics.throwUninitializedProperty("classifier");
            throw null;
        } else {
            return classifier;
        }
    }

    public TypeNode(int variance) {
        this.variance = variance;
        this.arguments = new ArrayList(0);

        Iterable typeParameters = (Iterable) TypeParameters.all();
        ArrayList parameters = new ArrayList(Iterables.sizeOrDefault(typeParameters, 10));
        for (Object typeParameter : typeParameters) {
            parameters.add(new StarProjection());
        }
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matching getClass against TypeNode.class rejects null and every other type before the
        // casts below.
        if (TypeNode.class.equals(other != null ? other.getClass() : null)) {
            if (this.variance == ((TypeNode) other).variance && this.getClassifier().equals(((TypeNode) other).getClassifier()) && Intrinsics.objectsEqual(this.arguments, ((TypeNode) other).arguments) && Intrinsics.objectsEqual(this.abbreviatedType, ((TypeNode) other).abbreviatedType) && Intrinsics.objectsEqual(this.outerType, ((TypeNode) other).outerType) && Intrinsics.objectsEqual(this.annotations, ((TypeNode) other).annotations) && Intrinsics.objectsEqual(this.parameters, ((TypeNode) other).parameters)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.variance;
        // e.g. variance 1, classifier hash 5 and empty arguments (list hash 1) give (1 * 31 + 5) *
        // 31 + 1 = 1117.
        int result = hash * 31 + this.getClassifier().hashCode();
        result = result * 31 + this.arguments.hashCode();
        return result;
    }
}
