/*
 * Delivers a w17 size in one of two ways set by the constructor. Kind 0 patches the le2 metadata
 * held in an l34 context; kind 1 calls onVideoSizeChanged on a jv4.
 */
package unnamed;

public final class VideoSizeDispatcher implements is3 {
    public final w17 size;
    public final int kind;

    public VideoSizeDispatcher(
            w17 size
    ) {
        this.kind = 1;
        this.size = size;
    }

    public VideoSizeDispatcher(
            bc backendContext,
            w17 size
    ) {
        this.kind = 0;
        this.size = size;
    }

    @Override
    public final void invoke(Object rawContext) {
        int width;
        w17 size = this.size;

        switch (this.kind) {
            case 0: {
                cc grandparentContext = (cc) rawContext;
                l34 context = (l34) grandparentContext;

                hy2 params = context.o;
                if (params != null) {
                    param: {
                        le2 metadata = (le2) params.b;
                        // Only metadata whose t is -1 is rewritten; any other t leaves context.o
                        // as it was.
                        if (metadata.t != -1) {
                            break param;
                        }

                        // le2 is rebuilt from the copy returned by a() rather than changed in
                        // place, and the new hy2 keeps params.c.
                        ke2 newUpdate = metadata.a();
                        newUpdate.r = size.a;
                        newUpdate.s = size.b;

                        le2 metadata2 = new le2(newUpdate);
                        context.o = new hy2(17, metadata2, (String) params.c);
                    }
                }

                width = size.a;

                break;
            }
            default: {
                jv4 context = (jv4) rawContext;
                context.onVideoSizeChanged(size);

                break;
            }
        }
    }
}
