package com.draronor.womenkurtiphotosuit.vq1.promo.api.model;

import java.util.List;

/**
 * The promo data the server sends for a package: the rotating promo entries, the promo apps
 * (synced entries) and the app's ad switch and latest version.
 */
public class AdItem {
    private boolean adsEnabled;
    private String latestVersion;
    private List<AdEntry> entries;
    private List<AppInfo> syncedEntries;

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public List<AdEntry> getEntries() {
        return entries;
    }

    public List<AppInfo> getSyncedEntries() {
        return syncedEntries;
    }

    /**
     * One promo entry: its title, the image path under the promo images' URL and the package it links to.
     */
    public static class AdEntry {
        private String title;
        private String imagePath;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * One promo app as the apps hub and the exit dialog list it.
     */
    public static class AppInfo {
        private String name;
        private String iconUrl;
        private String rating;
        private String installs;
        private String description;
        private String appPackage;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getRating() {
            return rating;
        }

        public String getInstalls() {
            return installs;
        }

        public String getDescription() {
            return description;
        }

        public String getAppPackage() {
            return appPackage;
        }
    }
}
