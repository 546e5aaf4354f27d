/*
 * Declares the one-way conversion from a domain value to its data form.
 */
package com.raltemex.lib.download

interface ToDataEntityMapper<in DomainEntity, out DataEntity> {
    fun toDataEntity(domainEntity: DomainEntity): DataEntity
}
