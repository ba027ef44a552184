package E0;

import M2.AppItem;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b1.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import i2.r_2;

import java.util.ArrayList;

import p2.o_2;

import virtual.dicesimulator.diceroll.MainActivity;

public final class DiceRollAdapter extends RecyclerView.Adapter {
    private Context context;
    private MainActivity activity;
    private ArrayList<AppItem> items;

    public DiceRollAdapter(Context mContext, MainActivity activity, ArrayList<AppItem> item) {
        r_2.e(mContext, "mContext");
        r_2.e(activity, "activity");
        r_2.e(item, "item");
        this.context = mContext;
        this.activity = activity;
        // The list is kept, not copied, so the caller's later changes to it are seen by
        // getItemCount and bind.
        this.items = item;
    }

    private static final void onRollClicked(DiceRollAdapter adapter, int position, View view) {
        MainActivity activity = adapter.activity;
        // Uses the position captured when the row was bound, so the item is read from the list at
        // click time.
        String packageName = ((AppItem)adapter.items.get(position)).getPackageName();
        r_2.b(packageName);
        String link = ((AppItem)adapter.items.get(position)).getLink();
        r_2.b(link);
        activity.launchApp(packageName, link);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((DiceRollAdapter.DiceViewHolder) holder, position);
    }

    public void bindItem(DiceViewHolder holder, final int position) {
        r_2.e(holder, "holder");

        try {
            holder.getTextView().setText(((AppItem)this.items.get(position)).getTitle());

            // Prefer the bundled drawable named after the icon file; otherwise load the icon from its URL.
            try {
                Resources resources = this.context.getResources();
                String iconName = ((AppItem)this.items.get(position)).getIconName();
                r_2.b(iconName);
                // The drawable name is the icon name up to its first dot, for example
                // "dice_red.png" gives "dice_red". A name with no match gives id 0, getDrawable
                // then throws, and the URL fallback runs.
                int resId = resources.getIdentifier((String)o_2.M(iconName, new String[]{"\\."}, false, 0, 6, (Object)null).get(0), "drawable", this.context.getApplicationInfo().packageName);
                holder.getImageView().setImageDrawable(this.context.getResources().getDrawable(resId));

            } catch (Exception e) {
                RequestManager requestManager = Glide.with(this.context);
                String iconUrl = ((AppItem)this.items.get(position)).getIconUrl();
                r_2.b(iconUrl);
                // Fallback path loads the icon from its URL with Glide, sized 150 by 150 and
                // preferring RGB_565 decoding.
                requestManager.load(iconUrl).c().U(2131230930).format(J0.b_2.PREFER_RGB_565).a(new f_2().T(150, 150)).g().into(holder.getImageView());
            }

            // Set on every bind, so a recycled holder's listener is replaced with one for its new
            // position.
            holder.getImageView().setOnClickListener(view -> onRollClicked(this, position, view));
        } catch (Exception e) {
        }

    }

    @Override
    public DiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        r_2.e(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(this.context).inflate(2131558468, parent, false);
        r_2.b(view);
        return new DiceRollAdapter.DiceViewHolder(view);
    }

    /**
     * Looks up the title and icon views once, when the holder is created, so binds reuse them.
     */
    public static final class DiceViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public DiceViewHolder(View itemView) {
            super(itemView);
            r_2.e(itemView, "itemView");
            View view = itemView.findViewById(2131362414);
            r_2.d(view, "findViewById(...)");
            this.textView = (TextView)view;
            view = itemView.findViewById(2131362150);
            r_2.d(view, "findViewById(...)");
            this.imageView = (ImageView)view;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

}
