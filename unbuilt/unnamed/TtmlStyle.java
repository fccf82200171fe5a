/*
 * Holds TTML text styling in which any attribute can be unset, and fills the unset ones from a
 * parent style. Int flags use -1, letterSpacing uses Float.MAX_VALUE and object fields use null to
 * mean unset; the two colors carry separate has flags so that a zero color stays valid.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle {

    public int bold;
    public boolean hasBackgroundColor;
    public int backgroundColor;
    public String ruby;
    public boolean hasColor;
    public String fontId;
    public TextShadow textShadow;
    public String linkUrl;
    public int combine;
    public int color;
    public float fontSize;
    public int italic;
    public int rubyType;
    public String fontFamilyName;
    public Layout.Alignment multiRowAlignment;
    public int rubyPosition;
    public int lineThrough;
    public float letterSpacing;
    public String fontFamily;
    public int fontSizeUnit;
    public int underline;
    public Layout.Alignment textAlignment;

    /**
     * Marks every int attribute and letterSpacing as unset, so a fresh style inherits everything.
     */
    public TtmlStyle() {
        this.fontSizeUnit = -1;
        this.bold = -1;
        this.italic = -1;
        this.underline = -1;
        this.lineThrough = -1;
        this.rubyPosition = -1;
        this.combine = -1;
        this.rubyType = -1;
        this.letterSpacing = Float.MAX_VALUE;
    }

    /**
     * Fills each unset attribute from other and keeps those already set, so the nearer style wins;
     * a null other is ignored. fontId is the only field never copied.
     */
    public final void inheritFrom(TtmlStyle other) {
        if (other == null) return;

        if (!hasColor && other.hasColor) {
            color = other.color;
            hasColor = true;
        }
        if (underline == -1) {
            underline = other.underline;
        }
        if (lineThrough == -1) {
            lineThrough = other.lineThrough;
        }
        if (fontFamily == null && other.fontFamily != null) {
            fontFamily = other.fontFamily;
        }
        if (bold == -1) {
            bold = other.bold;
        }
        if (italic == -1) {
            italic = other.italic;
        }
        if (combine == -1) {
            combine = other.combine;
        }
        if (textAlignment == null && other.textAlignment != null) {
            textAlignment = other.textAlignment;
        }
        if (multiRowAlignment == null && other.multiRowAlignment != null) {
            multiRowAlignment = other.multiRowAlignment;
        }
        if (rubyType == -1) {
            rubyType = other.rubyType;
        }
        // fontSize is copied together with fontSizeUnit so that a size is never paired with
        // another style's unit.
        if (fontSizeUnit == -1) {
            fontSizeUnit = other.fontSizeUnit;
            fontSize = other.fontSize;
        }
        if (textShadow == null) {
            textShadow = other.textShadow;
        }
        if (letterSpacing == Float.MAX_VALUE) {
            letterSpacing = other.letterSpacing;
        }
        if (fontFamilyName == null) {
            fontFamilyName = other.fontFamilyName;
        }
        if (linkUrl == null) {
            linkUrl = other.linkUrl;
        }
        if (ruby == null) {
            ruby = other.ruby;
        }
        if (!hasBackgroundColor && other.hasBackgroundColor) {
            backgroundColor = other.backgroundColor;
            hasBackgroundColor = true;
        }
        if (rubyPosition == -1 && other.rubyPosition != -1) {
            rubyPosition = other.rubyPosition;
        }
    }
}
