/*
 * Supplies a value built from a task's result on every call: kind 0 parses the result's raw JSON
 * text into a JSONObject, and any other kind wraps the result in a ResultHolder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements JsonSupplier {
    public final int kind;
    public final TaskSource source;

    public ResponseParser(TaskSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        TaskSource taskSource = this.source;
        switch (kind) {
            case 0:
                TaskResult result = taskSource.getResult();
                // Malformed JSON is ignored, so the caller gets null instead of an exception.
                JSONObject json = null;
                try {
                    json = new JSONObject(result.rawJson);
                } catch (JSONException ignored) {
                }
                return json;
            default:
                TaskResult otherResult = taskSource.getResult();
                return new ResultHolder(otherResult);
        }
    }
}
