/*
 * Moves a Network through an Android Parcel. Its nested images and tv series are written through
 * Images$$Parcelable and Asset$$Parcelable using the same IdentityCollection, so instances shared
 * between them are written once and come back as one object. The layout is: key, images, series
 * count followed by each asset, then link, name, id and slug. read walks that layout in the same
 * order, so any change to one side has to be made on the other as well.
 */
package com.raltemex.app.data.model.catalogue;

public class Network$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.raltemex.app.data.model.catalogue.Network> {

  private com.raltemex.app.data.model.catalogue.Network network;
  public static final android.os.Parcelable.Creator<Network$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Network$$Parcelable>() {

  @Override public Network$$Parcelable createFromParcel(
          android.os.Parcel parcel) {
      return new Network$$Parcelable(
              read(
                      parcel,
                      new org.parceler.IdentityCollection()));
  }

  @Override public Network$$Parcelable[] newArray(int size) {
      return new Network$$Parcelable[size];
  }
  };

  public Network$$Parcelable(com.raltemex.app.data.model.catalogue.Network network) {
    this.network = network;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
      write(network, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.raltemex.app.data.model.catalogue.Network network,
        android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
    int key = identity.getKey(network);
    // A known instance is written as its key alone, and the method stops there.
    if (key != -1) {
      parcel.writeInt(key);
    return;
    }
    parcel.writeInt(identity.put(network));
    // Images go first and receive the shared collection, so references inside them resolve against
    // keys already issued in this parcel.
    Images$$Parcelable.write(network.images, parcel, flags, identity);
    // -1 marks a null list so read can restore null; an empty list writes 0 and comes back as an
    // empty list.
    if (network.tvSeries == null) {
      parcel.writeInt(-1);
    } else {
      // E.g. two assets write 2, followed by each asset's own record in list order.
      parcel.writeInt(network.tvSeries.size());
    for (com.raltemex.app.data.model.catalogue.Asset asset : network.tvSeries) {
      Asset$$Parcelable.write(
              asset,
              parcel,
              flags,
              identity);
    }
    }
    parcel.writeString(network.link);
    parcel.writeString(network.name);
    parcel.writeString(network.id);
    parcel.writeString(network.slug);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.raltemex.app.data.model.catalogue.Network getParcel() {
    return network;
  }

  public static com.raltemex.app.data.model.catalogue.Network read(android.os.Parcel parcel,
        org.parceler.IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved id belongs to an instance still being built, so returning it would hand out a
      // half-filled object; read throws instead.
      if (identity.isReserved(id)) {
        throw new org.parceler.ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.raltemex.app.data.model.catalogue.Network) identity.get(id);
    }
    // reserve an id while the instance is being built so references back to it are detected
    int reservation = identity.reserve();
    com.raltemex.app.data.model.catalogue.Network network = new com.raltemex.app.data.model.catalogue.Network();
    // Registering under the reservation marks this network as in progress while its nested images
    // and assets are read.
    identity.put(reservation, network);
    network.images = Images$$Parcelable.read(parcel, identity);
    int size = parcel.readInt();
    java.util.List<com.raltemex.app.data.model.catalogue.Asset> list;
    // A negative count is the null marker; otherwise the list is presized to the count and filled
    // in the order the assets were written.
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.raltemex.app.data.model.catalogue.Asset>(
            size);
      int i = 0;
      for (; i < size; i++) {
        list.add(Asset$$Parcelable.read(parcel, identity));
    }
    }
    network.tvSeries = list;
    network.link = parcel.readString();
    network.name = parcel.readString();
    network.id = parcel.readString();
    network.slug = parcel.readString();
    // Storing under the writer's id lets later back-references to this network return this
    // instance.
    identity.put(id, network);
    return network;
  }
}
