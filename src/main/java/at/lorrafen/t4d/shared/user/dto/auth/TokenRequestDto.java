/*
 * Carries one Required refresh token string; only the implicit no-argument constructor exists, so
 * the value is set through setRefreshToken.
 */
package at.lorrafen.t4d.shared.user.dto.auth;

import at.lorrafen.t4d.shared.user.validators.Required;

public class TokenRequestDto
{
    @Required
    private String refreshToken;

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
    }
}
