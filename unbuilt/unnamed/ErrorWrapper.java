/*
 * WrapperBase subclass that only passes its source to the superclass constructor.
 */
package unnamed;

public final class ErrorWrapper extends WrapperBase {
    public ErrorWrapper(WrapperSource source) {
        super(source);
    }
}
