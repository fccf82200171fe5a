/*
 * Text-editing command that counts its before and after lengths in code points rather than chars.
 * On apply, it turns each count into a char span around the buffer's cursor range and hands both
 * spans to buffer.a. Negative lengths are reported through sx2.a at construction. Equality,
 * hashing and toString depend only on the two lengths.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements bv1 {

    /**
     * Number of code points before buffer.b; a surrogate pair counts as one code point but spans
     * two chars.
     */
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;

        boolean valid;
        // Both lengths must be zero or more; zero is allowed and gives an empty span on that side.
        if (this.lengthBeforeCursor >= 0 && this.lengthAfterCursor >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        if (!valid) {
            StringBuilder message = new StringBuilder();
            message.append("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ");
            message.append(this.lengthBeforeCursor);
            message.append(" and ");
            message.append(this.lengthAfterCursor);
            message.append(" respectively.");
            sx2.a(message.toString());
        }
    }

    @Override
    public void a(yt buffer) {
        int index = 0;

        // Count chars before the cursor, treating a surrogate pair as one code point.
        int beforeLength;
        for (beforeLength = 0; index < this.lengthBeforeCursor; ++index) {
            int next = beforeLength + 1;
            int selectionStart = buffer.b;
            // Stops at the start of the text: if fewer chars remain than requested, the span is
            // clamped to buffer.b. For example, buffer.b = 1 with three requested code points
            // gives beforeLength 1 and no read below index 0.
            if (selectionStart <= next) {
                beforeLength = selectionStart;
                break;
            }

            // Examines the two chars just left of what has been counted so far. With buffer.b = 5
            // and a high surrogate at index 3 and a low one at 4, the first step reads indexes 3
            // and 4 and adds 2, giving the span from 3 to 5.
            char lead = buffer.b(selectionStart - next - 1);
            char trail = buffer.b(buffer.b - next);
            boolean surrogatePair;
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                surrogatePair = true;
            } else {
                surrogatePair = false;
            }

            if (surrogatePair) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }

        index = 0;

        // Count chars after the cursor the same way.
        int afterLength;
        for (afterLength = 0; index < this.lengthAfterCursor; ++index) {
            int next = afterLength + 1;
            wt text = (wt) buffer.f;
            // Clamps at the text end, with length taken from wt.k(). With buffer.c = 4, length 5
            // and two requested code points, the first step sees 5 >= 5 and sets afterLength to 1.
            if (buffer.c + next >= text.k()) {
                afterLength = text.k() - buffer.c;
                break;
            }

            // Reads the two chars right of the counted span. A pair at indexes 2 and 3, with
            // buffer.c = 2, adds 2 in one step.
            char lead = buffer.b(buffer.c + next - 1);
            char trail = buffer.b(buffer.c + next);
            boolean surrogatePair;
            if (Character.isHighSurrogate(lead) && Character.isLowSurrogate(trail)) {
                surrogatePair = true;
            } else {
                surrogatePair = false;
            }

            if (surrogatePair) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }

        // The after span goes to buffer.a first, and buffer.b is read again afterwards, so the
        // before span uses whatever start position the buffer reports after the first call.
        int selectionEnd = buffer.c;
        buffer.a(selectionEnd, selectionEnd + afterLength);
        int selectionStart = buffer.b;
        buffer.a(selectionStart - beforeLength, selectionStart);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        } else {
            DeleteSurroundingCodePointsCommand command = (DeleteSurroundingCodePointsCommand) other;
            if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
                return false;
            } else {
                return this.lengthAfterCursor == command.lengthAfterCursor;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines both lengths so that, for example, lengths 1 and 2 hash to 33; equals compares
        // the same two fields.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        return fo0.m(new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=")
                .append(this.lengthBeforeCursor)
                .append(", lengthAfterCursor="), this.lengthAfterCursor, ')');
    }
}
