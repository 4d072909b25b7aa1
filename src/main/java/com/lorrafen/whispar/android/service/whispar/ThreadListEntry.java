/*
 * Pairs a thread with the pending send task, if any, whose preview it shows, and orders entries
 * for the thread list. compareTo delegates to compareByRecency, which ranks visible contacts above
 * hidden ones, then entries with a send task above those without, then by the first whispar's
 * delivery time, with undelivered ones lowest.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.whispar.ThreadDto;
import at.lorrafen.t4d.shared.user.dto.whispar.WhisparDto;

import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.whispar.taskdata.SendWhisparTaskData;

public final class ThreadListEntry
  implements WhisparHolder, Comparable<ThreadListEntry>
{
  public ThreadDto thread;
  /**
   * Null for entries built from server data.
   */
  public Task<SendWhisparTaskData> sendTask;
  
  @Override
  public int compareTo(ThreadListEntry other)
  {
    return compareByRecency(other);
  }
  
  public ThreadListEntry(ThreadDto thread, Task<SendWhisparTaskData> sendTask)
  {
    this.thread = thread;
    this.sendTask = sendTask;
  }
  
  public int compareByRecency(ThreadListEntry other)
  {
    if ((this.thread.getContact().getHiddenAt() == null) && (other.thread.getContact().getHiddenAt() != null))
      return 1;
    if ((this.thread.getContact().getHiddenAt() != null) && (other.thread.getContact().getHiddenAt() == null))
      return -1;
    if ((this.sendTask != null) && (other.sendTask == null))
      return 1;
    if ((other.sendTask != null) && (this.sendTask == null))
      return -1;
    // Example: two visible entries without tasks, delivered at times 100 and 200, compare -1 and
    // 1, so a reverse sort puts the one at 200 first.
    if (getWhispar().getDeliveredAt() == null)
      return other.getWhispar().getDeliveredAt() == null ? 0 : -1;
    return other.getWhispar().getDeliveredAt() == null ? 1 : getWhispar().getDeliveredAt().compareTo(other.getWhispar().getDeliveredAt());
  }
  
  public String getContactKey()
  {
    return this.thread.getContact().getKey();
  }
  
  @Override
  public WhisparDto getWhispar()
  {
    // Expects at least one whispar; only the first is used as the preview.
    return (WhisparDto)this.thread.getWhispars().get(0);
  }
}
