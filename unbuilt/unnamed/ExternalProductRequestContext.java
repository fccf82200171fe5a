/*
 * Value object that wraps a nullable associated product id; equality, hashing and text form depend
 * only on that id.
 */
package unnamed;

public final class ExternalProductRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalProductRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RequestContext) {
            Integer id = this.originAssociatedProductId;
            ExternalProductRequestContext other = (ExternalProductRequestContext) ((RequestContext) obj);
            // Two null ids count as equal; otherwise Integer.equals compares by value.
            return id == null ? other.originAssociatedProductId == null : id.equals(other.originAssociatedProductId);
        }
        return false;
    }

    public final int hashCode() {
        Integer id = this.originAssociatedProductId;
        // The id's hash is XORed with 1000003, so a null id hashes to 1000003 and an id of 1
        // hashes to 1000002.
        return 1000003 ^ (id == null ? 0 : id.hashCode());
    }

    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
