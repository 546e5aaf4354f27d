/*
 * Holds one scheduled download job as a Realm record: an id that is the primary key, a job tag, a
 * job id and a scheduling time stored as a long. Every public getter and setter, along with
 * toString, equals and hashCode, goes through the realmGet$/realmSet$ methods of the proxy
 * interface. Here those methods read and write the plain fields, so a subclass that overrides them
 * changes what all of these members see.
 */
package com.raltemex.lib.download.store;

import io.realm.DownloadScheduleTaskRealmObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class DownloadScheduleTaskRealmObject extends RealmObject implements
        DownloadScheduleTaskRealmObjectRealmProxyInterface {

    /**
     * This is the Realm primary key, and equals and hashCode let a null id match only another null
     * id.
     */
    @PrimaryKey
    private String id;
    private String jobTag;
    private String jobId;
    /**
     * It is stored as a raw long, and nothing in this class checks or converts its unit or range.
     */
    private long scheduledAt;

    public DownloadScheduleTaskRealmObject() {
        // Realm's generated proxy subclass needs its object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(final String id) {
        realmSet$id(id);
    }

    public String getJobTag() {
        return realmGet$jobTag();
    }

    public void setJobTag(final String jobTag) {
        realmSet$jobTag(jobTag);
    }

    public String getJobId() {
        return realmGet$jobId();
    }

    public void setJobId(final String jobId) {
        realmSet$jobId(jobId);
    }

    public long getScheduledAt() {
        return realmGet$scheduledAt();
    }

    public void setScheduledAt(final long scheduledAt) {
        realmSet$scheduledAt(scheduledAt);
    }

    @Override
    public String toString() {
        // The jobTag value appears under the label tag in the output.
        return "DownloadScheduleTaskRealmObject{"
                + "id='" + realmGet$id() + '\''
                + ", tag='" + realmGet$jobTag() + '\''
                + ", jobId='" + realmGet$jobId() + '\''
                + ", scheduledAt=" + realmGet$scheduledAt()
                + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // The runtime class must match exactly, so an instance of any subclass never equals a
        // plain instance even when all four values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final DownloadScheduleTaskRealmObject that = (DownloadScheduleTaskRealmObject) o;

        // The cheap primitive comparison on scheduledAt runs first, then each string is compared
        // null-safely: two nulls match, but a null never matches a non-null.
        return realmGet$scheduledAt() == that.realmGet$scheduledAt()
               && (realmGet$id() != null ? realmGet$id().equals(that.realmGet$id()) : that.realmGet$id() == null)
               && (realmGet$jobTag() != null ? realmGet$jobTag().equals(that.realmGet$jobTag()) : that.realmGet$jobTag() == null)
               && (realmGet$jobId() != null ? realmGet$jobId().equals(that.realmGet$jobId()) : that.realmGet$jobId() == null);
    }

    @Override
    public int hashCode() {
        // The four values are folded with multiplier 31 in the same order that equals checks them,
        // so equal objects hash alike; with all strings null and scheduledAt 0 the result is 0.
        int result = realmGet$id() != null ? realmGet$id().hashCode() : 0;
        result = 31 * result + (realmGet$jobTag() != null ? realmGet$jobTag().hashCode() : 0);
        result = 31 * result + (realmGet$jobId() != null ? realmGet$jobId().hashCode() : 0);
        // The high 32 bits are mixed into the low ones before truncating to int. For scheduledAt =
        // 4294967296 (1 << 32), the shift gives 1, the XOR gives 4294967297, and the cast keeps 1.
        result = 31 * result + (int) (realmGet$scheduledAt() ^ (realmGet$scheduledAt() >>> 32));
        return result;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$jobId() {
        return jobId;
    }

    @Override
    public String realmGet$jobTag() {
        return jobTag;
    }

    @Override
    public long realmGet$scheduledAt() {
        return scheduledAt;
    }

    @Override
    public void realmSet$id(final String id) {
        this.id = id;
    }

    @Override
    public void realmSet$jobId(final String jobId) {
        this.jobId = jobId;
    }

    @Override
    public void realmSet$jobTag(final String jobTag) {
        this.jobTag = jobTag;
    }

    @Override
    public void realmSet$scheduledAt(final long scheduledAt) {
        this.scheduledAt = scheduledAt;
    }
}
