/*
 * Bundles three results of a phone-code check: the number's state, a ContextDto snapshot and a
 * TokenResponseDto. All fields start null and each is set on its own through its setter, and
 * nothing in the class ties them together or checks that they agree.
 */
package at.lorrafen.t4d.shared.user.dto.auth;

import at.lorrafen.t4d.shared.user.dto.configuration.ContextDto;

public class VerifyPhoneCodeResponseDto
{
    private PhoneNumberStateDto phoneNumberState;
    private ContextDto context;
    private TokenResponseDto token;

    public PhoneNumberStateDto getPhoneNumberState() { return phoneNumberState; }
    public void setPhoneNumberState(PhoneNumberStateDto phoneNumberState) { this.phoneNumberState = phoneNumberState; }

    public ContextDto getContext() { return context; }
    public void setContext(ContextDto context) { this.context = context; }

    public TokenResponseDto getToken()
    {
        return token;
    }

    public void setToken(TokenResponseDto token)
    {
        this.token = token;
    }
}
