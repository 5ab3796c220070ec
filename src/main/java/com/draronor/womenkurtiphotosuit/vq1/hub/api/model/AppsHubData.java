package com.draronor.womenkurtiphotosuit.vq1.hub.api.model;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;

import java.util.List;

/**
 * The apps hub data the server sends: the Home, Top and New app lists and the app categories.
 * Gson-parsed; the JSON names are the field names.
 */
public class AppsHubData {
    private List<AdItem.AppInfo> homeApps;
    private List<AdItem.AppInfo> topApps;
    private List<AdItem.AppInfo> newApps;
    private List<Category> categories;

    public List<AdItem.AppInfo> getHomeApps() {
        return homeApps;
    }

    public List<AdItem.AppInfo> getTopApps() {
        return topApps;
    }

    public List<AdItem.AppInfo> getNewApps() {
        return newApps;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * One category tab: its name and its apps.
     */
    public static class Category {
        private String name;
        private List<AdItem.AppInfo> apps;

        public String getName() {
            return name;
        }

        public List<AdItem.AppInfo> getApps() {
            return apps;
        }
    }
}
