/*
 * Shows one tab of the apps hub as a list of rows. The apps come from the hub data held statically
 * on AppsHubActivity, so that data must be loaded before a tab's view is created. The tab index,
 * title and fixed-tab count are kept in the fragment's arguments, and tabApps maps them to a list:
 * fixed tabs are matched by title and category tabs by offset. The same list feeds the adapter and
 * the click handler, and a click hands the app's package to AdDisplayer.
 */
package com.draronor.womenkurtiphotosuit.vq1.hub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.draronor.womenkurtiphotosuit.editor.R;
import com.draronor.womenkurtiphotosuit.vq1.Ads.activity.AppsHubActivity;
import com.draronor.womenkurtiphotosuit.vq1.hub.api.model.AppsHubData;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;

import java.util.List;

/**
 * One apps hub tab: lists the apps of its tab from AppsHubActivity.hubData; a click opens the
 * app's store page.
 */
public class AppsListFragment extends Fragment {

    /**
     * index is the tab's position; the first fixedTabCount tabs are the fixed ones (Home, Top, New,
     * told apart by title), the rest are the categories in order.
     */
    public static AppsListFragment newInstance(int index, String title, int fixedTabCount) {
        // The values go into the arguments Bundle rather than fields, so the fragment can read
        // them again if the system recreates it.
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        args.putInt("fixedTabCount", fixedTabCount);
        AppsListFragment fragment = new AppsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_apps_list, container, false);
        List<AdItem.AppInfo> apps = tabApps();
        listView.setAdapter(new AppsAdapter(apps));
        // The lambda holds the same list the adapter shows, so a row's position indexes straight
        // into it.
        listView.setOnItemClickListener((parent, view, position, id) ->
                AdDisplayer.show(requireActivity(), apps.get(position).getAppPackage()));
        return listView;
    }

    /**
     * Example with fixedTabCount 3: index 4 is at least 3, so it selects category 4 - 3 = 1, the
     * second category. Indexes 0 to 2 go by title: "Home" gives the home apps, "Top" the top apps,
     * and any other title the new apps.
     */
    private List<AdItem.AppInfo> tabApps() {
        AppsHubData data = AppsHubActivity.hubData;
        int index = requireArguments().getInt("index");
        int fixedTabCount = requireArguments().getInt("fixedTabCount");
        if (index >= fixedTabCount) {
            return data.getCategories().get(index - fixedTabCount).getApps();
        }
        String title = requireArguments().getString("title");
        if ("Home".equals(title)) {
            return data.getHomeApps();
        }
        return "Top".equals(title) ? data.getTopApps() : data.getNewApps();
    }

    /**
     * A row per app: icon, name and rating.
     */
    private class AppsAdapter extends ArrayAdapter<AdItem.AppInfo> {
        AppsAdapter(List<AdItem.AppInfo> apps) {
            super(requireContext(), 0, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row from the ListView is reused; a new one is inflated only when
            // convertView is null.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_hub_app, parent, false);
            AdItem.AppInfo app = getItem(position);
            // The icon path is appended to the promo images prefix, so an iconUrl of a.png loads
            // from the base URL followed by images/a.png.
            Glide.with(getContext()).load(ApiClient.imageUrl() + app.getIconUrl()).into((ImageView) row.findViewById(R.id.imgAppIcon));
            ((TextView) row.findViewById(R.id.txtAppName)).setText(app.getName());
            ((TextView) row.findViewById(R.id.txtRating)).setText(app.getRating());
            return row;
        }
    }
}
