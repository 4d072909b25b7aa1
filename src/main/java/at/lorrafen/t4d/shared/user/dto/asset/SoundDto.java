/*
 * Plain data holder with one getter and setter per field and no checks, so every string field is
 * null until set.
 */
package at.lorrafen.t4d.shared.user.dto.asset;

/**
 * A sound of the asset catalog. Like StickerDto, plus the audio file to play.
 */
public class SoundDto
{
    private String name;
    private String imageAsset;
    private String audioAsset;
    /**
     * False unless a setter or deserializer sets it, since a boolean field defaults to false.
     */
    private boolean premiumRequired;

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

    public String getAudioAsset()
    {
        return audioAsset;
    }

    public void setAudioAsset(String audioAsset)
    {
        this.audioAsset = audioAsset;
    }

    public boolean isPremiumRequired()
    {
        return premiumRequired;
    }

    public void setPremiumRequired(boolean premiumRequired)
    {
        this.premiumRequired = premiumRequired;
    }
}
