/*
 * Binds each AppList entry to a cell built from ad_list_item_exit. The name is set at once, the
 * icon is fetched by one IconLoader task per bind, and a tap sends a view intent for the entry's
 * package to the store. The adapter reads the list it was given at each bind and count.
 */
package media.mixer.updatesoftware.adsplashexit.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.adsplashexit.model.AppList;

/**
 * One grid cell per app of the more-apps list; a tap opens that app's store page.
 */
public class AppListAdapterExit extends RecyclerView.Adapter<AppListAdapterExit.ViewHolder> {
    Context context;
    ArrayList<AppList> appList;

    public AppListAdapterExit(Context context, ArrayList<AppList> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ad_list_item_exit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener, which outlives this call, reads the entry this cell was
        // bound with.
        final AppList app = appList.get(position);
        holder.tvAppName.setText(app.getAppName());
        // A new task per bind; the string from getAppIcon is its only parameter.
        new IconLoader(holder.ivAppIcon).execute(app.getAppIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when nothing on the device
                // handles the market URI. The catch turns that into a long toast rather than a
                // crash.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Looks up the icon and name views once per cell, so rebinding doesn't search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAppIcon;
        TextView tvAppName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }

    /**
     * Fetches an icon off the main thread; the cell keeps its placeholder when the fetch fails.
     */
    static class IconLoader extends AsyncTask<String, String, Bitmap> {
        final ImageView imageView;

        IconLoader(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Runs on a worker thread. A malformed address raises MalformedURLException, which is an
         * IOException, so it ends in null like a failed read, and try-with-resources closes the
         * stream either way. decodeStream also returns null for data it can't decode.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            try (InputStream in = new URL(params[0]).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread, so it may touch the view. A null bitmap leaves whatever the
         * cell already shows.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
