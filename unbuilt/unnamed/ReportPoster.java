/*
 * zzg passes four values to z8c.B.n.d: the stored context, the request's a, the response's C
 * rendered as a string, and the settings' g. Every value of type leads to that same call, so type
 * does not change what is sent.
 */
package unnamed;

import android.content.Context;

public final class ReportPoster implements yo9 {
    public final Context context;
    public final w07 request;
    public final gca response;
    public final uca settings;
    public final int type;

    public ReportPoster(Context context, w07 request, gca response, uca settings, int type) {
        this.type = type;
        this.context = context;
        this.request = request;
        this.response = response;
        this.settings = settings;
    }

    @Override
    public final void zzg() {
        switch (this.type) {
            case 0:
                z8c.B.n.d(this.context, this.request.a, this.response.C.toString(), this.settings.g);
                return;
            default:
                z8c.B.n.d(this.context, this.request.a, this.response.C.toString(), this.settings.g);
                return;
        }
    }
}
