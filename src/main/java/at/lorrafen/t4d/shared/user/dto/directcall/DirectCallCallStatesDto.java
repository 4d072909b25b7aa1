/*
 * Mutable holder pairing two leg states of a direct call, one for the callee and one for the
 * caller; each stays null until its setter is called.
 */
package at.lorrafen.t4d.shared.user.dto.directcall;

public class DirectCallCallStatesDto {

  private LegStateDto calleeState;
  private LegStateDto callerState;

  public LegStateDto getCallerState() {
    return callerState;
  }

  public void setCallerState(LegStateDto callerState) {
    this.callerState = callerState;
  }

  public LegStateDto getCalleeState() {
    return calleeState;
  }

  public void setCalleeState(LegStateDto calleeState) {
    this.calleeState = calleeState;
  }

}
