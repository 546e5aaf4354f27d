/*
 * Answers every key request with the key id fixed at construction, without using the request or
 * the UUID. Provisioning still goes through the base class.
 */
package com.raltemex.lib.singleplayer.drm

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.raltemex.lib.repository.network.api.RepositoryApi
import java.util.UUID

internal class KeyDrm(
    showmaxApi: RepositoryApi,
    private val keyId: ByteArray
) : AbstractModularDrm(showmaxApi) {

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray =
        keyId
}
