/*
 * Gson type adapter factory that sends each requested type to the static typeAdapter method of one
 * of 23 value classes from the net, client, downloader and store packages. AdapterFactory.create
 * returns a new instance of it for registering on a Gson. Gson then calls create(gson, type) for
 * each type it needs an adapter for. The adapters built here get the same gson, so when they ask
 * it for adapters of nested field types, those requests can come back through this factory if it
 * is registered on that Gson.
 */
package com.raltemex.lib.download.net;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raltemex.lib.download.client.AssetMetadata;
import com.raltemex.lib.download.downloader.AccumulatedFilesState;
import com.raltemex.lib.download.downloader.DownloadFileInfo;
import com.raltemex.lib.download.store.DownloadError;
import com.raltemex.lib.download.store.DownloadFile;
import com.raltemex.lib.download.store.LocalDownload;
import com.raltemex.lib.download.store.LocalNotification;
import com.raltemex.lib.download.store.LocalVariant;
import com.raltemex.lib.download.store.RemoteDownload;

/**
 * Maps each listed value type to that type's static typeAdapter, built with the given gson.
 * Nothing is cached in this method.
 */
public final class AutoValueGson_AdapterFactory extends AdapterFactory {

  /**
   * The casts from each listed class's adapter to TypeAdapter<T> cannot be checked at runtime
   * because of erasure, so the warning is suppressed for the whole method.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(
      Gson gson,
      TypeToken<T> type) {

    // isAssignableFrom also matches subclasses, so an implementation class is served by its listed
    // parent's adapter. Checks run in order and the first match wins: a type assignable to several
    // listed types gets the earliest one.
    Class<? super T> rawType = type.getRawType();
    // Example trace: a request for DownloadEventList fails the eight checks before it and matches
    // the ninth, so DownloadEventList.typeAdapter(gson) is returned. Moving a check changes which
    // adapter a type that matches several listed types receives.
    if (RemoteDownloadsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RemoteDownloadsResponse.typeAdapter(gson);
    }
    if (ClassicLicenseResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClassicLicenseResponse.typeAdapter(gson);
    }
    if (UserDevicesGsonObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserDevicesGsonObject.typeAdapter(gson);
    }
    if (DownloadEventResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadEventResponse.typeAdapter(gson);
    }
    if (RemoteDownloadItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RemoteDownloadItem.typeAdapter(gson);
    }
    if (GsonDownloadReport.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GsonDownloadReport.typeAdapter(gson);
    }
    if (SyncDownloadEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDownloadEvent.typeAdapter(gson);
    }
    if (DownloadResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadResponseData.typeAdapter(gson);
    }
    if (DownloadEventList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadEventList.typeAdapter(gson);
    }
    if (UserDeviceGsonObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserDeviceGsonObject.typeAdapter(gson);
    }
    if (DownloadEventsResponses.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadEventsResponses.typeAdapter(gson);
    }
    if (ServerErrorData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServerErrorData.typeAdapter(gson);
    }
    if (GenericDownloadEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GenericDownloadEvent.typeAdapter(gson);
    }
    if (LicenseRequestResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LicenseRequestResponse.typeAdapter(gson);
    }
    // The checks from here on use value types imported from the client, downloader and store
    // packages, not from this package.
    if (AssetMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AssetMetadata.typeAdapter(gson);
    }
    if (AccumulatedFilesState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccumulatedFilesState.typeAdapter(gson);
    }
    if (DownloadFileInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadFileInfo.typeAdapter(gson);
    }
    if (DownloadFile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadFile.typeAdapter(gson);
    }
    if (DownloadError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DownloadError.typeAdapter(gson);
    }
    if (RemoteDownload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RemoteDownload.typeAdapter(gson);
    }
    if (LocalVariant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocalVariant.typeAdapter(gson);
    }
    if (LocalNotification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocalNotification.typeAdapter(gson);
    }
    // This is the last check. For example, String.class matches none of the 23 listed types and
    // reaches the null return below.
    if (LocalDownload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocalDownload.typeAdapter(gson);
    }
    // Any unlisted type yields null, so callers must treat null as "not handled here".
    return null;
  }
}
