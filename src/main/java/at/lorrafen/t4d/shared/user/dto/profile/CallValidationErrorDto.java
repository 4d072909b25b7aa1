/*
 * Error body holding the single reason a call was not allowed.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public class CallValidationErrorDto {

  private CallValidationResultDto reason;

  public CallValidationResultDto getReason() {
    return reason;
  }

  public void setReason(CallValidationResultDto reason) {
    this.reason = reason;
  }

}
