/*
 * Response to profile creation bundling two results, a context and a token, each null until set.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.auth.TokenResponseDto;
import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;

public class CreateProfileResponseDto {

  private ContextDto context;
  private TokenResponseDto token;

  public ContextDto getContext() {
    return context;
  }

  public void setContext(ContextDto context) {
    this.context = context;
  }

  public TokenResponseDto getToken() {
    return token;
  }

  public void setToken(TokenResponseDto token) {
    this.token = token;
  }

}
