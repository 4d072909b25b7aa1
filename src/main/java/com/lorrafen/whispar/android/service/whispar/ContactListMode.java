/*
 * Selects which thread list is loaded; value becomes the listType query parameter sent to the
 * thread API.
 */
package com.lorrafen.whispar.android.service.whispar;

public enum ContactListMode
{
  WHISPAR_CONTACT_LIST_ACCEPTED("accepted"),
  WHISPAR_CONTACT_LIST_REQUESTED("requested");

  String value;
  
  ContactListMode(String value)
  {
    this.value = value;
  }
}
