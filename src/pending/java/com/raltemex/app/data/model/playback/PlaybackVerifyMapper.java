/*
 * Builds the app's PlaybackVerify model from a network playback-verify response by copying the
 * license request across. Only the network-to-app direction works; the reverse throws.
 */
package com.raltemex.app.data.model.playback;

import android.support.annotation.NonNull;

import com.raltemex.lib.repository.network.entity.playback.PlaybackVerifyResponse;
import com.raltemex.lib.utils.mapping.Mapper;

public class PlaybackVerifyMapper extends Mapper<com.raltemex.lib.repository.network.entity.playback.PlaybackVerifyResponse, PlaybackVerify> {
   @Override
   protected PlaybackVerify defineFrom(@NonNull PlaybackVerifyResponse from) {
      PlaybackVerify to = new PlaybackVerify();
      to.setLicenseRequest(from.getLicenseRequest());
      return to;
   }

   @Override
   protected PlaybackVerifyResponse defineTo(@NonNull PlaybackVerify to) {
      // Callers must use only defineFrom's direction, because any mapping back to the network type
      // fails at runtime.
      throw new UnsupportedOperationException("We don't map from app/PlaybackVerify to network/PlaybackVerify");
   }
}
