/*
 * Carries one profile back to a caller as a PublicProfileData. The public attributes are not
 * stored in this object. Every interface accessor forwards to one of two delegate beans: the
 * read-write bean holds first name, gender, body type and similar, and the read-only bean holds
 * age, key, place, gallery, role, state and similar. The class also keeps its own dates and two
 * booleans that neither delegate holds. The object is filled only through setters, since the only
 * constructor is the implicit no-argument one.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

import at.lorrafen.t4d.shared.user.dto.configuration.PremiumTypeDto;
import at.lorrafen.t4d.shared.user.dto.gis.PostalCodePlaceDto;
import at.lorrafen.t4d.shared.user.dto.profile.gallery.FullGalleryDto;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadOnlyProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadOnlyProfileDataBean;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileData;
import at.lorrafen.t4d.shared.user.dto.profile.mixins.PublicReadWriteProfileDataBean;

import java.util.Date;

public class ProfileResponseDto implements PublicProfileData {

    /**
     * Both delegates are created when the object is built and are never reassigned in this class,
     * so the forwarding methods below never hit a null delegate.
     */
    private PublicReadWriteProfileData publicReadWriteProfileData = new PublicReadWriteProfileDataBean();
    private PublicReadOnlyProfileData publicReadOnlyProfileData = new PublicReadOnlyProfileDataBean();

    /**
     * The Date fields stay null until their setter is called, and each is set on its own. Nothing
     * here keeps acceptedAt and wasAcceptedAt, or blockedAt and wasBlockedAt, consistent with each
     * other.
     */
    private Date acceptedAt;

    private Date blockedAt;
    private Date wasBlockedAt;

    /**
     * A primitive boolean, so an unset value reads as false rather than null. The same holds for
     * listenedToAudioProfile.
     */
    private boolean clearImageAllowed;
    private Date favoritedAt;
    private Date hiddenAt;
    private boolean listenedToAudioProfile;

    private Date wasAcceptedAt;

    /**
     * This accessor and the next thirteen, up to setSportiness, forward to
     * publicReadWriteProfileData. A value set through one of them can be read back only through
     * the matching getter, which asks the same delegate.
     */
    @Override
    public AlcoholConsumptionDto getAlcoholConsumption() {
        return publicReadWriteProfileData.getAlcoholConsumption();
    }

    @Override
    public BodyTypeDto getBodyType() {
        return publicReadWriteProfileData.getBodyType();
    }

    @Override
    public String getFirstName() {
        return publicReadWriteProfileData.getFirstName();
    }

    @Override
    public GenderDto getGender() {
        return publicReadWriteProfileData.getGender();
    }

    @Override
    public String getOccupation() {
        return publicReadWriteProfileData.getOccupation();
    }

    @Override
    public SmokerTypeDto getSmoking() {
        return publicReadWriteProfileData.getSmoking();
    }

    @Override
    public SportinessDto getSportiness() {
        return publicReadWriteProfileData.getSportiness();
    }

    @Override
    public void setAlcoholConsumption(AlcoholConsumptionDto dto) {
        publicReadWriteProfileData.setAlcoholConsumption(dto);
    }

    @Override
    public void setBodyType(BodyTypeDto dto) {
        publicReadWriteProfileData.setBodyType(dto);
    }

    @Override
    public void setFirstName(String firstName) {
        publicReadWriteProfileData.setFirstName(firstName);
    }

    @Override
    public void setGender(GenderDto dto) {
        publicReadWriteProfileData.setGender(dto);
    }

    @Override
    public void setOccupation(String occupation) {
        publicReadWriteProfileData.setOccupation(occupation);
    }

    @Override
    public void setSmoking(SmokerTypeDto dto) {
        publicReadWriteProfileData.setSmoking(dto);
    }

    @Override
    public void setSportiness(SportinessDto dto) {
        publicReadWriteProfileData.setSportiness(dto);
    }

    /**
     * From here to setState, the accessors forward to publicReadOnlyProfileData. Its setters are
     * public, so code that builds this response can fill the read-only attributes too.
     */
    @Override
    public Integer getAge() {
        return publicReadOnlyProfileData.getAge();
    }

    @Override
    public String getAudioProfile() {
        return publicReadOnlyProfileData.getAudioProfile();
    }

    @Override
    public ProfileFlagDto[] getFlags() {
        return publicReadOnlyProfileData.getFlags();
    }

    @Override
    public FullGalleryDto getFullGallery() {
        return publicReadOnlyProfileData.getFullGallery();
    }

    @Override
    public String getKey() {
        return publicReadOnlyProfileData.getKey();
    }

    @Override
    public PostalCodePlaceDto getPlace() {
        return publicReadOnlyProfileData.getPlace();
    }

    @Override
    public PremiumTypeDto getPremiumType() {
        return publicReadOnlyProfileData.getPremiumType();
    }

    @Override
    public ProfileRoleDto getRole() {
        return publicReadOnlyProfileData.getRole();
    }

    @Override
    public ProfileStateDto getState() {
        return publicReadOnlyProfileData.getState();
    }

    /**
     * Returns a primitive boolean taken straight from the read-only delegate.
     */
    @Override
    public boolean isAvailable() {
        return publicReadOnlyProfileData.isAvailable();
    }

    @Override
    public void setAge(Integer age) {
        publicReadOnlyProfileData.setAge(age);
    }

    @Override
    public void setAudioProfile(String audioProfile) {
        publicReadOnlyProfileData.setAudioProfile(audioProfile);
    }

    @Override
    public void setAvailable(boolean available) {
        publicReadOnlyProfileData.setAvailable(available);
    }

    /**
     * The array is passed to the delegate as it is, with no copy made in this class.
     */
    @Override
    public void setFlags(ProfileFlagDto[] flags) {
        publicReadOnlyProfileData.setFlags(flags);
    }

    @Override
    public void setFullGallery(FullGalleryDto dto) {
        publicReadOnlyProfileData.setFullGallery(dto);
    }

    @Override
    public void setKey(String key) {
        publicReadOnlyProfileData.setKey(key);
    }

    @Override
    public void setPlace(PostalCodePlaceDto dto) {
        publicReadOnlyProfileData.setPlace(dto);
    }

    @Override
    public void setPremiumType(PremiumTypeDto dto) {
        publicReadOnlyProfileData.setPremiumType(dto);
    }

    @Override
    public void setRole(ProfileRoleDto dto) {
        publicReadOnlyProfileData.setRole(dto);
    }

    @Override
    public void setState(ProfileStateDto dto) {
        publicReadOnlyProfileData.setState(dto);
    }

    /**
     * From here on, the getters and setters read and write this object's own fields. These values
     * are not part of either delegate, so they are the only ones here that the PublicProfileData
     * interface does not cover.
     */
    public Date getFavoritedAt() {
        return favoritedAt;
    }

    public void setFavoritedAt(Date favoritedAt) {
        this.favoritedAt = favoritedAt;
    }

    public Date getBlockedAt() {
        return blockedAt;
    }

    public void setBlockedAt(Date blockedAt) {
        this.blockedAt = blockedAt;
    }

    public Date getWasBlockedAt() {
        return wasBlockedAt;
    }

    public void setWasBlockedAt(Date wasBlockedAt) {
        this.wasBlockedAt = wasBlockedAt;
    }

    public boolean isClearImageAllowed() {
        return clearImageAllowed;
    }

    public void setClearImageAllowed(boolean clearImageAllowed) {
        this.clearImageAllowed = clearImageAllowed;
    }

    public boolean isListenedToAudioProfile() {
        return listenedToAudioProfile;
    }

    public void setListenedToAudioProfile(boolean listenedToAudioProfile) {
        this.listenedToAudioProfile = listenedToAudioProfile;
    }

    public Date getHiddenAt() {
        return hiddenAt;
    }

    public void setHiddenAt(Date hiddenAt) {
        this.hiddenAt = hiddenAt;
    }

    public Date getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(Date acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public Date getWasAcceptedAt() {
        return wasAcceptedAt;
    }

    public void setWasAcceptedAt(Date wasAcceptedAt) {
        this.wasAcceptedAt = wasAcceptedAt;
    }
}
