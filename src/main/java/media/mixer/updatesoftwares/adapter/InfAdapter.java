/*
 * Shows a list of Inf entries as two-column rows, with the name on the left and the detail on the
 * right after a colon prefix.
 */
package media.mixer.updatesoftwares.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.model.Inf;

public class InfAdapter extends RecyclerView.Adapter<InfAdapter.MyViewHolder> {
    Context context;
    private ArrayList<Inf> infoList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvInfo;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvInfo = view.findViewById(R.id.tvInfo);
        }
    }
    public InfAdapter(Context context, ArrayList<Inf> infoList) {
        this.context=context;
        this.infoList = infoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with the parent's context and attached to the parent only by
        // RecyclerView, hence false.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.tvName.setText(infoList.get(position).getName());
        // The detail gets a ": " prefix, so an entry with detail "1.0" renders as ": 1.0" beside
        // its name.
        holder.tvInfo.setText(": "+infoList.get(position).getDetail());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return infoList.size();
    }

}
