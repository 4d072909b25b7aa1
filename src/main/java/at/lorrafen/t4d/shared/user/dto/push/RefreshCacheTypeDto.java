/*
 * Names the kinds of cache refresh that GcmRefreshCacheInfoDto lists.
 */
package at.lorrafen.t4d.shared.user.dto.push;

public enum RefreshCacheTypeDto {

	SUGGESTIONS,
	WHISPARS,
	CONTEXT,
	ALL_PROFILES
}
