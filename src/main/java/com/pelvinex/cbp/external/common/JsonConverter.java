package com.pelvinex.cbp.external.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class JsonConverter {
    /**
     * Convert this object to a JSON serialized String,
     * leaving out transient fields
     *
     * @return json serialized string
     */
    public String toJson() {
        String converted = null;

        try
        {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .create();
            converted = gson.toJson(this);
        } catch (JsonConverter$ParseException e) {
            return converted;
        }

        return converted;
    }
}
