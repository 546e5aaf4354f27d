/*
 * Holds a focused tab slug plus tab and popup lists read by Gson, any of which may be null. getTab
 * finds a tab by slug without regard to case, searching tabs but never popups.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.lib.log.SMLog;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@ToString
@Parcel
@EqualsAndHashCode
@Data
@Accessors(chain = true)
public class Home {

    private static final String TAG = "Home";

    @SerializedName("focused_tab")
    @Nullable
    String focusedTab;

    @SerializedName("tabs")
    @Nullable
    List<Tab> tabs;

    @SerializedName("popups")
    @Nullable
    List<Tab> popups;

    /**
     * Looks up the tab named by focusedTab, returning null when focusedTab is null or matches no
     * tab.
     */
    @Nullable
    public Tab getTab() {
        return getTab(focusedTab);
    }

    @Nullable
    public Tab getTab(@Nullable String slug) {
        SMLog.v("[%s]::[getTab]::[slug: %s]", TAG, slug);
        // A null slug or null list returns null. Null entries are skipped, and the first match in
        // list order wins.
        if (slug != null && tabs != null) {
            for (Tab tab : tabs) {
                if (tab != null && slug.equalsIgnoreCase(tab.getSlug())) {
                    SMLog.v("[%s]::[getTab]::[tab slug: %s]", TAG, tab.getSlug());
                    return tab;
                }
            }
        }

        return null;
    }
}
