/*
 * Immutable holder that groups a consent status code, the UMP privacy-options requirement status
 * and a listener, so the three travel together as one value.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentState {
    public final int status;
    public final ConsentInformation.PrivacyOptionsRequirementStatus requirementStatus;
    public final ConsentListener listener;

    public ConsentState(int status, ConsentInformation.PrivacyOptionsRequirementStatus requirementStatus, ConsentListener listener) {
        super();
        this.status = status;
        this.requirementStatus = requirementStatus;
        this.listener = listener;
    }
}
