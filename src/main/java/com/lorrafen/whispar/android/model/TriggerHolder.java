/*
 * Holds a mutable Trigger value from three choices: user triggered, deleted profile or implicit.
 */
package com.lorrafen.whispar.android.model;

public final class TriggerHolder {

    public Trigger trigger;

    public TriggerHolder(Trigger trigger) {
        this.trigger = trigger;
    }

    public enum Trigger {USER_TRIGGERED, DELETED_PROFILE, IMPLICIT}
    
}
