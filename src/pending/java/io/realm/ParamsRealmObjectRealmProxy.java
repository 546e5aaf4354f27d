/*
 * Maps the ParamsRealmObject model, which holds two lists of linked pair objects, onto a Realm
 * table and back. Each proxy instance reads and writes the two link-list columns through its
 * ProxyState, whose realm, row and column info are injected once from the thread's object context.
 * The column info's indexes are what every accessor uses to find the lists on the row. Static
 * helpers build the expected schema and column info, create objects from JSON objects or streams,
 * copy unmanaged graphs into a Realm, insert graphs straight into tables and produce unmanaged
 * detached copies. The copy, insert and detach paths share a caller-supplied identity cache,
 * filled before children are visited, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.raltemex.lib.bus.IntPairRealmObject;
import com.raltemex.lib.bus.ParamsRealmObject;
import com.raltemex.lib.bus.StringPairRealmObject;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamsRealmObjectRealmProxy extends ParamsRealmObject
    implements RealmObjectProxy, ParamsRealmObjectRealmProxyInterface {

  /**
   * Holds the column keys of the two list properties as resolved against the live schema, so
   * accessors never look columns up by name at runtime.
   */
  static final class ParamsRealmObjectColumnInfo extends ColumnInfo {
    long stringsIndex;
    long intsIndex;

    /**
     * Resolves each property name against the ParamsRealmObject entry of the given schema. The
     * base is sized for the two properties registered here.
     */
    ParamsRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ParamsRealmObject");
      this.stringsIndex = addColumnDetails("strings", objectSchemaInfo);
      this.intsIndex = addColumnDetails("ints", objectSchemaInfo);
    }

    /**
     * Builds a copy of an existing column info with the requested mutability. The copy call is
     * needed because the base constructor does not carry over the subclass index fields.
     */
    ParamsRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Used by the base class to clone this info. The result goes through the copy constructor
     * above, so both indexes are preserved.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ParamsRealmObjectColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be ParamsRealmObjectColumnInfo instances, or the casts throw
     * ClassCastException; only the two index fields are transferred.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ParamsRealmObjectColumnInfo src = (ParamsRealmObjectColumnInfo) rawSrc;
      final ParamsRealmObjectColumnInfo dst = (ParamsRealmObjectColumnInfo) rawDst;
      dst.stringsIndex = src.stringsIndex;
      dst.intsIndex = src.intsIndex;
    }
  }

  /**
   * Built once at class load and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Property names in the same order they are added to the schema builder; the list is read-only,
   * so callers cannot change it.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> field_names = new ArrayList<>();
    field_names.add("strings");
    field_names.add("ints");
    FIELD_NAMES = Collections.unmodifiableList(field_names);
  }

  /**
   * Set by realm$injectObjectContext together with proxyState; the list accessors depend on its
   * indexes.
   */
  @SuppressWarnings("undefined")
  private ParamsRealmObjectColumnInfo columnInfo;
  @SuppressWarnings("undefined")
  private ProxyState<ParamsRealmObject> proxyState;
  /**
   * Lazily created wrapper around the row's strings list, reused by every later realmGet$strings
   * call on this proxy.
   */
  @SuppressWarnings("undefined")
  private RealmList<StringPairRealmObject> stringsRealmList;
  @SuppressWarnings("undefined")
  private RealmList<IntPairRealmObject> intsRealmList;

  ParamsRealmObjectRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info and construction flags from the thread-local object context
   * into this proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    // Only the first call takes effect, so a proxy stays bound to the context it was created in.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ParamsRealmObjectColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ParamsRealmObject>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Checks the realm first, which fails if it is closed or used from another thread. It then wraps
   * the row's link list once and caches the wrapper.
   */
  @SuppressWarnings("cast")
  public RealmList<StringPairRealmObject> realmGet$strings() {
    proxyState.getRealm$realm().checkIfValid();
    if (stringsRealmList != null) {
      return stringsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stringsIndex);
      stringsRealmList = new RealmList<StringPairRealmObject>(StringPairRealmObject.class, osList, proxyState.getRealm$realm());
      return stringsRealmList;
    }
  }

  /**
   * Replaces the contents of the strings link list with the rows behind the given objects. Every
   * element must be a managed object valid for this realm, because checkValidObject is applied to
   * each one before its row index is read.
   */
  public void realmSet$strings(RealmList<StringPairRealmObject> value) {
    // During object creation the value is a default from the model: it is dropped when defaults
    // are rejected or when the field is excluded because a JSON key will fill it.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("strings")) {
        return;
      }
      // An unmanaged list is rebuilt so that unmanaged elements are first copied into the realm;
      // null and already managed elements are kept as they are.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<StringPairRealmObject> original = value;
        value = new RealmList<StringPairRealmObject>();
        for (StringPairRealmObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Past this point the caller must be inside a write transaction for the list edits to succeed.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stringsIndex);
    int objects = (value == null) ? 0 : value.size();
    // When sizes differ the stored list is emptied and refilled, for example 3 stored rows and 2
    // new items give a clear followed by 2 appends. A null value leaves the list empty.
    if (value == null || value.size() != osList.size()) {
      osList.removeAll();
      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        StringPairRealmObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Equal sizes overwrite positions in place, so with 2 stored and 2 new items, slot 0 and
      // slot 1 are set directly without clearing.
      for (int i = 0; i < objects; i++) {
        StringPairRealmObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy wrap-and-cache logic as realmGet$strings, using the ints column index and
   * IntPairRealmObject elements.
   */
  @SuppressWarnings("cast")
  public RealmList<IntPairRealmObject> realmGet$ints() {
    proxyState.getRealm$realm().checkIfValid();
    if (intsRealmList != null) {
      return intsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.intsIndex);
      intsRealmList = new RealmList<IntPairRealmObject>(IntPairRealmObject.class, osList, proxyState.getRealm$realm());
      return intsRealmList;
    }
  }

  /**
   * Mirrors realmSet$strings for the ints column: defaults are filtered while under construction,
   * unmanaged elements are copied in, then the list is either overwritten by position or cleared
   * and refilled.
   */
  public void realmSet$ints(RealmList<IntPairRealmObject> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("ints")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<IntPairRealmObject> original = value;
        value = new RealmList<IntPairRealmObject>();
        for (IntPairRealmObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.intsIndex);
    int objects = (value == null) ? 0 : value.size();
    if (value == null || value.size() != osList.size()) {
      osList.removeAll();
      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        IntPairRealmObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      for (int i = 0; i < objects; i++) {
        IntPairRealmObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Declares the class with its two list properties, each a link list to its pair class. Column
   * info created later from the live schema must find both names.
   */
  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for two persisted properties and no computed ones, matching the two
    // properties added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ParamsRealmObject", 2, 0);
    builder.addPersistedLinkProperty("strings", RealmFieldType.LIST, "StringPairRealmObject");
    builder.addPersistedLinkProperty("ints", RealmFieldType.LIST, "IntPairRealmObject");
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load rather than a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given live schema. The schema must contain ParamsRealmObject
   * with both properties, since addColumnDetails looks each one up by name.
   */
  @SuppressWarnings("cast")
  public static ParamsRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ParamsRealmObjectColumnInfo(schemaInfo);
  }

  /**
   * Storage table name for this model, fixed as a constant.
   */
  @SuppressWarnings("cast")
  public static String getTableName() {
    return "class_ParamsRealmObject";
  }

  /**
   * Returns the shared unmodifiable list; callers get the same instance each time.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Creates a new managed object and fills only the lists whose keys appear in the JSON. A missing
   * key leaves that list as object creation set it.
   */
  @SuppressWarnings("cast")
  public static ParamsRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Keys present in the JSON are excluded from default values, so the setters skip a model
    // default for them during creation and the JSON content stands alone.
    List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("strings")) {
      excludeFields.add("strings");
    }
    if (json.has("ints")) {
      excludeFields.add("ints");
    }
    ParamsRealmObject obj = realm.createObjectInternal(ParamsRealmObject.class, true, excludeFields);
    final ParamsRealmObjectRealmProxyInterface objProxy = (ParamsRealmObjectRealmProxyInterface) obj;
    // A JSON null clears the list through the setter. A non-array value makes getJSONArray throw
    // JSONException, and so does any non-object element passed to getJSONObject.
    if (json.has("strings")) {
      if (json.isNull("strings")) {
        objProxy.realmSet$strings(null);
      } else {
        // The list is cleared before appending, so the result holds exactly the array's items in
        // order, each created by the child proxy with the same update flag.
        objProxy.realmGet$strings().clear();
        JSONArray array = json.getJSONArray("strings");
        for (int i = 0; i < array.length(); i++) {
          StringPairRealmObject item = StringPairRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$strings().add(item);
        }
      }
    }
    if (json.has("ints")) {
      if (json.isNull("ints")) {
        objProxy.realmSet$ints(null);
      } else {
        objProxy.realmGet$ints().clear();
        JSONArray array = json.getJSONArray("ints");
        for (int i = 0; i < array.length(); i++) {
          IntPairRealmObject item = IntPairRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$ints().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged object, then copies the whole graph
   * into the realm at the end. Unknown names are skipped, so extra keys do not fail the parse.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static ParamsRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Fields are gathered on a plain instance first; nothing is written to the realm until
    // copyToRealm runs.
    ParamsRealmObject obj = new ParamsRealmObject();
    final ParamsRealmObjectRealmProxyInterface objProxy = (ParamsRealmObjectRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("strings")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$strings(null);
        } else {
          // A fresh empty list is set before reading the array, so an empty array yields an empty
          // list rather than null.
          objProxy.realmSet$strings(new RealmList<StringPairRealmObject>());
          reader.beginArray();
          while (reader.hasNext()) {
            StringPairRealmObject item = StringPairRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$strings().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("ints")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$ints(null);
        } else {
          objProxy.realmSet$ints(new RealmList<IntPairRealmObject>());
          reader.beginArray();
          while (reader.hasNext()) {
            IntPairRealmObject item = IntPairRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$ints().add(item);
          }
          reader.endArray();
        }
      } else {
        reader.skipValue();
      }
    }
    // The closing brace must be consumed before returning, so the reader is left positioned after
    // this object for the caller.
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  /**
   * Returns the object itself if it is already managed by a realm at the same path. Otherwise it
   * returns a copy made earlier in this operation or makes a new one.
   */
  public static ParamsRealmObject copyOrUpdate(Realm realm, ParamsRealmObject object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // Objects bound to a realm on another thread are rejected before any path comparison.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied earlier in this operation maps to the same managed copy instead of
    // a duplicate.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ParamsRealmObject) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed object and copies both lists into it. Elements are resolved through the
   * cache first, then through the child proxy's copyOrUpdate with the same update flag.
   */
  public static ParamsRealmObject copy(Realm realm, ParamsRealmObject newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ParamsRealmObject) cachedRealmObject;
    }

    // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
    ParamsRealmObject realmObject = realm.createObjectInternal(ParamsRealmObject.class, false, Collections.<String>emptyList());
    // Registering the copy before visiting the lists means a child graph that leads back to this
    // object reuses this copy instead of recursing without end.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ParamsRealmObjectRealmProxyInterface realmObjectSource = (ParamsRealmObjectRealmProxyInterface) newObject;
    ParamsRealmObjectRealmProxyInterface realmObjectCopy = (ParamsRealmObjectRealmProxyInterface) realmObject;

    // A null source list is skipped, leaving the new object's list empty; a non-null one replaces
    // its contents in source order.
    RealmList<StringPairRealmObject> stringsList = realmObjectSource.realmGet$strings();
    if (stringsList != null) {
      RealmList<StringPairRealmObject> stringsRealmList = realmObjectCopy.realmGet$strings();
      stringsRealmList.clear();
      for (int i = 0; i < stringsList.size(); i++) {
        StringPairRealmObject stringsItem = stringsList.get(i);
        StringPairRealmObject cachestrings = (StringPairRealmObject) cache.get(stringsItem);
        if (cachestrings != null) {
          stringsRealmList.add(cachestrings);
        } else {
          stringsRealmList.add(StringPairRealmObjectRealmProxy.copyOrUpdate(realm, stringsItem, update, cache));
        }
      }
    }

    // Same element resolution as for strings, applied to the ints list with IntPairRealmObject
    // elements.
    RealmList<IntPairRealmObject> intsList = realmObjectSource.realmGet$ints();
    if (intsList != null) {
      RealmList<IntPairRealmObject> intsRealmList = realmObjectCopy.realmGet$ints();
      intsRealmList.clear();
      for (int i = 0; i < intsList.size(); i++) {
        IntPairRealmObject intsItem = intsList.get(i);
        IntPairRealmObject cacheints = (IntPairRealmObject) cache.get(intsItem);
        if (cacheints != null) {
          intsRealmList.add(cacheints);
        } else {
          intsRealmList.add(IntPairRealmObjectRealmProxy.copyOrUpdate(realm, intsItem, update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Writes the object and its lists straight into the table without returning a managed object.
   * The result is the row key of the new row or the existing one.
   */
  public static long insert(Realm realm, ParamsRealmObject object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a realm at the same path is not written again; its existing row
    // index is returned instead.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ParamsRealmObject.class);
    table.getNativePtr();
    ParamsRealmObjectColumnInfo columnInfo = (ParamsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ParamsRealmObject.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before the lists are walked, so any later reference to this same object
    // resolves to this row.
    cache.put(object, objKey);

    RealmList<StringPairRealmObject> stringsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$strings();
    // A null list writes nothing; each element is looked up in the cache first, otherwise inserted
    // by the child proxy. Its key is then appended in list order.
    if (stringsList != null) {
      OsList stringsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stringsIndex);
      for (StringPairRealmObject stringsItem : stringsList) {
        Long cacheItemIndexstrings = cache.get(stringsItem);
        if (cacheItemIndexstrings == null) {
          cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insert(realm, stringsItem, cache);
        }
        stringsOsList.addRow(cacheItemIndexstrings);
      }
    }

    RealmList<IntPairRealmObject> intsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$ints();
    if (intsList != null) {
      OsList intsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.intsIndex);
      for (IntPairRealmObject intsItem : intsList) {
        Long cacheItemIndexints = cache.get(intsItem);
        if (cacheItemIndexints == null) {
          cacheItemIndexints = IntPairRealmObjectRealmProxy.insert(realm, intsItem, cache);
        }
        intsOsList.addRow(cacheItemIndexints);
      }
    }

    return objKey;
  }

  /**
   * Batch form of insert that resolves the table and column info once for the whole iterator.
   * Every element must be a ParamsRealmObject, or the cast throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ParamsRealmObject.class);
    table.getNativePtr();
    ParamsRealmObjectColumnInfo columnInfo = (ParamsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ParamsRealmObject.class);
    ParamsRealmObject object = null;
    while (objects.hasNext()) {
      object = (ParamsRealmObject) objects.next();
      // Objects already in the cache, whether from earlier in this batch or from a parent, are
      // skipped entirely.
      if(!cache.containsKey(object)) {
        // Same-realm managed objects are only recorded with their existing row index; no new row
        // is created for them.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        RealmList<StringPairRealmObject> stringsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$strings();
        if (stringsList != null) {
          OsList stringsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stringsIndex);
          for (StringPairRealmObject stringsItem : stringsList) {
            Long cacheItemIndexstrings = cache.get(stringsItem);
            if (cacheItemIndexstrings == null) {
              cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insert(realm, stringsItem, cache);
            }
            stringsOsList.addRow(cacheItemIndexstrings);
          }
        }

        RealmList<IntPairRealmObject> intsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$ints();
        if (intsList != null) {
          OsList intsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.intsIndex);
          for (IntPairRealmObject intsItem : intsList) {
            Long cacheItemIndexints = cache.get(intsItem);
            if (cacheItemIndexints == null) {
              cacheItemIndexints = IntPairRealmObjectRealmProxy.insert(realm, intsItem, cache);
            }
            intsOsList.addRow(cacheItemIndexints);
          }
        }
      }
    }
  }

  /**
   * Like insert, but child items go through the child proxies' insertOrUpdate. Each list is
   * overwritten by position when its size matches the source, otherwise it is cleared and
   * refilled.
   */
  public static long insertOrUpdate(Realm realm, ParamsRealmObject object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ParamsRealmObject.class);
    table.getNativePtr();
    ParamsRealmObjectColumnInfo columnInfo = (ParamsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ParamsRealmObject.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);

    // The list handle is opened on the row even when the source list is null, so the else branch
    // can clear it.
    OsList stringsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stringsIndex);
    RealmList<StringPairRealmObject> stringsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$strings();
    // Matching sizes, for example 2 and 2, set slot i to the key of item i. A null source or
    // differing sizes fall to the clear-and-append branch.
    if (stringsList != null && stringsList.size() == stringsOsList.size()) {
      int objects = stringsList.size();
      for (int i = 0; i < objects; i++) {
        StringPairRealmObject stringsItem = stringsList.get(i);
        Long cacheItemIndexstrings = cache.get(stringsItem);
        if (cacheItemIndexstrings == null) {
          cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insertOrUpdate(realm, stringsItem, cache);
        }
        stringsOsList.setRow(i, cacheItemIndexstrings);
      }
    } else {
      // After clearing, a null source leaves the list empty; otherwise the keys are appended in
      // source order.
      stringsOsList.removeAll();
      if (stringsList != null) {
        for (StringPairRealmObject stringsItem : stringsList) {
          Long cacheItemIndexstrings = cache.get(stringsItem);
          if (cacheItemIndexstrings == null) {
            cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insertOrUpdate(realm, stringsItem, cache);
          }
          stringsOsList.addRow(cacheItemIndexstrings);
        }
      }
    }

    // Same overwrite-or-rebuild handling as for strings, applied to the ints column.
    OsList intsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.intsIndex);
    RealmList<IntPairRealmObject> intsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$ints();
    if (intsList != null && intsList.size() == intsOsList.size()) {
      int objects = intsList.size();
      for (int i = 0; i < objects; i++) {
        IntPairRealmObject intsItem = intsList.get(i);
        Long cacheItemIndexints = cache.get(intsItem);
        if (cacheItemIndexints == null) {
          cacheItemIndexints = IntPairRealmObjectRealmProxy.insertOrUpdate(realm, intsItem, cache);
        }
        intsOsList.setRow(i, cacheItemIndexints);
      }
    } else {
      intsOsList.removeAll();
      if (intsList != null) {
        for (IntPairRealmObject intsItem : intsList) {
          Long cacheItemIndexints = cache.get(intsItem);
          if (cacheItemIndexints == null) {
            cacheItemIndexints = IntPairRealmObjectRealmProxy.insertOrUpdate(realm, intsItem, cache);
          }
          intsOsList.addRow(cacheItemIndexints);
        }
      }
    }

    return objKey;
  }

  /**
   * Batch form of insertOrUpdate; table and column info are resolved once, and each element is
   * processed as in the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ParamsRealmObject.class);
    table.getNativePtr();
    ParamsRealmObjectColumnInfo columnInfo = (ParamsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ParamsRealmObject.class);
    ParamsRealmObject object = null;
    while (objects.hasNext()) {
      object = (ParamsRealmObject) objects.next();
      // Cached objects are skipped, and same-realm managed objects only record their row index.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        // The count is kept in objectsCount so it does not shadow the objects iterator parameter.
        OsList stringsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stringsIndex);
        RealmList<StringPairRealmObject> stringsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$strings();
        if (stringsList != null && stringsList.size() == stringsOsList.size()) {
          int objectsCount = stringsList.size();
          for (int i = 0; i < objectsCount; i++) {
            StringPairRealmObject stringsItem = stringsList.get(i);
            Long cacheItemIndexstrings = cache.get(stringsItem);
            if (cacheItemIndexstrings == null) {
              cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insertOrUpdate(realm, stringsItem, cache);
            }
            stringsOsList.setRow(i, cacheItemIndexstrings);
          }
        } else {
          stringsOsList.removeAll();
          if (stringsList != null) {
            for (StringPairRealmObject stringsItem : stringsList) {
              Long cacheItemIndexstrings = cache.get(stringsItem);
              if (cacheItemIndexstrings == null) {
                cacheItemIndexstrings = StringPairRealmObjectRealmProxy.insertOrUpdate(realm, stringsItem, cache);
              }
              stringsOsList.addRow(cacheItemIndexstrings);
            }
          }
        }

        OsList intsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.intsIndex);
        RealmList<IntPairRealmObject> intsList = ((ParamsRealmObjectRealmProxyInterface) object).realmGet$ints();
        if (intsList != null && intsList.size() == intsOsList.size()) {
          int objectsCount = intsList.size();
          for (int i = 0; i < objectsCount; i++) {
            IntPairRealmObject intsItem = intsList.get(i);
            Long cacheItemIndexints = cache.get(intsItem);
            if (cacheItemIndexints == null) {
              cacheItemIndexints = IntPairRealmObjectRealmProxy.insertOrUpdate(realm, intsItem, cache);
            }
            intsOsList.setRow(i, cacheItemIndexints);
          }
        } else {
          intsOsList.removeAll();
          if (intsList != null) {
            for (IntPairRealmObject intsItem : intsList) {
              Long cacheItemIndexints = cache.get(intsItem);
              if (cacheItemIndexints == null) {
                cacheItemIndexints = IntPairRealmObjectRealmProxy.insertOrUpdate(realm, intsItem, cache);
              }
              intsOsList.addRow(cacheItemIndexints);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object down to maxDepth levels of links, sharing copies
   * through the cache. It returns null for a null input or when currentDepth already exceeds
   * maxDepth.
   */
  public static ParamsRealmObject createDetachedCopy(ParamsRealmObject realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ParamsRealmObject unmanagedObject;
    // A first visit creates the copy and records the depth it was reached at, before the lists are
    // filled, so cycles resolve to this copy.
    if (cachedObject == null) {
      unmanagedObject = new ParamsRealmObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A revisit at the same or a deeper level reuses the existing copy. A shallower revisit,
        // for example recorded at depth 2 and now reached at depth 1, refills the same instance so
        // more levels get copied.
        return (ParamsRealmObject) cachedObject.object;
      }
      unmanagedObject = (ParamsRealmObject) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ParamsRealmObjectRealmProxyInterface unmanagedCopy = (ParamsRealmObjectRealmProxyInterface) unmanagedObject;
    ParamsRealmObjectRealmProxyInterface realmSource = (ParamsRealmObjectRealmProxyInterface) realmObject;
    // At the depth limit the list is set to null rather than copied; with maxDepth 1, the top
    // object gets its lists and each child copied at depth 1 gets null lists.
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$strings(null);
    } else {
      RealmList<StringPairRealmObject> managedstringsList = realmSource.realmGet$strings();
      RealmList<StringPairRealmObject> unmanagedstringsList = new RealmList<StringPairRealmObject>();
      unmanagedCopy.realmSet$strings(unmanagedstringsList);
      // Children are copied one level deeper, and their results, null included, are appended in
      // source order.
      int nextDepth = currentDepth + 1;
      int size = managedstringsList.size();
      for (int i = 0; i < size; i++) {
        StringPairRealmObject item = StringPairRealmObjectRealmProxy.createDetachedCopy(managedstringsList.get(i), nextDepth, maxDepth, cache);
        unmanagedstringsList.add(item);
      }
    }
    // Same depth cut-off and element copying as for strings, applied to the ints list.
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$ints(null);
    } else {
      RealmList<IntPairRealmObject> managedintsList = realmSource.realmGet$ints();
      RealmList<IntPairRealmObject> unmanagedintsList = new RealmList<IntPairRealmObject>();
      unmanagedCopy.realmSet$ints(unmanagedintsList);
      int nextDepth = currentDepth + 1;
      int size = managedintsList.size();
      for (int i = 0; i < size; i++) {
        IntPairRealmObject item = IntPairRealmObjectRealmProxy.createDetachedCopy(managedintsList.get(i), nextDepth, maxDepth, cache);
        unmanagedintsList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Exposes the injected state to the static helpers, which read its realm and row to detect
   * objects already managed.
   */
  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}
