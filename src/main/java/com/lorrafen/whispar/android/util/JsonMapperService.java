/*
 * Adapts a Jackson ObjectMapper to the JsonMapper interface, converting between JSON strings, JSON
 * trees and objects. The two string methods pass null straight through as null. Checked Jackson
 * exceptions from readValue, writeValueAsString and treeToValue are rethrown as
 * AppRuntimeException, with the input in the message.
 */
package com.lorrafen.whispar.android.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.service.JsonMapper;

import java.io.IOException;

public final class JsonMapperService implements JsonMapper {

    /**
     * Supplied by the constructor; every conversion delegates to it, so its configuration decides
     * the JSON format.
     */
    private ObjectMapper objectMapper;


    public JsonMapperService(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }


    @Override
    public <T> T readValue(String json, Class<T> targetType) {
        try {
            // A null string yields null without ever reaching Jackson.
            return json == null ? null : objectMapper.readValue(json, targetType);
        } catch (IOException e) {
            throw new AppRuntimeException(
                "de-serializing json string " + json + " into class " + targetType.getName() + " failed", e);
        }
    }

    @Override
    public String writeValueAsString(Object object) {
        try {
            return object == null ? null : objectMapper.writeValueAsString(object);
        } catch (IOException e) {
            throw new AppRuntimeException(
                "serializing object " + object.toString() + " into json failed", e);
        }
    }

    @Override
    public <T extends JsonNode> T toNode(Object obj) {
        // The tree is returned as whatever JsonNode subtype the caller asks for, and nothing is
        // wrapped here, so a mismatched subtype surfaces as a ClassCastException at the call site.
        return objectMapper.valueToTree(obj);
    }

    @Override
    public <T> T treeToValue(JsonNode node, Class<T> targetType) {
        try {
            return objectMapper.treeToValue(node, targetType);
        } catch (JsonProcessingException e) {
            throw new AppRuntimeException("de-serializing json node " + node + " into class " + targetType +
                " failed", e);
        }
    }
}
