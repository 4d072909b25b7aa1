/*
 * Describes a sticker by name, image asset reference and two boolean flags, with every field
 * marked Required and exposed both as a public field and through a getter and setter.
 */
package at.lorrafen.t4d.shared.user.dto.asset;

import at.lorrafen.t4d.shared.user.validators.Required;

public class StickerDto
{
    @Required
    public String name;

    @Required
    public String imageAsset;

    /**
     * As a primitive this flag can never be null and is false until set, unlike the two String
     * fields above, which stay null.
     */
    @Required
    public boolean premiumRequired;

    @Required
    public boolean seasonal;

    /**
     * Leaves both strings null and both flags false, so callers fill fields afterwards.
     */
    public StickerDto()
    {

    }

    public StickerDto(String name, String imageAsset, boolean premiumRequired, boolean seasonal)
    {
        this.name = name;
        this.imageAsset = imageAsset;
        this.premiumRequired = premiumRequired;
        this.seasonal = seasonal;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImageAsset()
    {
        return imageAsset;
    }

    public void setImageAsset(String imageAsset)
    {
        this.imageAsset = imageAsset;
    }

    public boolean isPremiumRequired()
    {
        return premiumRequired;
    }

    public void setPremiumRequired(boolean premiumRequired)
    {
        this.premiumRequired = premiumRequired;
    }

    public boolean isSeasonal() {
        return seasonal;
    }

    public void setSeasonal(boolean seasonal) {
        this.seasonal = seasonal;
    }
}
