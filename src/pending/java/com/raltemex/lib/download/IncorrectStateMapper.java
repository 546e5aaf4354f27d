/*
 * Turns any ApiHolder into a ClientErrorDownload that reuses the holder's common fields but always
 * carries the fixed illegal-state code and message, whatever state the holder is in.
 */
package com.raltemex.lib.download;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.client.ClientErrorDownload;
import com.raltemex.lib.download.client.LocalDownload;

class IncorrectStateMapper implements ToDomainEntityMapper<LocalDownload, ApiHolder> {

    private final CommonLocalDownloadMapper commonLocalDownloadMapper;

    IncorrectStateMapper(CommonLocalDownloadMapper commonLocalDownloadMapper) {this.commonLocalDownloadMapper = commonLocalDownloadMapper;}

    @NonNull
    @Override
    public LocalDownload toDomainEntity(@NonNull ApiHolder holder) {
        ClientErrorDownload.Builder builder = ClientErrorDownload.builder();
        // The shared fields go in first, and the fixed code and message are set after them.
        commonLocalDownloadMapper.mapFields(builder, holder);
        return builder
                .code("download-illegal-state")
                .localizedMessage("Download end up to be in incorrect state")
                .build();
    }
}
