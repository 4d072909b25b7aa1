/*
 * Declares JSON conversions between objects, strings and Jackson tree nodes, with the result type
 * chosen by the caller.
 */
package com.lorrafen.whispar.android.service;

public interface JsonMapper {
	<T extends com.fasterxml.jackson.databind.JsonNode> T toNode(Object value);

	<T> T treeToValue(com.fasterxml.jackson.databind.JsonNode root, Class<T> mappedClass);

	<T> T readValue(String content, Class<T> valueType);

	String writeValueAsString(Object value);
}
