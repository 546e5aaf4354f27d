/*
 * Declares the one-way conversion from a data entity to its domain value.
 */
package com.raltemex.lib.download

interface ToDomainEntityMapper<out DomainEntity, in DataEntity> {
    fun toDomainEntity(dataEntity: DataEntity): DomainEntity
}
