/*
 * Binds a list of file names to a RecyclerView, one TextView row per name, and passes a tapped
 * row's name to the action given at construction. The count and each bind read the list as it
 * stands at that moment, through the reference the constructor stored.
 */
package app.install;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mods.pocket.edition.textures.R;

/**
 * One row per asset file name. Tapping a row calls the action with that name, which opens the
 * download dialog.
 */
public final class ModListAdapter extends RecyclerView.Adapter<ModListAdapter.Holder> {
    private final Context context;
    private final List<String> names;
    /**
     * Called with the tapped row's name; the Unit it returns is ignored.
     */
    private final Function1<String, Unit> action;

    public ModListAdapter(Context context, List<String> names, Function1<String, Unit> action) {
        this.context = context;
        this.names = names;
        this.action = action;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_mod must inflate to a TextView or the cast fails; attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_mod, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String name = names.get(position);
        holder.name.setText(name);
        // A recycled holder gets a new listener on each bind, so a tap passes the name at the
        // position last bound, not one from an earlier use.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action.invoke(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
