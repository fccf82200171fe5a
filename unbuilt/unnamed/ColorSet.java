/*
 * Immutable holder of six packed long color values with value equality. Two sets are equal when
 * each pair of matching fields compares equal through PackedValues.equal, and the hash folds in
 * all six fields.
 */
package unnamed;

public final class ColorSet {
  public final long color1;

  public final long color2;
  public final long color3;
  public final long color4;
  public final long color5;
  public final long color6;

  /**
   * Parameters map in order: primary to color1, surface to color2, inverseSurface to color3,
   * onPrimary to color4, onSurface to color5, onInverseSurface to color6.
   */
  public ColorSet(long primary, long surface, long inverseSurface, long onPrimary, long onSurface,
      long onInverseSurface) {
    super();
    this.color1 = primary;
    this.color2 = surface;
    this.color3 = inverseSurface;
    this.color4 = onPrimary;
    this.color5 = onSurface;
    this.color6 = onInverseSurface;
  }

  @Override

  public final boolean equals(Object other) {
    if (this != other) {
      if (other != null && other instanceof ColorSet) {
        ColorSet that = (ColorSet) other;
        int h = ColorInfo.defaultValue;
        // Short-circuits at the first field pair that differs; non-ColorSet or null arguments
        // return false without any comparison.
        if (PackedValues.equal(this.color1, that.color1) && PackedValues.equal(this.color2, that.color2)
            && PackedValues.equal(this.color3, that.color3) && PackedValues.equal(this.color4, that.color4)
            && PackedValues.equal(this.color5, that.color5) && PackedValues.equal(this.color6, that.color6)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override

  public final int hashCode() {
    int h = ColorInfo.defaultValue;
    // color1's hash is multiplied by 31, color2 through color5 are folded in by ActionKind.mixHash
    // with 31, and color6's hash is added last without a multiplier.
    int result = Long.hashCode(this.color1) * 31;
    result = ActionKind.mixHash(result, this.color2, 31);
    result = ActionKind.mixHash(result, this.color3, 31);
    result = ActionKind.mixHash(result, this.color4, 31);
    result = ActionKind.mixHash(result, this.color5, 31);
    return Long.hashCode(this.color6) + result;
  }
}
