/*
 * The only four countries a PostalCodePlaceDto can name.
 */
package at.lorrafen.t4d.shared.user.dto.gis;

public enum CountryDto {
  AT, CZ, DE, SK
}
