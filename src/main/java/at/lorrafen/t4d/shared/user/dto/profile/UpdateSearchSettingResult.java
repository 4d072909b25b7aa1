/*
 * The two outcomes an update of the search settings can report.
 */
package at.lorrafen.t4d.shared.user.dto.profile;

public enum UpdateSearchSettingResult {
    NEW_SUGGESTIONS_AVAILBLE,
    NO_PROFILES_MATCH_SEARCH_SETTING
}
