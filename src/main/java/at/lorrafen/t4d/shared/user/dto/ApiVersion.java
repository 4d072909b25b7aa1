/*
 * Holds the current API version number and the required terms-of-service version.
 */
package at.lorrafen.t4d.shared.user.dto;

public class ApiVersion {
    public static final int CURRENT_VERSION = 32;

    public static final int REQUIRED_TOS_VERSION = 2;

}
