/*
 * Holds one shared zero-length OkHttp request body whose media type is application/json.
 */
package com.raltemex.app.data.model.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EmptyRequestBody {

    public static final RequestBody INSTANCE = RequestBody.create(MediaType.parse("application/json"), new byte[0]);
}
