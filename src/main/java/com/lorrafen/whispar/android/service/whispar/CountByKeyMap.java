/*
 * Map from string keys to integer counts, with no added behavior.
 */
package com.lorrafen.whispar.android.service.whispar;

import java.util.HashMap;

public class CountByKeyMap extends HashMap<String, Integer> {
}
