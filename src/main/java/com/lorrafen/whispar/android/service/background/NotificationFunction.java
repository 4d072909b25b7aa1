/*
 * A raw Guava Function singleton that casts each input to WhisparPushDto and returns
 * NewWhisparsNotifications.otherProfileKey for it; any other input type throws ClassCastException.
 */
package com.lorrafen.whispar.android.service.background;

import at.lorrafen.t4d.shared.user.dto.whispar.WhisparPushDto;

import com.google.common.base.Function;

final class NotificationFunction implements Function {
  private static final NotificationFunction INSTANCE = new NotificationFunction();

  private NotificationFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object apply(Object object) {
    return NewWhisparsNotifications.otherProfileKey((WhisparPushDto) object);
  }
}
