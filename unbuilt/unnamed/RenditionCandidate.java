/*
 * Ranks a candidate format by pixel area. The constructor stores a support flag of 1 or 0 from
 * SupportUtils.isSupportedFormat against the params' renderer support, and stores width times
 * height. compareTo orders candidates by that area, and isPreferredOver always returns false.
 */
package unnamed;

public final class RenditionCandidate extends RenditionBase implements Comparable {
    public final int pixelCount;
    public final int supportFlag;

    public RenditionCandidate(int formatIdx, TrackGroup adaptiveSupport, int renderer, RenditionParams features,
                              int formatSupport) {
        super(formatIdx, adaptiveSupport, renderer);
        this.supportFlag = SupportUtils.isSupportedFormat(formatSupport, features.rendererSupport) ? 1 : 0;
        Format format = this.format;
        int pixels = -1;
        // The area stays -1 unless both dimensions differ from -1; e.g. 1280 by 720 gives 921600,
        // while an unknown size sorts below any non-negative area.
        if (format.width != -1) {
            if (format.height != -1) {
                pixels = format.width * format.height;
            }
        }

        this.pixelCount = pixels;
    }

    @Override
    public final int getSupportFlag() {
        return this.supportFlag;
    }

    @Override
    public final boolean isPreferredOver(RenditionBase other) {
        RenditionCandidate thing = (RenditionCandidate) other;
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        RenditionCandidate thing = (RenditionCandidate) other;
        return Integer.compare(this.pixelCount, thing.pixelCount);
    }
}
