/*
 * Mutable response data for a direct call, bundling three values: a key for the call, the profile
 * of the other participant, and an invitation timeout.
 */
package at.lorrafen.t4d.shared.user.dto.directcall;

import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;

public class DirectCallResponseDto {

  private String callKey;
  private ProfileResponseDto otherParticipant;
  /**
   * Primitive long, so a timeout that was never set reads as 0 rather than null.
   */
  private long invitationTimeout;

  public String getCallKey() {
    return callKey;
  }

  public void setCallKey(String callKey) {
    this.callKey = callKey;
  }

  public ProfileResponseDto getOtherParticipant() {
    return otherParticipant;
  }

  public void setOtherParticipant(ProfileResponseDto otherParticipant) {
    this.otherParticipant = otherParticipant;
  }

  public long getInvitationTimeout() {
    return invitationTimeout;
  }

  public void setInvitationTimeout(long invitationTimeout) {
    this.invitationTimeout = invitationTimeout;
  }

}
