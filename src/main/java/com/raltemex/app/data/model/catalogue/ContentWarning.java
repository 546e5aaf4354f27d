/*
 * Holds a content warning's link and timeout, filled by Gson from the JSON keys "link" and
 * "timeout" and marked for Parceler so it can travel in an Android Parcel. Equality and hashing
 * compare both fields, and two nulls count as equal.
 */
package com.raltemex.app.data.model.catalogue;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

@Parcel
public class ContentWarning {
    
    @SerializedName("link") String link;
    /**
     * Boxed so a missing timeout stays null; the parcel wrapper writes that null as a -1 marker
     * instead of a value.
     */
    @SerializedName("timeout") Integer timeout;

    public String getLink() {
        return link;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentWarning that = (ContentWarning) o;

        if (link != null ? !link.equals(that.link) : that.link != null) {
            return false;
        }
        return timeout != null ? timeout.equals(that.timeout) : that.timeout == null;
    }

    @Override
    public int hashCode() {
        int result = link != null ? link.hashCode() : 0;
        result = 31 * result + (timeout != null ? timeout.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContentWarning{" +
                "link='" + link + '\'' +
                ", timeout=" + timeout +
                '}';
    }
}
