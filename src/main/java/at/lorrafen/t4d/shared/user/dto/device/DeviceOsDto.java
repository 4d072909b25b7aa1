/*
 * Two operating system constants whose names differ in case style, which matters wherever
 * constants are matched by name.
 */
package at.lorrafen.t4d.shared.user.dto.device;

public enum DeviceOsDto {
    IOS,
    Android
}
