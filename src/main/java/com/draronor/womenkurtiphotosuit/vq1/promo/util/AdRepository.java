package com.draronor.womenkurtiphotosuit.vq1.promo.util;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;

import java.util.List;

/**
 * The promo data last loaded (adItem) and its promo apps (adList), shared by every screen.
 */
public class AdRepository {
    public static AdItem adItem;
    public static List<AdItem.AppInfo> adList;
}
