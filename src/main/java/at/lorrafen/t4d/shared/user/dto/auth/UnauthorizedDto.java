/*
 * Wraps a single UnauthorizedErrorType value, with an empty constructor and a one-argument
 * constructor.
 */
package at.lorrafen.t4d.shared.user.dto.auth;

public class UnauthorizedDto
{
    private UnauthorizedErrorType errorType;

    public UnauthorizedDto(UnauthorizedErrorType errorType)
    {
        // Goes through setErrorType rather than assigning the field; the empty constructor leaves
        // errorType null.
        setErrorType(errorType);
    }

    public UnauthorizedDto()
    {
    }

    public UnauthorizedErrorType getErrorType()
    {
        return errorType;
    }

    public void setErrorType(UnauthorizedErrorType errorType)
    {
        this.errorType = errorType;
    }
}
