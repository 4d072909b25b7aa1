/*
 * An ArrayList of SoundDto that adds no members of its own.
 */
package com.lorrafen.whispar.android.ui.profile.communicationsbar;

import at.lorrafen.t4d.shared.user.dto.asset.SoundDto;

import java.util.ArrayList;

public class SoundList extends ArrayList<SoundDto> {

}
