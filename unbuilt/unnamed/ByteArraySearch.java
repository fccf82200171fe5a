/*
 * Runs one of seven byte-array matches between the fixed pattern and the input passed to invoke,
 * with kind choosing which. Kinds 0, 1, 2 and 4 treat the arrays as multisets: each found byte
 * consumes its slot in a working copy by zeroing it, so that slot is not found again. Kind 3
 * delegates to BytePatterns.findPrefix, while kind 5 and the default compare byte positions.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArraySearch implements sg2 {
  public final int kind;
  public final byte[] pattern;

  public ByteArraySearch(int kind, byte[] pattern) {
    this.kind = kind;
    this.pattern = pattern;
  }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.kind;
    byte[] pattern = this.pattern;
    switch (kind) {
      case 0: {
        // Each input byte must consume a distinct pattern slot, falling back to a free WILDCARD
        // slot, and bit i marks that input byte i used a wildcard. For pattern {A, B, W} and input
        // {B, C}, B takes slot 1 and C takes the wildcard, so bit 1 is set and the result is 2. An
        // empty input gives 0.
        byte[] input = (byte[]) obj;
        input.getClass();
        TypedKeyMap companion = BytePatterns.Companion;
        int inputLength = input.length;
        byte[] remaining = new byte[pattern.length];
        System.arraycopy(pattern, 0, remaining, 0, pattern.length);
        int wildcardMask = 0;
        int matched = 1;
        for (int index = 0; matched != 0 && index < inputLength; index++) {
          byte value = input[index];
          int found = BytePatterns.indexOf(remaining, value);
          if (found == -1) {
            found = BytePatterns.indexOf(remaining, BytePatterns.WILDCARD);
            if (found > -1) {
              wildcardMask |= 1 << index;
            }
          }
          matched = found > -1 ? 1 : 0;
          if (matched != 0) {
            remaining[found] = 0;
          }
        }
        // A byte with neither an exact nor a wildcard slot ends the loop and turns the result into
        // -1.
        if (matched == 0) {
          wildcardMask = -1;
        }
        return Integer.valueOf(wildcardMask);
      }
      case 1: {
        // Same consumption as kind 0 but without wildcards: the result is true only when every
        // input byte takes its own pattern slot, and an empty input gives true.
        byte[] input = (byte[]) obj;
        input.getClass();
        TypedKeyMap companion = BytePatterns.Companion;
        int inputLength = input.length;
        byte[] remaining = new byte[pattern.length];
        System.arraycopy(pattern, 0, remaining, 0, pattern.length);
        boolean matched = true;
        for (int index = 0; matched && index < inputLength; index++) {
          int found = BytePatterns.indexOf(remaining, input[index]);
          matched = found > -1;
          if (matched) {
            remaining[found] = 0;
          }
        }
        return Boolean.valueOf(matched);
      }
      case 2: {
        byte[] input = (byte[]) obj;
        input.getClass();
        TypedKeyMap companion = BytePatterns.Companion;
        int patternLength = pattern.length;
        byte[] remaining = Arrays.copyOf(input, input.length);
        int last = remaining.length - 1;
        // Starts with one bit per input position, e.g. length 3 gives 7, and an empty input gives
        // 0.
        int mask = 0;
        if (last >= 0) {
            int bit = 0;
            while (true) {
                mask |= 1 << bit;
                if (bit == last) {
                    break;
                }
                bit++;
            }
        }
        boolean matched = true;
        for (int index = 0; matched && index < patternLength; index++) {
            byte value = pattern[index];
            if (value == BytePatterns.WILDCARD) {
                matched = true;
            } else {
                int found = BytePatterns.indexOf(remaining, value);
                matched = found > -1;
                if (found > -1) {
                    remaining[found] = 0;
                    // Clears the bit of the consumed input position; with input {A, B, C} and
                    // pattern {B, W}, the mask goes from 7 to 5, since wildcards consume nothing.
                    mask = (~(1 << found)) & mask;
                }
            }
        }
        // The result is -1 when some non-wildcard pattern byte found no remaining input byte.
        if (!matched) {
            mask = -1;
        }
        return Integer.valueOf(mask);
      }
      case 3: {
        byte[] input = (byte[]) obj;
        input.getClass();
        return BytePatterns.findPrefix(pattern, input);
      }
      case 4: {
        byte[] input = (byte[]) obj;
        input.getClass();
        TypedKeyMap companion = BytePatterns.Companion;
        // Sets the bit of each input position a pattern byte consumes, and returns that mask only
        // when every pattern byte was found, else -1. pattern[0] is read before any length check,
        // so the pattern must be non-empty.
        int patternLength = pattern.length;
        byte[] remaining = new byte[input.length];
        System.arraycopy(input, 0, remaining, 0, input.length);
        int index = 0;
        int matchCount = 0;
        int mask = 0;
        while (true) {
            int found = BytePatterns.indexOf(remaining, pattern[index]);
            if (found > -1) {
                remaining[found] = 0;
                matchCount++;
                mask |= 1 << found;
            }
            index++;
            if (matchCount >= patternLength || index >= patternLength) {
                break;
            }
        }
        if (matchCount == patternLength) {
            return Integer.valueOf(mask);
        }
        return -1;
      }
      case 5: {
        byte[] input = (byte[]) obj;
        input.getClass();
        TypedKeyMap companion = BytePatterns.Companion;
        int inputLength = input.length;
        int start = -1;
        int patternLength = pattern.length;
        // Tries each offset from 0 to inputLength - patternLength and keeps the first one where
        // every pattern byte equals the input byte or is WILDCARD. For input {X, A, B} and pattern
        // {A, W}, offset 1 matches, giving range(1, 2). An input shorter than the pattern gives
        // -1.
        if (inputLength - patternLength >= 0) {
            int offset = 0;
            while (true) {
                boolean matched = true;
                for (int index = 0; matched && index < patternLength; index++) {
                    byte value = pattern[index];
                    matched = value == BytePatterns.WILDCARD || input[index + offset] == value;
                }
                if (matched) {
                    start = offset;
                    break;
                }
                if (offset == inputLength - patternLength) {
                    break;
                }
                offset++;
            }
        }
        if (start > -1) {
            return BytePatterns.range(start, (start + patternLength) - 1);
        }
        return -1;
      }
      default: {
        byte[] input = (byte[]) obj;
        input.getClass();
        // On a match, the range covers the last pattern.length positions; for example, input
        // length 5 with pattern length 2 gives range(3, 4).
        if (BytePatterns.matchesSuffix(pattern, input)) {
            return BytePatterns.range(input.length - pattern.length, input.length - 1);
        }
        return -1;
      }
    }
  }
}
