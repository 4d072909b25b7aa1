/*
 * Links one running task back to its TaskManager. It receives the executor's completion type and
 * result, then updates the queue, publishes an event and sets the worker state.
 */
package com.lorrafen.whispar.android.service.tasks;

import com.lorrafen.async.ObservableValue;

final class TaskCompletionHandler implements TaskCompletionListener {
    private final TaskManager manager;
    private final Task task;

    @Override
    public final void onComplete(CompletionType completionType, Object result) {
        TaskManager taskManager = this.manager;
        TaskManager.log.debug("on task complete task: {} completionType: {}", task, completionType);
        ObservableValue<TaskManager.TaskCompletedEvent> observableValue;
        // SUCCESSFUL and PERMANENT_ERROR both drop the task and publish it with outcome SUCCEEDED
        // or FAILED plus the result; TEMPORARY_ERROR keeps it queued.
        switch (completionType) {
            case SUCCESSFUL:
            case PERMANENT_ERROR:
                // This removes whatever is at index 0, which is this task as long as nothing else
                // removed the head while it ran.
                taskManager.removeHead();
                observableValue = taskManager.taskCompleted;
                observableValue.setValue(taskManager.new TaskCompletedEvent(task, completionType == CompletionType.SUCCESSFUL ? TaskManager.Outcome.SUCCEEDED : TaskManager.Outcome.FAILED, result));
                // IDLE must be set before runNext, which starts nothing while the state is BUSY.
                taskManager.setState(TaskManager.WorkerState.IDLE);
                taskManager.runNext();
                return;
            // runNext is not called here, so the same head task is tried again only when submit or
            // a connection event calls runNext.
            case TEMPORARY_ERROR:
                taskManager.setState(TaskManager.WorkerState.IDLE);
                return;
            default:
                return;
        }
    }

    TaskCompletionHandler(TaskManager manager, Task task) {
        this.manager = manager;
        this.task = task;
    }
}
