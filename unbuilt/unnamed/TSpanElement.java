/*
 * SVG element node whose a() returns the tag "tspan"; getTextRoot returns the public textRoot
 * field as set.
 */
package unnamed;

public final class TSpanElement extends com.smaato.sdk.ng.utils.svgparser.utils.v implements ci5 {

    public di5 textRoot;

    public TSpanElement() {
    }

    @Override
    public String a() {
        return "tspan";
    }

    @Override
    public di5 getTextRoot() {
        return this.textRoot;
    }
}
