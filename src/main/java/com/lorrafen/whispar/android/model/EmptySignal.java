/*
 * Has no fields or methods; instances differ only by type.
 */
package com.lorrafen.whispar.android.model;

public final class EmptySignal {
}
