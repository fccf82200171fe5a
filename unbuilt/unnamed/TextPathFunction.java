/*
 * One function with two behaviours, chosen by kind. Kind 0 places a list of measured items left to
 * right, separated by spacing and centred vertically within margin. Any other kind turns margin
 * and spacing into text offsets and gets the selection path for that range. It then shifts the
 * path by the layout's top padding and vertical offset and adds it to the wrapper's target path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class TextPathFunction implements UnaryFunction {
    public final int kind;
    public final Object payload;
    /**
     * For kind 0, margin and spacing are a row height and a gap; for other kinds, they are two
     * positions converted into start and end offsets.
     */
    public final int margin;
    public final int spacing;

    public TextPathFunction(Object payload, int margin, int spacing, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.margin = margin;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int position = 0;
        int spacing = this.spacing;
        int margin = this.margin;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    // Places the items in a row, each centred within margin.
                    Iterable items = (ArrayList) payload;
                    Placer placer = (Placer) arg;
                    for (MeasuredItem item : (Iterable<MeasuredItem>) items) {
                        // With margin 40, an item 24 high is placed at y = 8. With spacing 4,
                        // items of width 10 start at x = 0, 14 and 28.
                        Placer.placeAt(placer, item, position, (margin - item.height) / 2);
                        position += item.width + spacing;
                    }
                    return unit;
                }
            default:
                {
                    PathWrapper wrapper = (PathWrapper) payload;
                    TextLayoutInfo textLayout = (TextLayoutInfo) arg;
                    TextParagraph paragraph = textLayout.paragraph;
                    int start = textLayout.offsetFor(margin);
                    int end = textLayout.offsetFor(spacing);
                    CharSequence text = paragraph.text;
                    // The offsets must satisfy 0 <= start <= end <= text length; otherwise
                    // Checks.fail gets the message built below.
                    if (start < 0 || start > end || end > text.length()) {
                        Checks.fail(PathUtils.concatParts("start(", start, ") or end(", end, ") is out of range [0..").append(text.length())
                                .append("], or start > end!").toString());
                    }
                    Path path = new Path();
                    LayoutHolder layoutHolder = paragraph.holder;
                    layoutHolder.layout.getSelectionPath(start, end, path);
                    int topPadding = layoutHolder.topPadding;
                    // Padding is applied only when there is some and the path is non-empty.
                    if (topPadding != 0 && !path.isEmpty()) {
                        path.offset(0.0F, topPadding);
                    }
                    float offsetY = textLayout.offsetY;
                    // Packs the (0, offsetY) translation as two float bit patterns.
                    long packed = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(Float.intBitsToFloat((int) (packed >> 32)),
                            Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                    path.transform(matrix);
                    // The path is added with zero offset because the matrix has already positioned
                    // it.
                    wrapper.target.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                    return unit;
                }
        }
    }
}
