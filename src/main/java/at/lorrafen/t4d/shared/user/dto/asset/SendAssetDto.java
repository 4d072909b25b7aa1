/*
 * Carries a single asset name marked with the project's Required annotation, filled either through
 * the one-argument constructor or through the empty constructor followed by setName.
 */
package at.lorrafen.t4d.shared.user.dto.asset;

import at.lorrafen.t4d.shared.user.validators.Required;

public class SendAssetDto
{
    @Required
    private String name;

    public SendAssetDto(String name)
    {
        this.name = name;
    }

    public SendAssetDto()
    {

    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
