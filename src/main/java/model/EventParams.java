package model;

import org.json.JSONObject;

/** The payload of one analytics event, as the uploaders put it in a batch. */
public interface EventParams {
    /**
     * Builds the JSON that the uploader puts into the batch for this one event.
     */
    JSONObject toJSONObject();
}
