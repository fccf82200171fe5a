/*
 * Contract for a clip source that supplies its ClipDescription and other values.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {
    void e();

    ClipDescription getDescription();

    Uri i();

    Uri d();

    Object j();
}
