/*
 * Supplies ShowmaxDatabase by calling AppModule.provideDatabase on every get(), with no other
 * dependency and no caching at this level; a null result raises NullPointerException through
 * Dagger's provides check.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.database.ShowmaxDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<ShowmaxDatabase> {
    public final AppModule module;

    public DatabaseFactory(AppModule module) {
        this.module = module;
    }

    public static DatabaseFactory create(AppModule module) {
        return new DatabaseFactory(module);
    }

    public static ShowmaxDatabase provideDatabase(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabase());
    }

    @Override
    public ShowmaxDatabase get() {
        return provideDatabase(module);
    }
}
