/*
 * Captures every argument for a pi6.b call and replays that call on each invoke, adding the
 * composer and two values derived from flags and alignment. The captured fields are final, so
 * repeated invokes pass the same values apart from the composer. Each call returns pv6.a.
 */
package unnamed;

public final class TextDrawFunction implements dh2
{
   public final String text$0;
   public final n84 textStyle$0;
   public final long fontSizeBits$0;
   public final long letterSpacingBits$0;
   public final be2 fontFamily$0;
   public final long fontWeightBits$0;
   public final df6 fontStyle$0;
   public final long shadowBits$0;
   public final int maxLines$0;
   public final boolean softWrap$0;
   public final int overflow$0;
   public final int lineCount$0;
   public final lj6 textDirection$0;
   public final int flags$0;
   public final int alignment$0;
   public final int options$0;
   
   public TextDrawFunction(final String text$0, final n84 textStyle$0, final long fontSizeBits$0, final long letterSpacingBits$0, final be2 fontFamily$0, final long fontWeightBits$0, final df6 fontStyle$0, final long shadowBits$0, final int maxLines$0, final boolean softWrap$0, final int overflow$0, final int lineCount$0, final lj6 textDirection$0, final int flags$0, final int alignment$0, final int options$0) {
      this.text$0 = text$0;
      this.textStyle$0 = textStyle$0;
      this.fontSizeBits$0 = fontSizeBits$0;
      this.letterSpacingBits$0 = letterSpacingBits$0;
      this.fontFamily$0 = fontFamily$0;
      this.fontWeightBits$0 = fontWeightBits$0;
      this.fontStyle$0 = fontStyle$0;
      this.shadowBits$0 = shadowBits$0;
      this.maxLines$0 = maxLines$0;
      this.softWrap$0 = softWrap$0;
      this.overflow$0 = overflow$0;
      this.lineCount$0 = lineCount$0;
      this.textDirection$0 = textDirection$0;
      this.flags$0 = flags$0;
      this.alignment$0 = alignment$0;
      this.options$0 = options$0;
   }
   
   /**
    * The second argument is only checked to be a non-null Integer; its value plays no part in the
    * call.
    */
   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      final wi2 composer = (wi2)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 0 of flags is forced on before srb.J, e.g. flags 6 becomes 7, while alignment goes
      // through srb.J unchanged.
      final int changed = srb.J(this.flags$0 | 0x1);
      final int changed1 = srb.J(this.alignment$0);
      // options$0 is passed as is, after the composer and the two srb.J results.
      pi6.b(this.text$0, this.textStyle$0, this.fontSizeBits$0, this.letterSpacingBits$0, this.fontFamily$0, this.fontWeightBits$0, this.fontStyle$0, this.shadowBits$0, this.maxLines$0, this.softWrap$0, this.overflow$0, this.lineCount$0, this.textDirection$0, composer, changed, changed1, this.options$0);
      return pv6.a;
   }
}
