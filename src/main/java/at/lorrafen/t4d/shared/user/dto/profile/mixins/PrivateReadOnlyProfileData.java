/*
 * Declares accessors for the private profile data the user reads but does not edit directly. This
 * covers phone, search setting and availability windows, the accepted terms version and credits.
 * It also covers the review states for first name, occupation, main image and audio profile.
 * Implementations such as PrivateReadOnlyProfileDataBean supply the storage.
 */
package at.lorrafen.t4d.shared.user.dto.profile.mixins;

import at.lorrafen.t4d.shared.user.dto.profile.ReviewStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.SearchSettingDto;
import at.lorrafen.t4d.shared.user.dto.profile.availability.AvailabilitySettingDto;

import java.util.List;

public interface PrivateReadOnlyProfileData {

    String getPhone();

    void setPhone(String phone);

    SearchSettingDto getSearchSetting();

    void setSearchSetting(SearchSettingDto searchSetting);

    List<AvailabilitySettingDto> getAvailabilitySettings();

    void setAvailabilitySettings(List<AvailabilitySettingDto> availabilitySettings);

    int getAcceptedTosVersion();

    void setAcceptedTosVersion(int acceptedTosVersion);

    int getCredits();

    void setCredits(int credits);

    ReviewStateDto getFirstNameReviewState();

    void setFirstNameReviewState(ReviewStateDto firstNameReviewState);

    ReviewStateDto getOccupationReviewState();

    void setOccupationReviewState(ReviewStateDto occupationReviewState);

    ReviewStateDto getMainImageReviewState();

    void setMainImageReviewState(ReviewStateDto mainImageReviewState);

    ReviewStateDto getAudioProfileReviewState();

    void setAudioProfileReviewState(ReviewStateDto audioProfileReviewState);
}
