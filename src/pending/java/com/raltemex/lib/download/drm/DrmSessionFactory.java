/*
 * Holds one context, request factory, event mapper and logger, and hands the same four to
 * ClassicDrmSession.create on every newSession() call.
 */
package com.raltemex.lib.download.drm;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltemex.lib.log.Logger;

/**
 * Creates new {@link ClassicDrmSession} instances from the held dependencies.
 */
class DrmSessionFactory {

    private final Context context;
    private final DrmRequestFactory requestFactory;
    private final EventMapper eventMapper;
    private final Logger logger;

    DrmSessionFactory(Context context, DrmRequestFactory requestFactory, EventMapper eventMapper, Logger logger) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.eventMapper = eventMapper;
        this.logger = logger;
    }

    @NonNull
    ClassicDrmSession newSession() {
        // The fields are final and never reassigned, so every session from one factory receives
        // identical dependencies.
        return ClassicDrmSession.create(context, requestFactory, eventMapper, logger);
    }
}
