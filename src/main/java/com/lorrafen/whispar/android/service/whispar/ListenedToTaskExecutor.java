/*
 * Runs a queued "listened to" task by reporting one listen event to the server. It builds a
 * single-entry ListenListDto from the task data and POSTs it through the manager's ApiCaller,
 * binding the result to a ListenResponse. The future's outcome is forwarded to the task's
 * completion listener through a TaskResponseHandler.
 */
package com.lorrafen.whispar.android.service.whispar;

import at.lorrafen.t4d.shared.user.dto.ListenDto;
import at.lorrafen.t4d.shared.user.dto.ListenListDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskCompletionListener;
import com.lorrafen.whispar.android.service.tasks.TaskExecutor;
import com.lorrafen.whispar.android.service.tasks.TaskResponseHandler;
import com.lorrafen.whispar.android.service.whispar.taskdata.ListenedToTaskData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ListenedToTaskExecutor implements TaskExecutor
{
	private final WhisparManager manager;

	@Override
	public final void execute(Task task, TaskCompletionListener listener)
	{
		final ListenedToTaskData data = (ListenedToTaskData) task.data;
		
		
		// The second value is the negated age of the listen in milliseconds. For example, a listen
		// recorded 5000 ms before now gives -5000. The cast keeps only the low 32 bits, so gaps
		// longer than Integer.MAX_VALUE ms (about 24.8 days) wrap around.
		ListenDto listenDto = new ListenDto(data.getWhisparKey(),
				-(int)(new Date().getTime() - data.getDate().getTime()));
		
		List<ListenDto> listenDtos = new ArrayList<>();
		listenDtos.add(listenDto);
		
		ListenListDto requestDto = new ListenListDto(listenDtos);
		
		ApiCaller apiCaller = manager.apiCaller;
		
		ApiRequest requestBuilder;
		requestBuilder = new ApiRequest(
				ApiCaller.HttpMethod.POST,
				"/api/whispar/listenedTo");
		
		requestBuilder.body = requestDto;
		
		ListenableFuture future = apiCaller.sendAndParse(
				requestBuilder.bind(new WhisparManager.ListenResponse()));
		
		// The handler relays the parsed response or failure to the listener, which decides how the
		// task completes.
		TaskResponseHandler callback = new TaskResponseHandler<>(listener);
		Futures.addCallback(future, callback);
	}

	public ListenedToTaskExecutor(WhisparManager manager) {
		this.manager = manager;
	}
}
