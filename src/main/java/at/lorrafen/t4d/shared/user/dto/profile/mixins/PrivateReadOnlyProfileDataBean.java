/*
 * Plain field-backed implementation of PrivateReadOnlyProfileData. Each getter returns its field
 * and each setter replaces it, with no checks, copies or defaults. Object fields stay null and int
 * fields stay 0 until set, so the class holds state only and runs no logic of its own.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.profile.ReviewStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.SearchSettingDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;

import java.util.List;

public class PrivateReadOnlyProfileDataBean implements PrivateReadOnlyProfileData {

    private String phone;
    private SearchSettingDto searchSetting;
    /**
     * The list is held by reference, so the getter hands back the same list the setter received,
     * and later changes to it show through.
     */
    private List<AvailabilitySettingDto> availabilitySettings;
    /**
     * Primitive int: an unset version reads as 0, which looks the same as a version explicitly set
     * to 0.
     */
    private int acceptedTosVersion;
    /**
     * Also a primitive defaulting to 0; nothing here stops negative values.
     */
    private int credits;
    /**
     * These four review states are independent of one another and stay null until each is set.
     */
    private ReviewStateDto firstNameReviewState;
    private ReviewStateDto occupationReviewState;
    private ReviewStateDto mainImageReviewState;
    private ReviewStateDto audioProfileReviewState;

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public SearchSettingDto getSearchSetting() {
        return searchSetting;
    }

    @Override
    public void setSearchSetting(SearchSettingDto searchSetting) {
        this.searchSetting = searchSetting;
    }

    @Override
    public List<AvailabilitySettingDto> getAvailabilitySettings() {
        // Returns the stored reference itself, which is null if the setter was never called.
        return availabilitySettings;
    }

    @Override
    public void setAvailabilitySettings(List<AvailabilitySettingDto> availabilitySettings) {
        this.availabilitySettings = availabilitySettings;
    }

    @Override
    public int getAcceptedTosVersion() {
        return acceptedTosVersion;
    }

    @Override
    public void setAcceptedTosVersion(int acceptedTosVersion) {
        this.acceptedTosVersion = acceptedTosVersion;
    }

    @Override
    public int getCredits() {
        return credits;
    }

    @Override
    public void setCredits(int credits) {
        this.credits = credits;
    }

    @Override
    public ReviewStateDto getFirstNameReviewState() {
        return firstNameReviewState;
    }

    @Override
    public void setFirstNameReviewState(ReviewStateDto firstNameReviewState) {
        this.firstNameReviewState = firstNameReviewState;
    }

    @Override
    public ReviewStateDto getOccupationReviewState() {
        return occupationReviewState;
    }

    @Override
    public void setOccupationReviewState(ReviewStateDto occupationReviewState) {
        this.occupationReviewState = occupationReviewState;
    }

    @Override
    public ReviewStateDto getMainImageReviewState() {
        return mainImageReviewState;
    }

    @Override
    public void setMainImageReviewState(ReviewStateDto mainImageReviewState) {
        this.mainImageReviewState = mainImageReviewState;
    }

    @Override
    public ReviewStateDto getAudioProfileReviewState() {
        return audioProfileReviewState;
    }

    @Override
    public void setAudioProfileReviewState(ReviewStateDto audioProfileReviewState) {
        this.audioProfileReviewState = audioProfileReviewState;
    }
}
