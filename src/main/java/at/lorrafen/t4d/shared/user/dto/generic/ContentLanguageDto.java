/*
 * Four language codes for content, a wider set than the two UI languages.
 */
package at.lorrafen.t4d.shared.user.dto.generic;

public enum ContentLanguageDto {
  DE, EN, CZ, SK
}
