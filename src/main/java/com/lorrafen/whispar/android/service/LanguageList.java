/*
 * Builds the fixed list of selectable content languages. Each language value is paired with its
 * display name from string resources, and the list is sorted by that name using the default
 * locale's collator.
 */
package com.lorrafen.whispar.android.service;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.generic.ContentLanguageDto;

import com.lorrafen.whispar.android.R;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class LanguageList {
    public final class LanguageOption implements Comparable<LanguageOption> {
        public ContentLanguageDto languageDto;
        public String name;

        public LanguageOption(ContentLanguageDto languageDto, int nameId) {
            this.languageDto = languageDto;
            // Uses the enclosing list's context, so options can only be created through a
            // LanguageList whose context is already set.
            name = context.getString(nameId);
        }

        @Override
        public int compareTo(LanguageOption another) {
            // Fast path for the same object. Otherwise order comes only from the collated names.
            if (this == another) {
                return 0;
            }
            return collator.compare(name, another.name);
        }
    }

    Context context;
    Collator collator;

    public List<LanguageOption> languages;

    @Inject
    public LanguageList(Context context) {
        this.context = context;

        collator = Collator.getInstance();
        // PRIMARY strength ignores case and accent differences, so names that differ only in those
        // compare as equal.
        collator.setStrength(Collator.PRIMARY);

        languages = Arrays.asList(
                new LanguageOption(ContentLanguageDto.DE, R.string.language_de),
                new LanguageOption(ContentLanguageDto.EN, R.string.language_en),
                new LanguageOption(ContentLanguageDto.SK, R.string.language_sk),
                new LanguageOption(ContentLanguageDto.CZ, R.string.language_cz));

        // Arrays.asList is fixed-size but can be sorted in place. Adding or removing entries later
        // would throw.
        Collections.sort(languages);
    }
}
