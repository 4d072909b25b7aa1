package com.lorrafen.whispar.android.service;

import android.content.UriMatcher;
import android.net.Uri;

import com.lorrafen.whispar.android.exception.AppRuntimeException;
import com.lorrafen.whispar.android.ui.profile.communicationsbar.Tab;

import java.util.List;

public final class WhisparUris {
	private static final Uri baseUri = new Uri.Builder().scheme("whispar").authority("whispar").build();
	private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// register uris
		for (UriType type : UriType.values()) {
			// A "*" in a path matches any single segment, which is where buildUri places its
			// arguments.
			matcher.addURI("whispar", type.path, type.ordinal());
		}
	}

	/**
	 * Adds the tab's constant name as the "tab" query parameter after the profile/<key>/whispars
	 * path.
	 */
	public static Uri profileWhisparsUriForTab(String profileKey, Tab tab) {
		return UriType.Profile_Whispars.buildUri(profileKey).buildUpon().appendQueryParameter("tab", tab.name()).build();
	}

	public static Uri profileWhisparsUri(String profileKey) {
		return UriType.Profile_Whispars.buildUri(profileKey);
	}

	public static Uri profileDetailsUri(String profileKey) {
		return UriType.Profile_Details.buildUri(profileKey);
	}

	/**
	 * Returns null for a null or unregistered Uri; UriMatcher compares only authority and path, so
	 * the scheme is not checked.
	 */
	public static UriMatch match(Uri uri) {
		if (uri == null) return null;
		int index = matcher.match(uri);
		if (index == UriMatcher.NO_MATCH) {
			return null;
		} else {
			return new UriMatch(UriType.values()[index], uri);
		}
	}

	public static enum UriType {
		Suggestions("suggestions"),
		Whispars("whispars"),
		ContactRequests("contactRequests"),
		Profile_Details("profile/*/details", 1),
		Profile_Whispars("profile/*/whispars", 1),
		ProfileComplete("profilecomplete"),
		MyProfile("myprofile"),
		MyProfile_RecordAudioProfile("myprofile/recordAudioProfile"),
		MyProfile_RecordAudioProfile_Help("myprofile/recordAudioProfile/help"),
		MyProfile_NewProfilePicture("myprofile/newProfilePicture"),
		MyProfile_Edit("myprofile/edit"),
		Settings("settings"),
		Settings_SearchSettings("settings/searchSettings"),
		Settings_Availability("settings/availability"),
		Settings_Feedback("settings/feedback"),
		Settings_MyAccount("settings/myAccount"),
		Settings_MyAccount_BuyPremium("settings/myAccount/buyPremium"),
		Login("login");

		private final String path;
		private final int[] pathArgIndexes;

		/**
		 * pathArgIndexes lists which path segments take arguments; a constant declared without
		 * them takes no arguments.
		 */
		private UriType(String path, int... pathArgIndexes) {
			this.path = path;
			this.pathArgIndexes = pathArgIndexes;
		}

		public Uri buildUri(String... pathArgs) {
			if (pathArgs.length != pathArgIndexes.length) {
				throw new AppRuntimeException(
						"Expected " + pathArgIndexes.length +
								" arguments for Uri, but got " + pathArgs.length);
			}
			// from string path to segments
			List<String> segments = new Uri.Builder().appendEncodedPath(path).build().getPathSegments();
			Uri.Builder builder = WhisparUris.baseUri.buildUpon();
			for (int i = 0, argIndex = 0; i < segments.size(); i++) {
				if (argIndex < pathArgIndexes.length && i == pathArgIndexes[argIndex]) {
					builder.appendPath(pathArgs[argIndex]);
					argIndex++;
				} else {
					builder.appendPath(segments.get(i));
				}
			}
			return builder.build();
		}
	}

	public static final class UriMatch {
		private final List<String> pathSegments;
		public final UriType type;
		public final Uri uri;

		private UriMatch(UriType type, Uri uri) {
			this.type = type;
			this.uri = uri;
			this.pathSegments = uri.getPathSegments();
		}

		public final String getPathParam() {
			return type.pathArgIndexes.length <= 0 ? null : pathSegments.get(type.pathArgIndexes[0]);
		}

		@Override
		public final String toString() {
			return com.google.common.base.MoreObjects.toStringHelper(this).add("uriType", type).add("uri", uri).toString();
		}
	}
}
