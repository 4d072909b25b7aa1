/*
 * Turns four profile attribute enums into localized display strings from the context's resources.
 * Each method follows the same rule: null becomes the shared unknown text, each listed constant
 * has its own string, and any constant without a case throws AppRuntimeException naming the value.
 */
package com.lorrafen.whispar.android.util;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.profile.AlcoholConsumptionDto;
import at.lorrafen.t4d.shared.user.dto.profile.BodyTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SmokerTypeDto;
import at.lorrafen.t4d.shared.user.dto.profile.SportinessDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.exception.AppRuntimeException;

public final class ProfileEnumFormatter {
    /**
     * Used only to look up strings, so the texts follow the resources of whatever context is
     * passed in.
     */
    private final Context context;

    public ProfileEnumFormatter(Context context) {
        this.context = context;
    }

    /**
     * For example, SLIM returns the body_type_slim text and null returns the unknown text.
     */
    public final String formatBodyType(BodyTypeDto bodyType) {
        if (bodyType == null) {
            return context.getString(R.string.enum_unknown);
        } else {
            switch (bodyType) {
                case CHUBBY: return context.getString(R.string.body_type_chubby);
                case MUSCULAR: return context.getString(R.string.body_type_muscular);
                case REGULAR: return context.getString(R.string.body_type_regular);
                case SLIM: return context.getString(R.string.body_type_slim);
                case SPORTY: return context.getString(R.string.body_type_sporty);
                // Reached only by a constant with no case above, which throws instead of showing a
                // blank value.
                default:
                    throw new AppRuntimeException("Unknown body type " + bodyType);
            }
        }
    }


    public final String formatSportiness(SportinessDto sportiness) {
        if (sportiness == null) {
            return context.getString(R.string.enum_unknown);
        } else {
            switch (sportiness) {
                case LAZY:
                    return context.getString(R.string.sportiness_lazy);
                case RELAXED:
                    return context.getString(R.string.sportiness_relaxed);
                case SPORTY:
                    return context.getString(R.string.sportiness_sporty);
                case VERY_SPORTY:
                    return context.getString(R.string.sportiness_very_sporty);
                case WHATEVER:
                    return context.getString(R.string.sportiness_whatever);

                default:
                    // Throws for any SportinessDto constant beyond the five listed.
                    throw new AppRuntimeException("Unknown sportiness " + sportiness);
            }
        }

    }


    /**
     * Three smoker types map to strings, and null shows the unknown text instead of throwing.
     */
    public final String formatSmokerType(SmokerTypeDto smokerType) {
        if (smokerType == null) {
            return context.getString(R.string.enum_unknown);
        } else {
            switch (smokerType) {
                case NONSMOKER:
                    return context.getString(R.string.smoker_type_nonsmoker);
                case SMOKER:
                    return context.getString(R.string.smoker_type_smoker);
                case OCCASSIONAL:
                    return context.getString(R.string.smoker_type_occassional);
                default:
                    throw new AppRuntimeException("Unknown smoker type " + smokerType);
            }
        }


    }


    /**
     * Same pattern for alcohol consumption: three constants, with null shown as unknown.
     */
    public final String formatAlcoholConsumption(AlcoholConsumptionDto alcoholConsumption) {
        if (alcoholConsumption == null) {
            return context.getString(R.string.enum_unknown);
        } else {
            switch (alcoholConsumption) {
                case NO:
                    return context.getString(R.string.alcohol_consumption_no);
                case OCCASSIONALLY:
                    return context.getString(R.string.alcohol_consumption_occassionally);
                case YES:
                    return context.getString(R.string.alcohol_consumption_yes);
                default:
                    // Unlike the other methods, this message puts a colon before the value.
                    throw new AppRuntimeException("Unknown alcohol consumption: " + alcoholConsumption);
            }
        }
    }
}
