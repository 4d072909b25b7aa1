/*
 * Holds the tokens returned by an authentication call with getters and setters that only store and
 * return values.
 */
package at.lorrafen.t4d.shared.user.dto.auth;

/**
 * expiresIn is the access token's lifetime in seconds.
 */
public class TokenResponseDto
{
    private String accessToken;
    private String refreshToken;
    /**
     * A long that is 0 until set; a value of 3600 would be one hour.
     */
    private long expiresIn;

    public String getAccessToken()
    {
        return accessToken;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn()
    {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn)
    {
        this.expiresIn = expiresIn;
    }
}
