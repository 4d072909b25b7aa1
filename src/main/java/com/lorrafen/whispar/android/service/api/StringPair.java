/*
 * Holds a key and value string; only the key is public.
 */
package com.lorrafen.whispar.android.service.api;

public final class StringPair {
	
	public String key;
	String value;
	public StringPair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
