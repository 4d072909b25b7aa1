/*
 * Click handler that holds one presenter and one whispar and, on each click, passes that whispar
 * to the presenter's playSound.
 */
package com.lorrafen.whispar.android.ui.profile.whispar;

import android.view.View;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

final class SoundClickListener implements View.OnClickListener {
  private final WhisparSoundPresenter presenter;
  private final WhisparDto whispar;

  @Override
  public void onClick(View view) {
    presenter.playSound(whispar);
  }

  private SoundClickListener(WhisparSoundPresenter presenter, WhisparDto whispar) {
    this.presenter = presenter;
    this.whispar = whispar;
  }

  /**
   * Each call returns a new listener; WhisparSoundPresenter.bind makes one per bind, so a click
   * targets the whispar bound last.
   */
  public static View.OnClickListener create(WhisparSoundPresenter presenter, WhisparDto whispar) {
      return new SoundClickListener(presenter, whispar);
  }
}
