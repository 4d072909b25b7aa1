/*
 * Spinner adapter whose items are gender filters, each a list of GenderDto values, labelled by
 * matching the item against the three shared filter constants. Passing -1 as the all-label
 * resource, as the one-argument constructor does, leaves ALL_FILTER out, so only the two
 * single-gender filters are offered. genderIndex turns one gender into the position of its
 * single-gender filter, and that position is the same in both item arrays.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.Context;

import at.lorrafen.t4d.shared.user.dto.profile.GenderDto;

import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.util.LabeledSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

final class GenderFilterAdapter extends LabeledSpinnerAdapter<GenderFilterAdapter.GenderList> {

	/**
	 * toLabel compares by identity, so only these three instances get labels; an equal but new
	 * GenderList gets null.
	 */
	public static final GenderList MALE_FILTER = new GenderList(GenderDto.MALE);
	public static final GenderList FEMALE_FILTER = new GenderList(GenderDto.FEMALE);
	public static final GenderList ALL_FILTER = new GenderList(GenderDto.MALE, GenderDto.FEMALE);

	/**
	 * Order matters: genderIndex assumes MALE_FILTER at 0 and FEMALE_FILTER at 1.
	 */
	public static final GenderList[] FILTERS = { MALE_FILTER, FEMALE_FILTER, ALL_FILTER };

	private final int maleLabelRes;
	private final int femaleLabelRes;
	private final int allLabelRes;


	@Override
	public String toLabel(GenderList object) {
		String result = null;
		GenderList list = ((GenderList) object);
		if (list == MALE_FILTER) {
			result = getContext().getString(maleLabelRes);
		} else if (list == FEMALE_FILTER) {
			result = getContext().getString(femaleLabelRes);
		} else if (list == ALL_FILTER) {
			result = getContext().getString(allLabelRes);
		}
		return result;
	}

	/**
	 * The constructor copies the varargs into the list, so new GenderList(MALE, FEMALE) holds two
	 * entries in that order.
	 */
	public static final class GenderList extends ArrayList<GenderDto> {
		public GenderList(GenderDto... genderDtos) {
			super();
			addAll(Arrays.asList(genderDtos));
		}
	}

	public static int genderIndex(GenderDto gender) {
		// MALE gives 0 and FEMALE gives 1; any other value, null included, gives -1.
		return gender == GenderDto.MALE ? 0 : gender == GenderDto.FEMALE ? 1 : -1;
	}

	public GenderFilterAdapter(Context context) {
		this(context, R.string.edit_profile_gender_male, R.string.edit_profile_gender_female, -1);
	}

	public GenderFilterAdapter(Context context, int maleLabelRes, int femaleLabelRes, int allLabelRes) {
		// -1 works as a sentinel for "no combined filter" and selects the two-item array instead
		// of FILTERS.
		super(context, allLabelRes == -1 ? new GenderList[]{MALE_FILTER, FEMALE_FILTER} : FILTERS);
		this.maleLabelRes = maleLabelRes;
		this.femaleLabelRes = femaleLabelRes;
		this.allLabelRes = allLabelRes;
	}

}
