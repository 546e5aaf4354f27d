package com.raltemex.lib.download.net;

import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.s;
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

  @SuppressWarnings("unchecked")
  @Override
  public <T> s<T> create(
      f gson,
      a_2<T> type) {

    // isAssignableFrom also matches subclasses, so an implementation class is served by its listed
    // parent's adapter. Checks run in order and the first match wins: a type assignable to several
    // listed types gets the earliest one.
    Class<? super T> rawType = type.getRawType();
    if (RemoteDownloadsResponse.class.isAssignableFrom(rawType)) {
      return (s<T>) RemoteDownloadsResponse.typeAdapter(gson);
    }
    if (ClassicLicenseResponse.class.isAssignableFrom(rawType)) {
      return (s<T>) ClassicLicenseResponse.typeAdapter(gson);
    }
    if (UserDevicesGsonObject.class.isAssignableFrom(rawType)) {
      return (s<T>) UserDevicesGsonObject.typeAdapter(gson);
    }
    if (DownloadEventResponse.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadEventResponse.typeAdapter(gson);
    }
    if (RemoteDownloadItem.class.isAssignableFrom(rawType)) {
      return (s<T>) RemoteDownloadItem.typeAdapter(gson);
    }
    if (GsonDownloadReport.class.isAssignableFrom(rawType)) {
      return (s<T>) GsonDownloadReport.typeAdapter(gson);
    }
    if (SyncDownloadEvent.class.isAssignableFrom(rawType)) {
      return (s<T>) SyncDownloadEvent.typeAdapter(gson);
    }
    if (DownloadResponseData.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadResponseData.typeAdapter(gson);
    }
    if (DownloadEventList.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadEventList.typeAdapter(gson);
    }
    if (UserDeviceGsonObject.class.isAssignableFrom(rawType)) {
      return (s<T>) UserDeviceGsonObject.typeAdapter(gson);
    }
    if (DownloadEventsResponses.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadEventsResponses.typeAdapter(gson);
    }
    if (ServerErrorData.class.isAssignableFrom(rawType)) {
      return (s<T>) ServerErrorData.typeAdapter(gson);
    }
    if (GenericDownloadEvent.class.isAssignableFrom(rawType)) {
      return (s<T>) GenericDownloadEvent.typeAdapter(gson);
    }
    if (LicenseRequestResponse.class.isAssignableFrom(rawType)) {
      return (s<T>) LicenseRequestResponse.typeAdapter(gson);
    }
    if (AssetMetadata.class.isAssignableFrom(rawType)) {
      return (s<T>) AssetMetadata.typeAdapter(gson);
    }
    if (AccumulatedFilesState.class.isAssignableFrom(rawType)) {
      return (s<T>) AccumulatedFilesState.typeAdapter(gson);
    }
    if (DownloadFileInfo.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadFileInfo.typeAdapter(gson);
    }
    if (DownloadFile.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadFile.typeAdapter(gson);
    }
    if (DownloadError.class.isAssignableFrom(rawType)) {
      return (s<T>) DownloadError.typeAdapter(gson);
    }
    if (RemoteDownload.class.isAssignableFrom(rawType)) {
      return (s<T>) RemoteDownload.typeAdapter(gson);
    }
    if (LocalVariant.class.isAssignableFrom(rawType)) {
      return (s<T>) LocalVariant.typeAdapter(gson);
    }
    if (LocalNotification.class.isAssignableFrom(rawType)) {
      return (s<T>) LocalNotification.typeAdapter(gson);
    }
    if (LocalDownload.class.isAssignableFrom(rawType)) {
      return (s<T>) LocalDownload.typeAdapter(gson);
    }
    // Any unlisted type yields null, so callers must treat null as "not handled here".
    return null;
  }
}
