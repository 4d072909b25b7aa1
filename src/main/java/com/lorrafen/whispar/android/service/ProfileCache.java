package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.profile.FavoriteDto;
import at.lorrafen.t4d.shared.user.dto.profile.ProfileResponseDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionDto;
import at.lorrafen.t4d.shared.user.dto.whispar.ThreadDto;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.lorrafen.whispar.android.MainThreadBusPoster;
import com.lorrafen.whispar.android.model.ProfileDiff;
import com.lorrafen.whispar.android.service.profile.FavoriteProfileAccessor;
import com.lorrafen.whispar.android.service.profile.ProfileAccessor;
import com.lorrafen.whispar.android.service.profile.ProfileBinding;
import com.lorrafen.whispar.android.service.profile.ProfileHolder;
import com.lorrafen.whispar.android.service.profile.ProfileHolderAccessor;
import com.lorrafen.whispar.android.service.profile.SuggestionProfileAccessor;
import com.lorrafen.whispar.android.service.profile.ThreadContactAccessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds profiles by key together with every DTO container that embeds them, so one update is
 * written into each container.
 */
public final class ProfileCache {
    MainThreadBusPoster userContext;

    private final ListMultimap<String, ProfileBinding<?>> entries = ArrayListMultimap.create();
    /**
     * Accessors are looked up by exact runtime class, so accessorFor rejects subclasses of these
     * DTOs.
     */
    private Map<Class<?>, ProfileAccessor<?>> accessors = ImmutableMap.of(
            SuggestionDto.class, new SuggestionProfileAccessor(),
            ThreadDto.class, new ThreadContactAccessor(),
            ProfileHolder.class, new ProfileHolderAccessor(),
            FavoriteDto.class, new FavoriteProfileAccessor());

    /**
     * Like merging in an entity in the database, will add the new
     * profile to the cache and will update all non-updated versions
     * that were previouly cached.
     *
     * @param profile the new or modified profile
     * @return the profile passed on as an argument
     */
    public synchronized ProfileResponseDto putProfile(ProfileResponseDto profile) {
        // If no container holds this key yet, a standalone ProfileHolder is appended to the key's
        // list so getProfile can find it.
        List<ProfileBinding<?>> updateHolder = updateBindings(profile);
        if (updateHolder.isEmpty()) {
            ProfileHolder holder = new ProfileHolder(profile);
            updateHolder.add(new ProfileBinding<>(holder, accessorFor(holder)));
        }
        return profile;
    }

    /**
     * Deletes all updated versions of the  contact profile from the cache.
     * If you intend to remove a whole thread, remove each containing profile
     * manually.
     *
     * @return the number of removed entries from the cache.
     */
    public synchronized <T> int removeAll(List<T> objects) {
        // The accessor is taken from the first element and reused, so all elements must share that
        // class. An empty list removes nothing and returns 0.
        ProfileAccessor<T> accessor = null;

        int removed = 0;
        for (T object : objects) {
            if (accessor == null) {
                accessor = (ProfileAccessor<T>) accessorFor(object);
            }
            Iterator<ProfileBinding<?>> it = entries.get(accessor.getProfile(object).getKey())
                    .iterator();
            while (it.hasNext()) {
                //noinspection unchecked
                ProfileBinding<T> next = (ProfileBinding<T>) it.next();
                // Only bindings whose container equals the given object are removed. Other
                // containers of the same profile stay.
                if (next.value.equals(object)) {
                    it.remove();
                    removed++;
                }
            }
        }

        return removed;
    }


    /**
     * Each profile is merged first, which updates existing containers, and then its own container
     * is appended. The same class rule as in removeAll applies. Passing the same container twice
     * appends it twice.
     */
    public synchronized <T> List<T> putAll(List<T> profiles) {
        ProfileAccessor<T> accessor = null;
        for (T profile : profiles) {
            if (accessor == null) {
                accessor = (ProfileAccessor<T>) accessorFor(profile);
            }
            ProfileResponseDto dto = accessor.getProfile(profile);
            List<ProfileBinding<?>> holders = updateBindings(dto);
            holders.add(new ProfileBinding<>(profile, accessor));
        }

        return profiles;
    }

    /**
     * checks if there are any updates to be done.
     */
    private synchronized <T> List<ProfileBinding<?>> updateBindings(ProfileResponseDto profile) {
        // Bindings are updated in place through their accessor, so every container of the key is
        // given the new profile object.
        List<ProfileBinding<?>> holders = entries.get(profile.getKey());
        ProfileResponseDto oldProfile = null;
        // this code assumes every type has the same dto implementation
        // behaviour.
        for (ProfileBinding<?> _holder : holders) {
            //noinspection unchecked
            ProfileBinding<T> holder = (ProfileBinding<T>) _holder;
            // The first binding's profile, read before any update, serves as the old version in
            // the diff.
            if (oldProfile == null) {
                oldProfile = holder.getProfile();
            }
            holder.accessor.setProfile(holder.value, profile);
        }
        // No diff is posted when the key was not cached. userContext must be injected before a
        // cached key is updated.
        if (oldProfile != null) {
            // at least one entry was updated. Notify the bus.
            userContext.post(new ProfileDiff(oldProfile, profile));
        }
        return holders;
    }

    private <T> ProfileAccessor<T> accessorFor(T entity) {
        //noinspection unchecked,unchecked
        ProfileAccessor<T> accessor = (ProfileAccessor<T>) accessors.get(entity.getClass());
        // Fails fast for unregistered classes rather than storing a binding that cannot be read.
        if (accessor == null) {
            throw new IllegalArgumentException("No accessor found for dto container object: " + entity);
        }
        return accessor;
    }

    public synchronized ProfileResponseDto getProfile(String key) {
        List<ProfileBinding<?>> holders = entries.get(key);
        // Returns null for an unknown key. With several containers, the first binding's profile is
        // returned; updateBindings sets the same profile on all of them.
        return !holders.isEmpty() ? holders.get(0).getProfile() : null;
    }

    public synchronized List<ProfileBinding<?>> getContainers(String key) {
        return new ArrayList<>(entries.get(key));
    }

    public synchronized Set<String> keys() {
        return new HashSet<>(entries.keySet());
    }

    public synchronized void clear() {
        entries.clear();
    }

}
