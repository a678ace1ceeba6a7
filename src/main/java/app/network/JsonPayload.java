/*
 * Wraps a JSONObject; toString runs its text through Gson again, so the result is a quoted,
 * escaped JSON string literal, not the bare object text.
 */
package app.network;

import com.bumptech.glide.d;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonPayload {
    public final JSONObject json;

    public JsonPayload(String classes, JSONObject json) {
        d.t(classes, "classes");
        this.json = json;
    }

    @Override
    public final String toString() {
        String json = new Gson().toJson(this.json.toString());
        d.s(json, "toJson(...)");
        return json;
    }
}
