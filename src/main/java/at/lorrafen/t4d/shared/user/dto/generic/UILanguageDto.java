/*
 * Two languages offered for the user interface, a subset of the content languages.
 */
package at.lorrafen.t4d.shared.user.dto.generic;

public enum UILanguageDto {
  DE, EN
}
