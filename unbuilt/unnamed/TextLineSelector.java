/*
 * Picks the anchor for a selection end within one target line: it takes the range reported at
 * offset, clamps both ends to that line and returns an anchor at one of the ends.
 */
package unnamed;

public final class TextLineSelector implements ValueProvider {
    public final SelectableInfo layout;
    public final int offset;
    public final int lineIndex;
    public final SelectionLayout selection;
    public final ValueHolder lineCountSupplier;

    public TextLineSelector(SelectableInfo layout, int offset, int lineIndex, SelectionLayout selection, ValueHolder lineCountSupplier) {
        this.layout = layout;
        this.offset = offset;
        this.lineIndex = lineIndex;
        this.selection = selection;
        this.lineCountSupplier = lineCountSupplier;
    }

    @Override
    public final Object invoke() {
        int lineCount = ((Number) lineCountSupplier.getValue()).intValue();
        boolean isReversed = selection.isReversed();
        boolean isCrossed = (selection.crossStatus() == CrossState.CROSSED);

        // Start sits in the high 32 bits and end in the low 32; for example (5L << 32) | 12 gives
        // start 5 and end 12.
        long lineIndexRange = layout.layoutResult.rangeAt(offset);

        LayoutResult lineLayout = layout.layoutResult;
        MultiLineLayout multiLine = lineLayout.multiLine;
        int rangeDefault = RangeDefaults.DEFAULT;
        int lineStart = (int) (lineIndexRange >> 32);
        int totalLines = multiLine.lineCount;

        // 범위의 시작이 대상 라인 밖이면 대상 라인의 시작 offset 사용
        if (multiLine.lineForOffset(lineStart) != lineCount) {
            // A target line past the last line falls back to the last line.
            if (lineCount >= totalLines) {
                lineStart = lineLayout.lineStartOffset(totalLines - 1);
            } else {
                lineStart = lineLayout.lineStartOffset(lineCount);
            }
        }

        int lineEnd = (int) (lineIndexRange & 0xFFFFFFFFL);

        // 범위의 끝이 대상 라인 밖이면 대상 라인의 끝 offset 사용
        if (multiLine.lineForOffset(lineEnd) != lineCount) {
            if (lineCount >= totalLines) {
                lineEnd = multiLine.lineEndOffset(totalLines - 1, false);
            } else {
                lineEnd = multiLine.lineEndOffset(lineCount, false);
            }
        }

        // When one end coincides with lineIndex the other end is chosen, so the anchor moves away
        // from lineIndex.
        if (lineStart == lineIndex) {
            return layout.anchorAt(lineEnd);
        }

        if (lineEnd == lineIndex) {
            return layout.anchorAt(lineStart);
        }

        // Otherwise direction decides: with exactly one of reversed or crossed, an offset past
        // lineEnd picks lineEnd; otherwise an offset at or past lineStart does.
        return layout.anchorAt((isReversed ^ isCrossed ? offset > lineEnd : offset >= lineStart) ? lineEnd : lineStart);
    }
}
