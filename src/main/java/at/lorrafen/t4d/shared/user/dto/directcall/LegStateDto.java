/*
 * States one leg of a direct call can be in, from connecting through ended.
 */
package at.lorrafen.t4d.shared.user.dto.directcall;

public enum LegStateDto {

  CONNECTING,
  CONNECTED,
  NOT_REACHABLE,
  ENDED;

}
