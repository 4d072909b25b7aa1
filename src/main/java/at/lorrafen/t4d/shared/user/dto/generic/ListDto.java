/*
 * Wraps a list of any element type T in a single data field.
 */
package at.lorrafen.t4d.shared.user.dto.generic;

import java.util.List;

public class ListDto<T> {

  private List<T> data;

  public List<T> getData() {
    return data;
  }

  public void setData(List<T> data) {
    this.data = data;
  }
}
