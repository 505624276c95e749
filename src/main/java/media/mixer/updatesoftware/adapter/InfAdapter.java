/*
 * Binds a list of Inf name and detail pairs to inf_list_item rows, one row per list entry. Each
 * row shows the name and, in a second view, the detail prefixed with a colon and a space, so a
 * detail of 1.0 appears as : 1.0. Rows are inflated from the parent's context rather than the
 * stored one.
 */
package media.mixer.updatesoftware.adapter;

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
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inf_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(infoList.get(position).getName());
        holder.tvInfo.setText(": "+infoList.get(position).getDetail());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from infoList, so the list passed to the constructor must not
        // be null.
        return infoList.size();
    }
}
