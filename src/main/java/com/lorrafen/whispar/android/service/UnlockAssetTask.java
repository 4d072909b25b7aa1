/*
 * Sends a queued sticker or sound unlock to the server. It reads the asset name and type from the
 * task's UnlockAssetTaskData, maps the type to the DTO enum, and sends a PUT to
 * /api/credits/unlockAsset through the catalog's ApiCaller. Two callbacks are attached to the same
 * future. The first, on success, records the unlock in the session's stored context and passes
 * that context to setContext. The second reports the outcome to the task listener through
 * TaskResponseHandler.
 */
package com.lorrafen.whispar.android.service;

import at.lorrafen.t4d.shared.user.dto.asset.AssetTypeDto;
import at.lorrafen.t4d.shared.user.dto.credit.UnlockAssetDto;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;
import com.lorrafen.whispar.android.service.api.ApiResponseCallback;
import com.lorrafen.whispar.android.service.api.BaseApiResponse;
import com.lorrafen.whispar.android.service.tasks.Task;
import com.lorrafen.whispar.android.service.tasks.TaskCompletionListener;
import com.lorrafen.whispar.android.service.tasks.TaskExecutor;
import com.lorrafen.whispar.android.service.tasks.TaskResponseHandler;
import com.lorrafen.whispar.android.service.whispar.AssetType;
import com.lorrafen.whispar.android.service.whispar.taskdata.UnlockAssetTaskData;

public final class UnlockAssetTask implements TaskExecutor {
    private final AssetCatalog assetCatalog;

    public UnlockAssetTask(AssetCatalog assetCatalog) {
        this.assetCatalog = assetCatalog;
    }

    @Override
    public final void execute(final Task task, TaskCompletionListener listener) {
        // task.data must be an UnlockAssetTaskData, as queued by AssetCatalog.unlockAsset; any
        // other type makes the cast throw ClassCastException.
        final String assetName = ((UnlockAssetTaskData) task.data).getAssetName();
        // Any type other than STICKER is sent as SOUND.
        final AssetTypeDto assetTypeDto = ((UnlockAssetTaskData) task.data).getAssetType() == AssetType.STICKER ? AssetTypeDto.STICKER : AssetTypeDto.SOUND;
        final UnlockAssetDto unlockAssetDto = new UnlockAssetDto();
        unlockAssetDto.setAssetName(assetName);
        unlockAssetDto.setAssetType(assetTypeDto);

        ApiCaller apiCaller = assetCatalog.apiCaller;
        ApiRequest request = new ApiRequest(ApiCaller.HttpMethod.PUT,
                "/api/credits/unlockAsset");
        request.body = unlockAssetDto;
        ListenableFuture future =
                apiCaller.sendAndParse(request.bind(new AssetCatalog.UnlockAssetResponse()));

        Futures.addCallback(future, new ApiResponseCallback() {
            @Override
            public final void onSuccess(BaseApiResponse baseRes) {
                final AssetCatalog.UnlockAssetResponse res = (AssetCatalog.UnlockAssetResponse) baseRes;
                if (res.isSuccess()) {
                    // An unsuccessful response leaves the context untouched. On success, the
                    // stored context is edited in place from the task data, and the same object is
                    // then passed to setContext.
                    AppContextManager.applyUnlockedAsset(task, assetCatalog.session.storedContext);
                    assetCatalog.session.setContext(assetCatalog.session.storedContext);
                }
            }
        });
        // The listener is notified through its own callback, so task completion does not depend on
        // the context update above.
        Futures.addCallback(future, new TaskResponseHandler(listener));
    }
}
