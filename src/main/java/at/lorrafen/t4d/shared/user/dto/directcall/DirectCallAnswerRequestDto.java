/*
 * Mutable request body holding one answer value, of the call answer type, for a direct call; it
 * has no defaults or validation of its own.
 */
package at.lorrafen.t4d.shared.user.dto.directcall;

import at.lorrafen.t4d.shared.user.dto.call.CallAnswerTypeDto;

public class DirectCallAnswerRequestDto {

  private CallAnswerTypeDto answer;

  public CallAnswerTypeDto getAnswer() {
    return answer;
  }

  public void setAnswer(CallAnswerTypeDto answer) {
    this.answer = answer;
  }

}
