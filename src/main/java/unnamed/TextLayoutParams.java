/*
 * Value object holding a text paint together with a text direction, a break strategy and a
 * hyphenation frequency, matching the platform PrecomputedText.Params. It is built either from
 * those four parts or from an existing Params. equals and hashCode compare the paint by its
 * text-shaping attributes rather than by identity, so two distinct paints with the same settings
 * count as equal.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Stored by reference, so later changes to this paint also change what equals, hashCode and
     * toString report.
     */
    public final TextPaint textPaint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // The two int layout values are checked before the paint attributes, and any mismatch
        // there returns false at once.
        int otherBreakStrategy = textLayoutParams.breakStrategy;
        TextPaint otherPaint = textLayoutParams.textPaint;
        if (this.breakStrategy != otherBreakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint ownPaint = this.textPaint;
        // Float attributes are compared exactly with !=, so a text size of 14.0f and 14.0001f
        // differ. TextUtils.equals treats two null feature-settings strings as equal.
        if (ownPaint.getTextSize() != otherPaint.getTextSize() || ownPaint.getTextScaleX() != otherPaint.getTextScaleX() || ownPaint.getTextSkewX() != otherPaint.getTextSkewX() || ownPaint.getLetterSpacing() != otherPaint.getLetterSpacing() || !TextUtils.equals(ownPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || ownPaint.getFlags() != otherPaint.getFlags() || !ownPaint.getTextLocales().equals(otherPaint.getTextLocales())) {
            return false;
        }
        // Null-aware typeface check: both null counts as a match, exactly one null does not, and
        // otherwise Typeface.equals decides.
        if (ownPaint.getTypeface() == null) {
            if (otherPaint.getTypeface() != null) {
                return false;
            }
        } else if (!ownPaint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        // The direction heuristic is compared by reference, which matches when both sides use the
        // same shared TextDirectionHeuristics constant.
        return this.textDirection == textLayoutParams.textDirection;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.textPaint;
        // Objects.hash combines the boxed paint attributes and the three layout values in a fixed
        // order; a null typeface or locale list hashes as 0 rather than throwing.
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        // getFontVariationSettings exists only from API 26, so older devices leave this entry out
        // of the string.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the paint, direction, break strategy and hyphenation frequency straight out of an
     * existing platform Params object.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        TextPaint textPaint = params.getTextPaint();
        this.textPaint = textPaint;
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
