/*
 * Three constants that tell token, expiry and privilege failures apart.
 */
package at.lorrafen.t4d.shared.user.dto.auth;

public enum UnauthorizedErrorType
{
    INVALID_TOKEN,
    EXPIRED_ACCESS_TOKEN,
    INSUFFICIENT_PRIVILEGES
}
