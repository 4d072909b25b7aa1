/*
 * Connects a SwipeRefreshLayout to a WhisparThreadList by registering as a listener on both in the
 * constructor. A swipe cancels the list's pending request, stops the spinner at once and then
 * notifies the optional callback. Any loader change turns off a spinner that is still showing.
 */
package com.lorrafen.whispar.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lorrafen.whispar.android.service.PagedLoader;
import com.lorrafen.whispar.android.service.whispar.WhisparThreadList;

public final class RefreshController implements SwipeRefreshLayout.OnRefreshListener, PagedLoader.Listener {

	private RefreshCallback callback;

	public SwipeRefreshLayout refreshLayout;
	public WhisparThreadList whisparService;

	private RefreshController(SwipeRefreshLayout layout, WhisparThreadList whisparService) {
		this.refreshLayout = layout;
		this.whisparService = whisparService;
		layout.setOnRefreshListener(this);
		whisparService.addListener(this);
	}

	public RefreshController(SwipeRefreshLayout layout, WhisparThreadList whisparService, RefreshCallback callback) {
		this(layout, whisparService);
		this.callback = callback;
	}

	@Override
	public final void onRefresh() {
		whisparService.cancelRequest();
		refreshLayout.setRefreshing(false);
		// The public constructor accepts a null callback, so the notification is skipped in that
		// case.
		if (callback != null) {
			callback.onComplete();
		}
	}

	@Override
	public final void onChanged(PagedLoader<?> loader) {
		// Loader changes during no active refresh leave the layout untouched.
		if (refreshLayout.isRefreshing()) {

			refreshLayout.setRefreshing(false);
		}
	}

	public interface RefreshCallback {
		void onComplete();
	}
}
