package com.raltemex.lib.download

internal abstract class ToDomainCollectionEntityMapper<DomainEntity, DataEntity> :
    ToDomainEntityMapper<DomainEntity, DataEntity> {

    /**
     * Maps collection of data entities to collection of domain entities
     */
    fun toDomainEntityList(collection: Collection<DataEntity>?): List<DomainEntity> {
        // A null collection gives an empty list. Otherwise each element is mapped in iteration
        // order into a list presized to the collection size.
        return when {
            collection == null -> emptyList()
            else -> ArrayList<DomainEntity>(collection.size).apply {
                collection.forEach { add(toDomainEntity(it)) }
            }
        }
    }
}
