/*
 * Tests the validators against the same annotations that sit on real DTO fields, so a change to an
 * annotation's parameters shows up here. Each validator is initialized with the annotation read by
 * reflection, then called with a null context. Birthdate cases are built relative to today's date,
 * so they stay valid whenever the test runs.
 */
package at.lorrafen.t4d.shared.user.validators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.lorrafen.t4d.shared.user.dto.ListenDto;
import at.lorrafen.t4d.shared.user.dto.auth.TokenRequestDto;
import at.lorrafen.t4d.shared.user.dto.profile.CreateProfileDto;
import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;
import at.lorrafen.t4d.shared.user.dto.profile.SendPhoneVerificationCodeRequestDto;
import at.lorrafen.t4d.shared.user.dto.profile.SuggestionStateDto;
import at.lorrafen.t4d.shared.user.dto.profile.suggestions.UpdateSuggestionStateDto;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

/**
 * Each validator is initialized with the annotation read from a DTO field, as a validation
 * provider does, and called through its untyped isValid.
 */
public class ValidatorsTest {

    /**
     * Searches only fields declared on the given class. An annotation that has been removed fails
     * with a message naming the class, field and annotation, instead of a null passed into
     * initialize.
     */
    private static Annotation on(Class<?> dto, String field, Class<? extends Annotation> type) throws Exception {
        Annotation annotation = dto.getDeclaredField(field).getAnnotation(type);
        if (annotation == null) throw new AssertionError(dto.getSimpleName() + "." + field + " lacks @" + type.getSimpleName());
        return annotation;
    }

    /**
     * The day shift is applied before the years are subtracted. The month is shifted by one
     * because Calendar months start at 0, and no part is zero-padded, so month 3 gives "3".
     */
    private static String yearsAgo(int years, int dayShift) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayShift);
        c.add(Calendar.YEAR, -years);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void requiredRejectsNullEmptyStringAndEmptyCollection() throws Exception {
        RequiredValidator v = new RequiredValidator();
        v.initialize(on(TokenRequestDto.class, "refreshToken", Required.class));
        // The cast to Object selects the untyped isValid that a validation provider calls.
        assertTrue(v.isValid((Object) "token", null));
        assertFalse(v.isValid((Object) "", null));
        assertFalse(v.isValid((Object) null, null));

        // The same validator is initialized again with another field's annotation, so both strings
        // and collections pass through one instance.
        v.initialize(on(CreateProfileDto.class, "searchForGender", Required.class));
        assertTrue(v.isValid((Object) Collections.singletonList(GenderDto.values()[0]), null));
        assertFalse(v.isValid((Object) Collections.emptyList(), null));

        v.initialize(on(UpdateSuggestionStateDto.class, "state", Required.class));
        assertTrue(v.isValid((Object) SuggestionStateDto.values()[0], null));
    }

    @Test
    public void lengthAndValueBounds() throws Exception {
        DefaultLengthValidator length = new DefaultLengthValidator();
        length.initialize(on(CreateProfileDto.class, "firstName", DefaultLength.class));
        assertTrue(length.isValid((Object) "Al", null));
        assertFalse(length.isValid((Object) "A", null));
        // A string of 256 '\0' characters turns into 256 'a's, so two letters are accepted while
        // one and 256 are rejected.
        assertFalse(length.isValid((Object) new String(new char[256]).replace('\0', 'a'), null));

        // a listen lies in the past, so its offset is at most 0
        MaxValueValidator max = new MaxValueValidator();
        max.initialize(on(ListenDto.class, "timeOffset", MaxValue.class));
        // The bound is inclusive: 0 passes, 1 fails, and negative values pass.
        assertTrue(max.isValid((Object) (-5000), null));
        assertTrue(max.isValid((Object) 0, null));
        assertFalse(max.isValid((Object) 1, null));
    }

    @Test
    public void phoneAndBirthdateFormats() throws Exception {
        PhoneValidator phone = new PhoneValidator();
        phone.initialize(on(SendPhoneVerificationCodeRequestDto.class, "phone", Phone.class));
        // The leading plus form passes, while the local form with a space, and the empty string,
        // are rejected.
        assertTrue(phone.isValid((Object) "+436641234567", null));
        assertFalse(phone.isValid((Object) "0664 1234567", null));
        assertFalse(phone.isValid((Object) "", null));

        BirthdateValidator birthdate = new BirthdateValidator();
        birthdate.initialize(on(CreateProfileDto.class, "birthDate", Birthdate.class));
        // Today minus 18 years passes. Tomorrow minus 18 years, a person who turns 18 tomorrow,
        // fails. So do 121 years and a dotted date format.
        assertTrue(birthdate.isValid((Object) yearsAgo(18, 0), null));
        assertFalse(birthdate.isValid((Object) yearsAgo(18, 1), null));
        assertFalse(birthdate.isValid((Object) yearsAgo(121, 0), null));
        assertFalse(birthdate.isValid((Object) "18.05.1990", null));
    }
}
