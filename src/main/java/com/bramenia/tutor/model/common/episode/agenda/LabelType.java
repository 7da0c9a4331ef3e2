/*
 * Lists the labels an agenda item can carry, each with a numeric id and a wire name. Gson's
 * default enum handling maps the JSON strings through @SerializedName, while the nested
 * Deserializer maps by name through fromString, which gives UNKNOWN for strings it does not know.
 */
package com.bramenia.tutor.model.common.episode.agenda;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public enum LabelType {
    UNKNOWN(-1, "unknown"),
    @SerializedName("read")
    READ(1, "read"),
    @SerializedName("hide")
    HIDE(2, "hide"),
    @SerializedName("readJam")
    READ_JAM(3, "readJam"),
    ;

    private int id;
    private String name;

    LabelType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    /**
     * A linear scan over the values; a null or unmatched string yields UNKNOWN instead of failing.
     */
    public static LabelType fromString(String s) {
        for (LabelType type : values()) {
            if (type.getName().equals(s)) {
                return type;
            }
        }
        return LabelType.UNKNOWN;
    }

    public static class Deserializer implements JsonDeserializer<LabelType> {
        @Override
        public LabelType deserialize(
                JsonElement json, Type typeOfT, JsonDeserializationContext context
        ) throws JsonParseException {
            // Expects the JSON element to be a primitive that can be read as a string, then
            // matches it by name.
            return LabelType.fromString(json.getAsString());
        }
    }
}
