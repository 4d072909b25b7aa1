/*
 * Dagger factory: each get builds a new DeleteReasonQuestionService and runs the members injector
 * on it, so apiCaller is filled before the instance is returned.
 */
package com.lorrafen.whispar.android.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final  class DeleteReasonQuestionServiceFactory implements Factory<DeleteReasonQuestionService> {
  private final MembersInjector<DeleteReasonQuestionService> membersInjector;

  @Override
  public DeleteReasonQuestionService get() {
    return MembersInjectors.injectMembers(membersInjector, new DeleteReasonQuestionService());
  }

  /**
   * Checked only when assertions are enabled; the constructor is private, so create is the only
   * way in.
   */
  private DeleteReasonQuestionServiceFactory(MembersInjector<DeleteReasonQuestionService> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<DeleteReasonQuestionService> create(MembersInjector<DeleteReasonQuestionService> membersInjector) {
    return new DeleteReasonQuestionServiceFactory(membersInjector);
  }
}
