/*
 * Holds the pending incoming whispars shown in the new-whispar notification and groups them by the
 * other profile's key. The grouping is cached in uniqueProfiles. Every mutator resets the cache to
 * null, so the next findUniqueProfiles call rebuilds it.
 */
package com.lorrafen.whispar.android.service.background;

import android.support.annotation.Keep;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@Keep
public class NewWhisparsNotifications {
	private List<WhisparPushDto> whispars = new ArrayList<>();

	/**
	 * A derived cache, where null means it must be rebuilt.
	 */
	private transient ImmutableListMultimap<String, WhisparPushDto> uniqueProfiles;

	public void addWhispar(WhisparPushDto whispar) {
		this.whispars.add(whispar);

		this.uniqueProfiles = null;
	}

	public void setWhispars(List<WhisparPushDto> whispars) {
		this.whispars = whispars;

		this.uniqueProfiles = null;
	}

	public List<WhisparPushDto> getWhispars() {
		// A read-only view, so changes must go through the methods that clear the cache.
		return Collections.unmodifiableList(whispars);
	}

	public void removeWhisparsByProfileKey(String profileKey) {

		// The cache is cleared even when no whispar ends up being removed.
		this.uniqueProfiles = null;

		Iterator<WhisparPushDto> iterator = this.whispars.iterator();
		while(iterator.hasNext()) {

			WhisparPushDto whispar = iterator.next();

			// Every stored whispar must have a non-null other profile.
			if(profileKey.equals(whispar.getOtherProfile().getKey())) {
				iterator.remove();
			}
		}
	}

	@JsonIgnore
	public boolean isSingleProfile() {

		// Example: keys A, A, B give two keys, so the result is false. Three from A give true. An
		// empty list gives zero keys, so false.
		return findUniqueProfiles().keySet().size() == 1;
	}

	public Multimap<String, WhisparPushDto> findUniqueProfiles() {
		if(uniqueProfiles != null) {
			return uniqueProfiles;
		}

		// index the whispars by the key of the other profile
		Function<WhisparPushDto, String> keyFunction = NewWhisparsNotifications::otherProfileKey;
		// Multimaps.index keeps list order within each key and throws on a null key.
		uniqueProfiles = Multimaps.index(whispars, keyFunction);

		return uniqueProfiles;
	}

	static String otherProfileKey(WhisparPushDto dto) {

		return dto.getOtherProfile().getKey();
	}
}
