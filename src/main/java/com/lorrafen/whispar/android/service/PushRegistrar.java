/*
 * Registers this device with the server for push messages while the user is logged in. register
 * starts an AsyncTask that fetches a GCM token through InstanceID in the background. Back on the
 * main thread, it builds a DeviceRegistrationDto holding the device key, the push type, the token,
 * and app and hardware details, then enqueues it as a POST to /api/device/register. The request
 * goes through the ApiCaller held by the injected ApiRequestService.
 */
package com.lorrafen.whispar.android.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import at.lorrafen.t4d.shared.user.dto.ApiVersion;
import at.lorrafen.t4d.shared.user.dto.device.DeviceInfoDto;
import at.lorrafen.t4d.shared.user.dto.device.DeviceRegistrationDto;
import at.lorrafen.t4d.shared.user.dto.device.PushTypeDto;

import com.google.android.gms.iid.InstanceID;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(PushRegistrar.class);
	private ApiCaller apiCaller;

	public final Context context;
	private final ApiRequestService deviceContext;
	public final AppContextManager deviceSettings;

	public PushRegistrar(Context context, ApiRequestService deviceContext, AppContextManager deviceSettings, ApiCaller apiCaller) {
		this.context = context;
		this.deviceContext = deviceContext;
		this.deviceSettings = deviceSettings;
		this.apiCaller = apiCaller;
	}

	public final void register() {
		// When logged out, the method returns without fetching a token and leaves nothing pending
		// to retry later.
		if (!deviceSettings.loggedIn)
			return;

		// Each call starts its own token fetch and, if that succeeds, its own registration
		// request.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return fetchInstanceId();
			}

			@Override
			protected void onPostExecute(String token) {
				// A null token means the fetch failed, and nothing is sent.
				if (token != null) {
					logger.trace("Registering GCM token {} with server.", token);
					// The context and caller used below come from the ApiRequestService, not from this
					// class's own fields.
					ApiRequestService apiHelper = deviceContext;
					String deviceKey = deviceSettings.getDeviceKey();
					PushTypeDto pushType = PushTypeDto.ANDROID_GCM;
					DeviceInfoDto deviceInfo = new DeviceInfoDto();
					try {
						// The version string is versionName followed by versionCode in
						// parentheses, for example 2.3.1 (231). A failed lookup falls back to
						// Unknown instead of ending the registration.
						PackageInfo packageInfo = apiHelper.context.getPackageManager()
								.getPackageInfo(apiHelper.context.getPackageName(), 0);
						deviceInfo.setAppVersion(packageInfo.versionName + " (" + packageInfo.versionCode + ")");
					} catch (PackageManager.NameNotFoundException e) {
						ApiRequestService.LOG.warn("Unable to get package info.");
						deviceInfo.setAppVersion("Unknown");
					}
					ActivityManager activityManager = (ActivityManager) apiHelper.context
							.getSystemService(Context.ACTIVITY_SERVICE);
					ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
					activityManager.getMemoryInfo(memoryInfo);
					deviceInfo.setMemoryTotal(memoryInfo.totalMem);
					deviceInfo.setApiVersion(ApiVersion.CURRENT_VERSION);
					deviceInfo.setBrand(Build.BRAND);
					deviceInfo.setDeviceName(Build.DEVICE);
					deviceInfo.setManufacturer(Build.MANUFACTURER);
					deviceInfo.setModel(Build.MODEL);
					deviceInfo.setOsVersion(Build.VERSION.RELEASE);
					deviceInfo.setOsVersionFingerprint(Build.FINGERPRINT);
					DeviceRegistrationDto registration = new DeviceRegistrationDto();
					registration.setDeviceKey(deviceKey);
					registration.setPushType(pushType);
					registration.setPushKey(token);
					registration.setDeviceInfo(deviceInfo);
					apiHelper.apiCaller.enqueue(new ApiRequest(ApiCaller.HttpMethod.POST,
							"/api/device/register", registration, true));
				}
			}

			// Returns the token or null; any IOException, including the main thread guard of getToken,
			// ends in null.
			private String fetchInstanceId() {
				try {
					logger.trace("fetching instance id");
					// Uses this class's own context, while the package and memory lookups above
					// use the ApiRequestService's context.
					InstanceID instanceId = InstanceID.getInstance(context);

					String senderId = context.getString(R.string.gcm_defaultSenderId);
					// getToken blocks on network I/O, which is why it is called from
					// doInBackground and not from onPostExecute.
					String token = instanceId.getToken(senderId, "GCM");
					logger.trace("instance id fetched successfully");
					return token;
				} catch (IOException e) {
					// The exception itself is not logged; the failure shows only as an info
					// message, and the method then returns null.
					logger.info("Error while fetching instance id - maybe network is down?");
				}

				return null;
			}
		}.execute();
	}
}
