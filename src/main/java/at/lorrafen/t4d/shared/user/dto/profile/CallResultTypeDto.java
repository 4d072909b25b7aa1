/*
 * Five outcomes a call attempt can end with: one success and four failures.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum CallResultTypeDto {
  SUCCESS, BUSY, REJECTED, NO_REPLY, CONNECT_ERROR
}
