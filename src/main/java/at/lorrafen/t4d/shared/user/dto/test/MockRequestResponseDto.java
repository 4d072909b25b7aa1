/*
 * Holds a map from request strings to canned response strings for tests.
 */
package at.lorrafen.t4d.shared.user.dto.test;

import java.util.HashMap;
import java.util.Map;

public class MockRequestResponseDto {

	private Map<String, String> requestResponses = new HashMap<>();

	public Map<String, String> getRequestResponses() {
		return requestResponses;
	}

	public void setRequestResponses(Map<String, String> requestResponses) {
		this.requestResponses = requestResponses;
	}
	
	/**
	 * Adds to the current map, and a repeated request replaces its earlier response. After
	 * setRequestResponses(null), this throws NullPointerException.
	 */
	public void addRequestResponse(String request, String response) {
		requestResponses.put(request, response);
	}
	
	
}
