/*
 * Holds a text string together with an optional boxed float weight.
 */
package unnamed;

public final class WeightedText {
    public String text;

    public Float weight;
}
