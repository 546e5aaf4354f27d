/*
 * Adds list conversion in both directions on top of EntityMapper's single-entity mapping. A null
 * collection yields an empty list. Any element whose mapping returns null is dropped, so the
 * output keeps the input order but can be shorter.
 */
package com.raltemex.lib.download

/**
 * Mapper that can also map a collection of entities.
 */
abstract class CollectionEntityMapper<DomainEntity, DataEntity : Any> :
        EntityMapper<DomainEntity, DataEntity> {

    fun toDataEntityList(entities: Collection<DomainEntity>?): List<DataEntity> {
        if (entities == null) {
            return emptyList()
        }
        val dataEntities = ArrayList<DataEntity>(entities.size)
        for (domainEntity in entities) {
            val dataEntity = toDataEntity(domainEntity)
            // For example, three domain entities where the second maps to null give a two-element
            // list. The capacity is presized to the input size.
            if (dataEntity != null) {
                dataEntities.add(dataEntity)
            }
        }
        return dataEntities
    }

    fun toDomainEntityList(entities: Collection<DataEntity>?): List<DomainEntity> {
        if (entities == null) {
            return emptyList()
        }
        val domainEntities = ArrayList<DomainEntity>(entities.size)
        for (dataEntity in entities) {
            val domainEntity = toDomainEntity(dataEntity)
            if (domainEntity != null) {
                domainEntities.add(domainEntity)
            }
        }
        return domainEntities
    }
}
