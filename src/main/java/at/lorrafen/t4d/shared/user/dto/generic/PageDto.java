package at.lorrafen.t4d.shared.user.dto.generic;

import java.util.List;

/**
 * One page of a longer list: offset is the index of its first entry, until the cursor to send
 * with the next page request, totalEntries the length of the whole list.
 */
public class PageDto<T> {

  private List<T> data;
  private int offset;
  private Long until;
  private int totalEntries;

  public List<T> getData() {
    return data;
  }

  public void setData(List<T> data) {
    this.data = data;
  }

  public int getOffset() {
    return offset;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public Long getUntil() {
    return until;
  }

  public void setUntil(Long until) {
    this.until = until;
  }

  public int getTotalEntries() {
    return totalEntries;
  }

  public void setTotalEntries(int totalEntries) {
    this.totalEntries = totalEntries;
  }
}
