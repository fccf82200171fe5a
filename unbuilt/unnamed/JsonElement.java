/*
 * Base for JSON values. It offers checked casts to object and primitive, and a toString that
 * serializes the element into a StringBuilder by passing a JsonWriter to
 * JsonElementAdapters.write. A failed cast reports through ErrorReporter, with the element's own
 * JSON text in the message, and returns null if that call returns.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonElement {
    public JsonElement() {
    }

    /**
     * Always throws UnsupportedOperationException naming the runtime subclass, so it never returns
     * a string.
     */
    public String describeUnsupported() {
        String name = this.getClass().getSimpleName();
        throw new UnsupportedOperationException(name);
    }

    public final JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) this;
            return jsonObject;
        } else {
            ErrorReporter.fail("Not a JSON Object: ".concat(toString()));
            return null;
        }
    }

    public final JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) this;
            return jsonPrimitive;
        } else {
            ErrorReporter.fail("Not a JSON Primitive: ".concat(toString()));
            return null;
        }
    }

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriter jsonWriter = new JsonWriter(new AppendableSink(1, sb));
            jsonWriter.mode = 1;
            JsonElementAdapters.write(jsonWriter, this);
            return sb.toString();
        } catch (IOException e) {
            Exceptions.wrap(e);
            return null;
        }
    }
}
