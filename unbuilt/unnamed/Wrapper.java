/*
 * Final subclass that passes its source straight to the WrapperBase constructor.
 */
package unnamed;

public final class Wrapper extends WrapperBase {
    public Wrapper(WrapperSource source) {
        super(source);
    }
}
