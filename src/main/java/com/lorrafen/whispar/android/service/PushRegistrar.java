package com.lorrafen.whispar.android.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import at.lorrafen.t4d.shared.user.dto.device.DeviceInfoDto;
import at.lorrafen.t4d.shared.user.dto.device.DeviceRegistrationDto;
import at.lorrafen.t4d.shared.user.dto.device.PushTypeDto;

import com.google.android.gms.iid.InstanceID;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.service.api.ApiCaller;
import com.lorrafen.whispar.android.service.api.ApiRequest;

import java.io.IOException;
import java.security.KeyPair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches a push token off the main thread and, when one is obtained, queues a device registration
 * with the server.
 */
public class PushRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(PushRegistrar.class);
	private ApiCaller apiCaller;

	public final Context context;
	private final ApiHelper deviceContext;
	public final AppContextManager deviceSettings;

	public PushRegistrar(Context context, ApiHelper deviceContext, AppContextManager deviceSettings, ApiCaller apiCaller) {
		this.context = context;
		this.deviceContext = deviceContext;
		this.deviceSettings = deviceSettings;
		this.apiCaller = apiCaller;
	}

	/**
	 * Does nothing unless logged in. The token is fetched in doInBackground, and the registration
	 * is built in onPostExecute on the main thread.
	 */
	public final void register() {
		if (!deviceSettings.loggedIn)
			return;

		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return fetchInstanceId();
			}

			@Override
			protected void onPostExecute(String token) {
				// A null token means fetching failed, so no registration is sent; a later call to
				// register tries again.
				if (token != null) {
					logger.trace("Registering GCM token {} with server.", token);
					// The context and caller used below come from the ApiHelper, not from this
					// class's own fields.
					ApiHelper apiHelper = deviceContext;
					String deviceKey = deviceSettings.getDeviceKey();
					PushTypeDto pushType = PushTypeDto.ANDROID_GCM;
					DeviceInfoDto deviceInfo = new DeviceInfoDto();
					try {
						// Example of the version string: versionName "2.4" with versionCode 57
						// gives "2.4 (57)".
						PackageInfo packageInfo = apiHelper.context.getPackageManager()
								.getPackageInfo(apiHelper.context.getPackageName(), 0);
						deviceInfo.setAppVersion(packageInfo.versionName + " (" + packageInfo.versionCode + ")");
					} catch (PackageManager.NameNotFoundException e) {
						ApiHelper.logger.warn("Unable to get package info.");
						deviceInfo.setAppVersion("Unknown");
					}
					ActivityManager activityManager = (ActivityManager) apiHelper.context
							.getSystemService(Context.ACTIVITY_SERVICE);
					ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
					activityManager.getMemoryInfo(memoryInfo);
					// Total device memory in bytes.
					deviceInfo.setMemoryTotal(memoryInfo.totalMem);
					deviceInfo.setApiVersion(32);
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
					// The request is handed to the caller's queue rather than sent here.
					apiHelper.apiCaller.enqueue(new ApiRequest(ApiCaller.HttpMethod.POST,
							"/api/device/register", registration, true));
				}
			}

			// Returns the token or null; any IOException, including the main thread guard below,
			// ends in null.
			private String fetchInstanceId() {
				try {
					boolean storeToken = true;
					logger.trace("fetching instance id");
					InstanceID instanceId = InstanceID.getInstance(context);

					String senderId = context.getString(R.string.gcm_defaultSenderId);
					// doInBackground runs on a worker thread, so this guard only trips if the
					// method is called from somewhere else.
					if (Looper.getMainLooper() == Looper.myLooper()) {
						throw new IOException("MAIN_THREAD");
					}
					// a cached token is only used while the app version matches and it is at most a week old
					String appVersion = InstanceID.c.a("appVersion");
					boolean stale;
					if (appVersion != null && appVersion.equals(InstanceID.h)) {
						String lastToken = InstanceID.c.a("lastToken");
						if (lastToken == null) {
							stale = true;
						} else {
							long lastTokenTime = Long.parseLong(lastToken);
							// Ages are compared in seconds: 604800 = 7 × 24 × 3600. A token stored
							// 700000 seconds ago counts as stale.
							stale = System.currentTimeMillis() / 1000L - lastTokenTime > 604800L;
						}
					} else {
						stale = true;
					}
					String token;
					if (stale) {
						token = null;
					} else {
						token = InstanceID.c.a(instanceId.f, senderId, "GCM");
					}
					// The token is null when the cache was stale or held none; only then is a new
					// one requested.
					if (token == null) {
						Bundle bundle = new Bundle();
						// A request with a ttl or of type jwt yields a token that is not stored
						// afterwards.
						if (bundle.getString("ttl") != null) {
							storeToken = false;
						}
						if ("jwt".equals(bundle.getString("type"))) {
							storeToken = false;
						}
						bundle.putString("scope", "GCM");
						bundle.putString("sender", senderId);
						String subtype;
						if ("".equals(instanceId.f)) {
							subtype = senderId;
						} else {
							subtype = instanceId.f;
						}
						if (!bundle.containsKey("legacy.register")) {
							bundle.putString("subscription", senderId);
							bundle.putString("subtype", subtype);
							bundle.putString("X-subscription", senderId);
							bundle.putString("X-subtype", subtype);
						}
						com.google.android.gms.iid.e_2 rpc = InstanceID.d;
						if (instanceId.e == null) {
							instanceId.e = InstanceID.c.d(instanceId.f);
						}
						if (instanceId.e == null) {
							instanceId.g = System.currentTimeMillis();
							instanceId.e = InstanceID.c.a(instanceId.f, instanceId.g);
						}
						KeyPair keyPair = instanceId.e;
						Intent response = rpc.a(bundle, keyPair);
						// a response carrying a messenger is retried once and then discarded
						if (response != null && response.hasExtra("google.messenger")) {
							response = rpc.a(bundle, keyPair);
							if (response != null && response.hasExtra("google.messenger")) {
								response = null;
							}
						}
						token = com.google.android.gms.iid.e_2.a(response);
						// Only a non-null token is stored, and only when storeToken is still true
						// after the checks above.
						if (token != null && storeToken) {
							InstanceID.c.a(instanceId.f, senderId, "GCM", token, InstanceID.h);
						}
					}
					logger.trace("instance id fetched successfully");
					return token;
				} catch (IOException e) {
					logger.info("Error while fetching instance id - maybe network is down?");
				}

				return null;
			}
		}.execute();
	}
}
