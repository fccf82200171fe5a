/*
 * Immutable holder of an elliptic-curve public key, keeping its parameters, public point, output
 * format and key id, and exposing them through the KeyHolderBase getters.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcKeyHolder extends KeyHolderBase {
    public final EcParameters parameters;
    public final ECPoint publicPoint;
    public final OutputFormat format;
    /**
     * Boxed Integer, so a null id passes through getKeyId unchanged.
     */
    public final Integer keyId;

    public EcKeyHolder(EcParameters ecParameters, ECPoint eCPoint, OutputFormat outputFormat, Integer num) {
        this.parameters = ecParameters;
        this.publicPoint = eCPoint;
        this.format = outputFormat;
        this.keyId = num;
    }

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getKeyId() {
        return this.keyId;
    }

    @Override
    public final OutputFormat getFormat() {
        return this.format;
    }
}
