/*
 * Holds two ContextDto values, primary and secondary, in public mutable fields.
 */
package com.lorrafen.whispar.android.model;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;

public final class ContextPair {

    public ContextDto primary, secondary;

    public ContextPair(ContextDto primary, ContextDto secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
