/*
 * Holds one advertised app from the ads feed and resolves its icon to a full URL once, at
 * construction; priority stays mutable so later filtering can rewrite it.
 */
package app.config;

import app.settings.StoragePaths;

import java.io.Serializable;

public final class AdItem implements Serializable {
    public final boolean enabled;
    public final String iconUrl;
    public final String name;
    public final String packageId;
    public final String packageName;
    public int priority;

    public AdItem(boolean enabled, String icon, String packageName, String packageId, String name, int priority) {
        this.enabled = enabled;
        this.priority = priority;
        // An icon containing http anywhere is kept as given; any other value is appended to the
        // host base.
        if (icon.contains("http")) {
            this.iconUrl = icon;
        } else {
            this.iconUrl = StoragePaths.hostUrl("http://ads-host.example/") + icon;
        }
        this.packageName = packageName;
        this.packageId = packageId;
        this.name = name;
    }
}
