/*
 * Immutable value describing an application: identifier, version, display version, installation
 * UUID, and development platform with its version. equals and hashCode agree field by field, so
 * equal instances hash alike. toString renders the same fields plus a fixed organization=null
 * entry.
 */
package unnamed;

public final class ApplicationInfo2 extends ApplicationData {
    /**
     * equals and hashCode dereference identifier and version unconditionally, so both must be
     * non-null; the other four fields may be null.
     */
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        super();
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // identifier and version use plain equals; each remaining field matches when both sides
        // are null or both are equal, so a null displayVersion only equals another null.
        if (other instanceof ApplicationData) {
            ApplicationInfo2 that = (ApplicationInfo2) other;
            if (this.identifier.equals(that.identifier) && this.version.equals(that.version)) {
                if (this.displayVersion == null ? that.displayVersion == null : this.displayVersion.equals(that.displayVersion)) {
                    if (this.installationUuid == null ? that.installationUuid == null : this.installationUuid.equals(that.installationUuid)) {
                        if (this.developmentPlatform == null ? that.developmentPlatform == null : this.developmentPlatform.equals(that.developmentPlatform)) {
                            if (this.developmentPlatformVersion == null ? that.developmentPlatformVersion == null : this.developmentPlatformVersion.equals(that.developmentPlatformVersion)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running hash and then multiplied by 1000003, with a null
        // field contributing 0. The multiplier after displayVersion is 1000003 squared wrapped to
        // 32 bits: 1000006000009 mod 2^32, read as signed, gives -721379959.
        int h = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        // The organization is always null, so its two multiplications fold into one constant
        h = (h ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * -721379959;
        h = (h ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003;
        h = (h ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003;
        return h ^ (this.developmentPlatformVersion != null ? this.developmentPlatformVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The organization entry is printed as the literal text null, matching the constant folded
        // into hashCode; StringHelper.finish receives the builder, the last value and the closing
        // brace.
        return StringHelper.finish(new StringBuilder("Application{identifier=").append(this.identifier).append(", version=").append(this.version)
                .append(", displayVersion=").append(this.displayVersion).append(", organization=null, installationUuid=").append(this.installationUuid)
                .append(", developmentPlatform=").append(this.developmentPlatform).append(", developmentPlatformVersion="), this.developmentPlatformVersion, "}");
    }
}
