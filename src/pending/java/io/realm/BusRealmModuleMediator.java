/*
 * Routes Realm persistence calls for four bus model types (EventRealmObject,
 * StringPairRealmObject, ParamsRealmObject and IntPairRealmObject) to the static methods of each
 * type's proxy class. Each method first settles on a model class, either from its Class argument
 * or from the object's runtime class, stepping up to the superclass when the object is a
 * RealmObjectProxy. It then forwards to the matching proxy, and any class outside the four ends in
 * the exception from getMissingProxyClassException. Shared state is limited to the fixed
 * MODEL_CLASSES set and the object context that newInstance fills before building a proxy and
 * clears afterwards. Bulk inserts pick the proxy from the first element alone and pass the rest of
 * the iterator to it.
 */
package io.realm;

import android.util.JsonReader;

import com.raltemex.lib.bus.EventRealmObject;
import com.raltemex.lib.bus.IntPairRealmObject;
import com.raltemex.lib.bus.ParamsRealmObject;
import com.raltemex.lib.bus.StringPairRealmObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RealmModule annotation from the Realm library marks this mediator as the module that groups
 * the four model classes listed below.
 */
@RealmModule
public class BusRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block below and returned as-is by getModelClasses, so every caller
     * shares this one instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 4 matches the four classes added next; keep the adds, the branches
        // in every method below and getExpectedObjectSchemaInfoMap in step when a model type is
        // added or removed.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(com.raltemex.lib.bus.EventRealmObject.class);
        modelClasses.add(com.raltemex.lib.bus.StringPairRealmObject.class);
        modelClasses.add(com.raltemex.lib.bus.ParamsRealmObject.class);
        modelClasses.add(com.raltemex.lib.bus.IntPairRealmObject.class);
        // Wrapping with Collections.unmodifiableSet makes any add or remove through the shared
        // reference throw UnsupportedOperationException, so the set returned by getModelClasses
        // cannot drift from the branches below.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The Class argument is matched with equals, so only the exact model class selects a branch. A
     * proxy subclass passed here matches none of them and reaches the missing-proxy exception,
     * unless checkClass has already rejected it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any branch, so a rejected class never reaches a proxy's
        // createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(EventRealmObject.class)) {
            return com_raltemex_lib_bus_EventRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns fixed string literals rather than calling Class.getSimpleName, so renaming or moving
     * a Java model class does not change the name returned here unless the literal is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(EventRealmObject.class)) {
            return "EventRealmObject";
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return "StringPairRealmObject";
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return "ParamsRealmObject";
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return "IntPairRealmObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The object context is filled before the proxy constructor runs and cleared in the finally
     * block. The realm, row, column info, default-value flag and excluded fields therefore apply
     * only to the proxy built in this call, and they are dropped even when checkClass or the
     * missing-proxy branch throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Running after the context is set is acceptable because a throw here still passes
            // through the finally block that clears it.
            checkClass(clazz);

            if (clazz.equals(EventRealmObject.class)) {
                return clazz.cast(new com_raltemex_lib_bus_EventRealmObjectRealmProxy());
            } else if (clazz.equals(StringPairRealmObject.class)) {
                return clazz.cast(new com_raltemex_lib_bus_StringPairRealmObjectRealmProxy());
            } else if (clazz.equals(ParamsRealmObject.class)) {
                return clazz.cast(new com_raltemex_lib_bus_ParamsRealmObjectRealmProxy());
            } else if (clazz.equals(IntPairRealmObject.class)) {
                return clazz.cast(new com_raltemex_lib_bus_IntPairRealmObjectRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Without this clear, the values from this call would stay in the context fetched from
            // BaseRealm.objectContext and could be picked up by the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set; no copy is made per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Works for both managed and plain objects. For a proxy of EventRealmObject, getSuperclass()
     * yields EventRealmObject.class, and for a plain EventRealmObject its own class is used, so
     * both reach the same branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which makes it Class<E>.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Each branch looks up the column info for the model class in the realm's schema and casts
        // it to that proxy's type-specific column info. The update flag, cache and import flags
        // are then passed to the proxy without change.
        if (clazz.equals(EventRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_EventRealmObjectRealmProxy.copyOrUpdate(realm, (com_raltemex_lib_bus_EventRealmObjectRealmProxy.EventRealmObjectColumnInfo) realm.getSchema().getColumnInfo(EventRealmObject.class), (EventRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.copyOrUpdate(realm, (com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.StringPairRealmObjectColumnInfo) realm.getSchema().getColumnInfo(StringPairRealmObject.class), (StringPairRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.copyOrUpdate(realm, (com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.ParamsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ParamsRealmObject.class), (ParamsRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.copyOrUpdate(realm, (com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.IntPairRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IntPairRealmObject.class), (IntPairRealmObject) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the model class the same way as copyOrUpdate, but no column info is fetched here.
     * Only the realm, the object and the caller's cache of model-to-long entries go to the proxy.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which makes it Class<E>.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(EventRealmObject.class)) {
            com_raltemex_lib_bus_EventRealmObjectRealmProxy.insert(realm, (EventRealmObject) object, cache);
        } else if (clazz.equals(StringPairRealmObject.class)) {
            com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insert(realm, (StringPairRealmObject) object, cache);
        } else if (clazz.equals(ParamsRealmObject.class)) {
            com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insert(realm, (ParamsRealmObject) object, cache);
        } else if (clazz.equals(IntPairRealmObject.class)) {
            com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insert(realm, (IntPairRealmObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert, sized and dispatched from the first element. An empty collection skips the
     * whole block, so nothing is inserted and no exception is raised.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection (zero is a valid capacity for an empty one), is
        // shared by the first single insert and the iterator insert that follows. Entries recorded
        // for the first object are therefore visible while the rest are written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The iterator advances once here, so the proxy's iterator-based insert below receives
        // only the remaining elements, not the first one again.
        if (iterator.hasNext()) {
            object =  iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original model which makes it Class<E>.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(EventRealmObject.class)) {
                com_raltemex_lib_bus_EventRealmObjectRealmProxy.insert(realm, (EventRealmObject) object, cache);
            } else if (clazz.equals(StringPairRealmObject.class)) {
                com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insert(realm, (StringPairRealmObject) object, cache);
            } else if (clazz.equals(ParamsRealmObject.class)) {
                com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insert(realm, (ParamsRealmObject) object, cache);
            } else if (clazz.equals(IntPairRealmObject.class)) {
                com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insert(realm, (IntPairRealmObject) object, cache);
            } else {
                // An unknown class for the first element throws before anything is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // The proxy for the remaining elements is chosen from the first element's class alone.
            // The collection is therefore expected to hold a single model type: with
            // [EventRealmObject, IntPairRealmObject], the second object is handed to the
            // EventRealmObject proxy.
            if(iterator.hasNext()) {
                if (clazz.equals(EventRealmObject.class)) {
                    com_raltemex_lib_bus_EventRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringPairRealmObject.class)) {
                    com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ParamsRealmObject.class)) {
                    com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntPairRealmObject.class)) {
                    com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of the bulk method below; it resolves the class as insert does but
     * forwards to the proxy's insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which makes it Class<E>.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(EventRealmObject.class)) {
            com_raltemex_lib_bus_EventRealmObjectRealmProxy.insertOrUpdate(realm, (EventRealmObject) object, cache);
        } else if (clazz.equals(StringPairRealmObject.class)) {
            com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insertOrUpdate(realm, (StringPairRealmObject) object, cache);
        } else if (clazz.equals(ParamsRealmObject.class)) {
            com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insertOrUpdate(realm, (ParamsRealmObject) object, cache);
        } else if (clazz.equals(IntPairRealmObject.class)) {
            com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insertOrUpdate(realm, (IntPairRealmObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same shape as the bulk insert: empty input does nothing, the first element picks the proxy,
     * and one shared cache sized to the collection serves both the first call and the iterator
     * call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            object =  iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original model which makes it Class<E>.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(EventRealmObject.class)) {
                com_raltemex_lib_bus_EventRealmObjectRealmProxy.insertOrUpdate(realm, (EventRealmObject) object, cache);
            } else if (clazz.equals(StringPairRealmObject.class)) {
                com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insertOrUpdate(realm, (StringPairRealmObject) object, cache);
            } else if (clazz.equals(ParamsRealmObject.class)) {
                com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insertOrUpdate(realm, (ParamsRealmObject) object, cache);
            } else if (clazz.equals(IntPairRealmObject.class)) {
                com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insertOrUpdate(realm, (IntPairRealmObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // As in insert, only the elements after the first reach the iterator overload, and
            // they all go to the proxy chosen by the first element's class.
            if(iterator.hasNext()) {
                if (clazz.equals(EventRealmObject.class)) {
                    com_raltemex_lib_bus_EventRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StringPairRealmObject.class)) {
                    com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParamsRealmObject.class)) {
                    com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IntPairRealmObject.class)) {
                    com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The Class argument, not the JSON content, decides which proxy parses the object. The update
     * flag is forwarded unchanged, and a JSONException raised by the proxy propagates to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(EventRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_EventRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike the JSONObject variant, there is no update flag. The proxy consumes from the reader
     * directly, and an IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(EventRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_EventRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return clazz.cast(com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The superclass is taken unconditionally, with no RealmObjectProxy check, so realmObject is
     * expected to be a proxy. A plain model instance would yield its own parent class, match no
     * branch and reach the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model which makes it Class<E>.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(EventRealmObject.class)) {
            // Each proxy starts copying at depth 0 and receives maxDepth and the shared cache, so
            // objects already copied in this call are looked up in that cache.
            return (E) clazz.cast(com_raltemex_lib_bus_EventRealmObjectRealmProxy.createDetachedCopy((EventRealmObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringPairRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.createDetachedCopy((StringPairRealmObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParamsRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.createDetachedCopy((ParamsRealmObject)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IntPairRealmObject.class)) {
            return (E) clazz.cast(com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.createDetachedCopy((IntPairRealmObject)realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new map on every call with one entry per model type: the same four classes as
     * MODEL_CLASSES, each mapped to the schema info its proxy reports.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        map.put(EventRealmObject.class, com_raltemex_lib_bus_EventRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StringPairRealmObject.class, com_raltemex_lib_bus_StringPairRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ParamsRealmObject.class, com_raltemex_lib_bus_ParamsRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IntPairRealmObject.class, com_raltemex_lib_bus_IntPairRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns a constant true; nothing in this class reads or changes the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
