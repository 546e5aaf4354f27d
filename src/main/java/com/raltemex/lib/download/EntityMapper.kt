/*
 * Joins both mapping directions between a domain entity and a data entity.
 */
package com.raltemex.lib.download

interface EntityMapper<DomainEntity, DataEntity> : ToDataEntityMapper<DomainEntity, DataEntity>, ToDomainEntityMapper<DomainEntity, DataEntity>
