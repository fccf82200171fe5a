/*
 * Delivers a stored cue list to a callback object, with behavior chosen by kind. Which constructor
 * is used fixes kind: the (EventCollector, List) form sets 0 and the List-only form sets 1. For
 * any kind other than 0, invoke passes the list to the object's onCues.
 */
package unnamed;

import java.util.List;

public final class CueDispatcher implements ListenerCallback {
    public final int kind;
    public final List cues;

    public CueDispatcher(EventCollector collector, List list) {
        this.kind = 0;
        this.cues = list;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if obj is not a PlaybackEventListener.
                PlaybackEventListener listener = (PlaybackEventListener) obj;
                return;
            default:
                List list = this.cues;
                ((CueListener) obj).onCues(list);
                return;
        }
    }

    public CueDispatcher(List list) {
        this.kind = 1;
        this.cues = list;
    }
}
