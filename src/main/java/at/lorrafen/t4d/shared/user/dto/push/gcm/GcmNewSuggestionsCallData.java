/*
 * Adds the payload keys for a new-suggestions push: the suggestion count and a teaser image URL.
 */
package at.lorrafen.t4d.shared.user.dto.push.gcm;

public interface GcmNewSuggestionsCallData extends GcmMessageData {

	public static final String KEY_SUGGESTION_COUNT = "suggestioncount";
	public static final String KEY_TEASER_IMAGE = "teaserImageUrl";
}
