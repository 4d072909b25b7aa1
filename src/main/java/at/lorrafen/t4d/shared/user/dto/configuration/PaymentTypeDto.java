/*
 * Payment channel constants: Android, iOS or free.
 */
package at.lorrafen.t4d.shared.user.dto.configuration;

public enum PaymentTypeDto {
    ANDROID,
    IOS,
    FREE
}
