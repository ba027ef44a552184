/*
 * Shows a list of DiceRollItem as rows built from the app_item layout, each with a title and an
 * icon. onCreateViewHolder builds a DiceViewHolder that looks up the title and icon views once,
 * and onBindViewHolder casts the holder and calls bindItem. The icon comes from a bundled drawable
 * when one matches the item's image name; otherwise Glide loads it from the item's URL. Tapping
 * the icon passes the item's app id and link to MainActivity.launchApp. The adapter stores the
 * caller's list by reference and does not copy it.
 */
package E0;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.DiceRollItem;
import virtual.dicesimulator.diceroll.MainActivity;
import virtual.dicesimulator.diceroll.R;

public final class DiceRollAdapter extends RecyclerView.Adapter {
    private Context context;
    private MainActivity activity;
    private ArrayList<DiceRollItem> items;

    public DiceRollAdapter(Context mContext, MainActivity activity, ArrayList<DiceRollItem> item) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        this.context = mContext;
        this.activity = activity;
        this.items = item;
    }

    /**
     * Reads the item again by position when the click happens; a null app id or link throws from
     * checkNotNull and nothing is launched.
     */
    private static final void onAppClicked(DiceRollAdapter adapter, int position, View view) {
        String packageName = adapter.items.get(position).getAppId();
        Intrinsics.checkNotNull(packageName);
        String link = adapter.items.get(position).getBitlyLink();
        Intrinsics.checkNotNull(link);
        adapter.activity.launchApp(packageName, link);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter always returns a
        // DiceViewHolder.
        this.bindItem((DiceRollAdapter.DiceViewHolder) holder, position);
    }

    public void bindItem(DiceViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Any exception below is caught and ignored, so a failed bind can leave the row without
        // its icon or without a click listener.
        try {
            holder.getTextView().setText(this.items.get(position).getTitle());

            // Prefer the bundled drawable named after the icon file; otherwise load the icon from its URL.
            try {
                Resources resources = this.context.getResources();
                String iconName = this.items.get(position).getImage();
                Intrinsics.checkNotNull(iconName);
                // Keeps the text before the first dot, so "icon.png" looks up the drawable "icon";
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws into the URL fallback below.
                int resId = resources.getIdentifier(iconName.split("\\.")[0], "drawable", this.context.getApplicationInfo().packageName);
                holder.getImageView().setImageDrawable(this.context.getResources().getDrawable(resId));

            } catch (Exception e) {
                RequestManager requestManager = Glide.with(this.context);
                String iconUrl = this.items.get(position).getImgLink();
                Intrinsics.checkNotNull(iconUrl);
                // A null image name also lands here. Loads at 150 by 150 in RGB_565,
                // center-cropped, shows the placeholder drawable while loading and skips the fade
                // animation.
                requestManager.load(iconUrl).centerCrop().placeholder(R.drawable.placeholder).format(DecodeFormat.PREFER_RGB_565).apply(new RequestOptions().override(150, 150)).dontAnimate().into(holder.getImageView());
            }

            // Only the icon is clickable, not the whole row; the lambda keeps the position from
            // this bind.
            holder.getImageView().setOnClickListener(view -> onAppClicked(this, position, view));
        } catch (Exception e) {
        }

    }

    @Override
    public DiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.app_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new DiceRollAdapter.DiceViewHolder(view);
    }

    public static final class DiceViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public DiceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // A missing title or icon view in the layout fails the null check here, when the
            // holder is built.
            View view = itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.textView = (TextView)view;
            view = itemView.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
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
