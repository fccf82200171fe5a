package unnamed;

public abstract class InitTrigger {

    /**
     * Assigned in the static block rather than inline, so it is not a constant and reading it
     * initializes this class.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // reading the field makes the target class initialize
        int triggered = InitTarget.value;
    }
}
