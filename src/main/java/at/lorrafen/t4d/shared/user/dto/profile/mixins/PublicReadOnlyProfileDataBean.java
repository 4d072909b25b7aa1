/*
 * Field-backed implementation of PublicReadOnlyProfileData. Most accessors just read or replace a
 * field with no checks. The exception is getFullGallery, which creates a gallery on demand so that
 * callers reading the gallery never get null.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileRoleDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

public class PublicReadOnlyProfileDataBean implements PublicReadOnlyProfileData {

    private String key;
    /**
     * Boxed Integer, so an unknown age stays null, while available is a primitive that defaults to
     * false.
     */
    private Integer age;
    private PostalCodePlaceDto place;
    private String audioProfile;
    private boolean available;
    private FullGalleryDto fullGallery;
    private ProfileStateDto state;
    private ProfileRoleDto role;
    /**
     * The array is held by reference; the getter returns the same array the setter received, so
     * changing its elements changes this bean.
     */
    private ProfileFlagDto[] flags;
    private PremiumTypeDto premiumType;

    @Override
    public PremiumTypeDto getPremiumType() {
        return premiumType;
    }

    @Override
    public void setPremiumType(PremiumTypeDto premiumType) {
        this.premiumType = premiumType;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Integer getAge() {
        return age;
    }

    @Override
    public void setAge(Integer age) {
        this.age = age;
    }

    @Override
    public PostalCodePlaceDto getPlace() {
        return place;
    }

    @Override
    public void setPlace(PostalCodePlaceDto place) {
        this.place = place;
    }

    @Override
    public String getAudioProfile() {
        return audioProfile;
    }

    @Override
    public void setAudioProfile(String audioProfile) {
        this.audioProfile = audioProfile;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public void setFullGallery(FullGalleryDto fullGallery) {
        this.fullGallery = fullGallery;
    }

    @Override
    public ProfileStateDto getState() {
        return state;
    }

    @Override
    public void setState(ProfileStateDto state) {
        this.state = state;
    }

    @Override
    public ProfileRoleDto getRole() {
        return role;
    }

    @Override
    public void setRole(ProfileRoleDto role) {
        this.role = role;
    }

    @Override
    public ProfileFlagDto[] getFlags() {
        return flags;
    }

    @Override
    public void setFlags(ProfileFlagDto[] flags) {
        this.flags = flags;
    }

    /**
     * Creates and keeps an empty FullGalleryDto on first call; since that gallery's getImages also
     * creates its list on demand, getFullGallery().getImages() never yields null.
     */
    @Override
    public FullGalleryDto getFullGallery() {
        if (fullGallery == null) {
            fullGallery = new FullGalleryDto();
        }
        return fullGallery;
    }
}
