/*
 * Converts between Java objects and JSON text through one shared Gson instance. The string readers
 * expect an envelope object, take its data member, check that it is an object or an array, and
 * otherwise throw with an HTML-escaped preview of the first 50 characters. The chosen element is
 * serialized back to text and bound to the target class, and the array readers keep only object
 * elements. Blank text yields null rather than an exception.
 */
package com.company.product.libs.proxmox.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;

public final class JsonUtils {
    private static final Gson gson = new Gson();

    private JsonUtils() {}

    /**
     * A null argument returns null instead of the text null.
     */
    public static String toJson(Object object) {
        return Objects.nonNull(object) ? gson.toJson(object) : null;
    }

    public static <T> T fromJsonObject(String json, Class<T> classOfT) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        // A missing data member gives null here, so the check below throws NullPointerException
        // instead of the descriptive error.
        JsonElement data = jsonObject.get("data");
        if (!data.isJsonObject()) {
            throw new RuntimeException("Data is not a JSON object. First data bytes: <" +
                    StringEscapeUtils.escapeHtml4(StringUtils.left(json, 50)) + ">");
        }

        String objectJson = gson.toJson(data);

        return Objects.nonNull(objectJson) && !objectJson.trim().isEmpty() ? gson.fromJson(objectJson, classOfT) : null;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> classOfT) {
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        JsonElement data = jsonObject.get("data");
        if (!data.isJsonArray()) {
            throw new RuntimeException("Data is not a JSON array. First data bytes: <" +
                    StringEscapeUtils.escapeHtml4(StringUtils.left(json, 50)) + ">");
        }

        List<T> results = new ArrayList<>();
        JsonArray jsonArray = (JsonArray) data;

        // Elements that are not objects are skipped, so the list can be shorter than the array:
        // [{"a":1}, 5, null] gives one entry.
        for (JsonElement jsonElement : jsonArray) {
            if (jsonElement.isJsonObject()) {
                String objectJson = gson.toJson(jsonElement);

                T result = Objects.nonNull(objectJson) && !objectJson.trim().isEmpty() ? gson.fromJson(objectJson, classOfT) : null;

                results.add(result);
            }
        }

        return results;
    }

    /**
     * Same element filtering as above, but on an array already parsed, with no data envelope.
     */
    public static <T> List<T> fromJsonArray(JsonArray jsonArray, Class<T> classOfT) {

        List<T> results = new ArrayList<>();

        for (JsonElement jsonElement : jsonArray) {
            if (jsonElement.isJsonObject()) {
                String objectJson = gson.toJson(jsonElement);

                T result = Objects.nonNull(objectJson) && !objectJson.trim().isEmpty() ? gson.fromJson(objectJson, classOfT) : null;

                results.add(result);
            }
        }

        return results;
    }

    public static <T> T fromJsonObject(JsonObject jsonObject, Class<T> classOfT) {
        if (!jsonObject.isJsonObject()) {
            throw new RuntimeException("Data is not a JSON object. First data bytes: <" +
                    StringEscapeUtils.escapeHtml4(StringUtils.left(jsonObject.toString(), 50)) + ">");
        }

        String objectJson = gson.toJson(jsonObject);
        return Objects.nonNull(objectJson) && !objectJson.trim().isEmpty() ? gson.fromJson(objectJson, classOfT) : null;
    }

    /**
     * Null or whitespace-only text returns null without calling Gson, e.g. "  " gives null.
     */
    public static <T> T fromJson(String objectJson, Class<T> classOfT) {
        return Objects.nonNull(objectJson) && !objectJson.trim().isEmpty() ? gson.fromJson(objectJson, classOfT) : null;
    }
}
