/*
 * Comparator that orders VAST choices against the ad spot dimensions. caseId 0 compares Companion
 * elements through VastProcessor.b, and any other caseId compares MediaFile elements through
 * VastProcessor.c.
 */
package unnamed;

import com.smaato.sdk.ng.vpaid.models.vast.Companion;
import com.smaato.sdk.ng.vpaid.models.vast.MediaFile;
import com.smaato.sdk.ng.vpaid.models.vpaid.AdSpotDimensions;
import com.smaato.sdk.ng.vpaid.response.VastProcessor;

import java.util.Comparator;

public final class VastComparator implements Comparator {
    public final AdSpotDimensions dimensions;
    public final int caseId;

    @Override
    public final int compare(Object first, Object second) {
        switch (caseId) {
            case 0:
                {
                    Companion companion1 = (Companion) first;
                    Companion companion2 = (Companion) second;
                    return VastProcessor.b(dimensions, companion1, companion2);
                }
            default:
                {
                    // Elements must match the type selected by caseId; a mismatched pair fails the
                    // cast with a ClassCastException.
                    MediaFile file1 = (MediaFile) first;
                    MediaFile file2 = (MediaFile) second;
                    return VastProcessor.c(dimensions, file1, file2);
                }
        }
    }

    public VastComparator(AdSpotDimensions dimensions, int caseId) {
        this.caseId = caseId;
        this.dimensions = dimensions;
    }
}
