/*
 * Declares the public profile data that callers read but do not set through the read-write mixin.
 * It covers the key, age, place, audio profile, availability, gallery, state, role, flags and
 * premium type. PublicProfileData combines it with the read-write accessors.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileFlagDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileRoleDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;

public interface PublicReadOnlyProfileData {

    String getKey();

    void setKey(String key);

    /**
     * Integer rather than int, so an absent age can be null.
     */
    Integer getAge();

    void setAge(Integer age);

    /**
     * Returns PostalCodePlaceDto, while PrivateWriteOnlyProfileData.getPlace returns String, so
     * one class cannot implement both interfaces.
     */
    PostalCodePlaceDto getPlace();

    void setPlace(PostalCodePlaceDto place);

    String getAudioProfile();

    void setAudioProfile(String audioProfile);

    boolean isAvailable();

    void setAvailable(boolean available);

    FullGalleryDto getFullGallery();

    void setFullGallery(FullGalleryDto fullGallery);

    ProfileStateDto getState();

    void setState(ProfileStateDto state);

    ProfileRoleDto getRole();

    void setRole(ProfileRoleDto role);

    ProfileFlagDto[] getFlags();

    void setFlags(ProfileFlagDto[] flags);

    PremiumTypeDto getPremiumType();

    void setPremiumType(PremiumTypeDto premiumType);

}
