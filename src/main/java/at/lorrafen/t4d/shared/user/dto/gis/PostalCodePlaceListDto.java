/*
 * List of postal code places that also carries the postal code prefix and the country code of the
 * request, plus an all-results flag.
 */
package at.lorrafen.t4d.shared.user.dto.gis;

import at.lorrafen.t4d.shared.user.dto.generic.ListDto;

public class PostalCodePlaceListDto extends ListDto<PostalCodePlaceDto> {

  private String requestedPostalCodePrefix;
  private String requestedCountryCode;
  /**
   * Primitive boolean, so it reads false when never set.
   */
  private boolean allResults;

  public String getRequestedPostalCodePrefix() {
    return requestedPostalCodePrefix;
  }

  public void setRequestedPostalCodePrefix(String requestedPostalCodePrefix) {
    this.requestedPostalCodePrefix = requestedPostalCodePrefix;
  }

  public String getRequestedCountryCode() {
    return requestedCountryCode;
  }

  public void setRequestedCountryCode(String requestedCountryCode) {
    this.requestedCountryCode = requestedCountryCode;
  }

  public boolean isAllResults() {
    return allResults;
  }

  public void setAllResults(boolean allResults) {
    this.allResults = allResults;
  }

}
