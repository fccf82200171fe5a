/*
 * Single-method contract that makes a FactoryProduct from a long value, an input and a context.
 */
package unnamed;

public interface Factory {
    FactoryProduct create(long value, FactoryInput input, FactoryContext context);
}
