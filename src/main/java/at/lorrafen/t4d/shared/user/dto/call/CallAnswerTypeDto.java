/*
 * Three answers to a call: accept, decline or try later.
 */
package at.lorrafen.t4d.shared.user.dto.call;

public enum CallAnswerTypeDto {
    ACCEPT,
    DECLINE,
    TRY_LATER
}
