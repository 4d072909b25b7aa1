/*
 * Holds one message string marked Required, filled either through the one-argument constructor or
 * through the empty constructor followed by setMessage.
 */
package at.lorrafen.t4d.shared.user.dto.asset;

import at.lorrafen.t4d.shared.user.validators.Required;

public class SendTextDto
{
    @Required
    private String message;

    public SendTextDto(String message)
    {
        this.message = message;
    }

    public SendTextDto() {
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
