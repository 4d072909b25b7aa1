/*
 * One place found by postal code: its key, postal code, place name, CountryDto and coordinates,
 * with plain getters and setters.
 */
package at.lorrafen.t4d.shared.user.dto.gis;

public class PostalCodePlaceDto {

  private String key;
  /**
   * A string rather than a number, so leading zeros in a postal code are kept.
   */
  private String postalCode;
  private String placeName;
  private CountryDto country;
  /**
   * Latitude and longitude are doubles that default to 0.0, so an unset position reads as 0, 0.
   */
  private double latitude;
  private double longitude;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public String getPlaceName() {
    return placeName;
  }

  public void setPlaceName(String placeName) {
    this.placeName = placeName;
  }

  public CountryDto getCountry() {
    return country;
  }

  public void setCountry(CountryDto country) {
    this.country = country;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }
}
