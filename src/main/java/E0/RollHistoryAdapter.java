/*
 * Shows a list of RollHistoryItem as history_row rows, each with the dice of one roll as images,
 * their sum, and the roll's date and time. bindHistory walks the item's dice list, adding each
 * value to a running total. For each value it loads the drawable that MainActivity returns for
 * "dice" plus the value into the ImageView tagged with the die's 1-based position inside the row's
 * dice layout. It then formats the item's timestamp as a medium date for the default locale
 * followed by a 24-hour time.
 */
package E0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import model.RollHistoryItem;
import virtual.dicesimulator.diceroll.MainActivity;
import virtual.dicesimulator.diceroll.R;

public final class RollHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private MainActivity activity;
    private ArrayList<RollHistoryItem> items;

    public RollHistoryAdapter(Context mContext, MainActivity activity, ArrayList<RollHistoryItem> item) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        this.context = mContext;
        this.activity = activity;
        this.items = item;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter always returns a
        // HistoryViewHolder.
        this.bindHistory((RollHistoryAdapter.HistoryViewHolder) holder, position);
    }

    public void bindHistory(HistoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int total = 0;
        int index = 0;
        ArrayList diceValues = this.items.get(position).getDice();
        Intrinsics.checkNotNull(diceValues);
        // The count is fixed before the loop; a null dice list throws here before anything in the
        // row is set.
        int count = diceValues.size();

        // Sum the dice and show each die's image in the view tagged "dice1", "dice2", ...
        for (; index < count; ++index) {
            ArrayList values = this.items.get(position).getDice();
            Intrinsics.checkNotNull(values);
            Object value = values.get(index);
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            // Each entry must be a Number; dice of 3, 5 and 6 give a total of 14.
            total += ((Number)value).intValue();
            RequestManager requestManager = Glide.with(this.context);
            ArrayList drawableValues = this.items.get(position).getDice();
            Intrinsics.checkNotNull(drawableValues);
            // A value of 5 asks MainActivity for the id of "dice5". The image is drawn at 200 by
            // 200 in RGB_565, with a half-size thumbnail first, automatic disk caching and no
            // animation.
            RequestBuilder request = requestManager.load(this.activity.getDrawableId("dice" + ((Number)drawableValues.get(index)).intValue())).thumbnail(0.5F).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(new RequestOptions().override(200, 200)).dontAnimate();
            // Tags are 1-based, so the die at index 0 goes into the view tagged "dice1"; the
            // layout needs one tagged ImageView per die.
            request.into((ImageView)holder.getDiceLayout().findViewWithTag("dice" + (index + 1)));
        }

        holder.getTotalView().setText(String.valueOf(total));
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        // Rebuilds the locale from the lowercased default language and the default country.
        String languageCode = language.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(languageCode, "toLowerCase(...)");
        String countryCode = Locale.getDefault().getCountry();
        // Date only, in MEDIUM style, so the wording and order of its parts follow the locale.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale(languageCode, countryCode));
        Intrinsics.checkNotNullExpressionValue(df, "getDateInstance(...)");
        Long timestamp = this.items.get(position).getDate();
        // A null date throws here, after the total is already shown but before the time view is
        // set.
        Intrinsics.checkNotNull(timestamp);
        String formattedDate = df.format(new Date(timestamp));
        Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        Calendar calendar = Calendar.getInstance();
        // Calendar uses the device's default time zone, so hour and minute are local time.
        calendar.setTimeInMillis(timestamp);
        // Hours run 0 to 23 and are not padded.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String minutes;

        int minuteRaw = calendar.get(Calendar.MINUTE);
        // Pads minutes to two digits: 7 becomes "07", so the time reads 9:07 rather than 9:7.
        if (minuteRaw >= 10) {
            minutes = Integer.toString(minuteRaw);
        } else {
            minutes = "0" + Integer.toString(minuteRaw);
        }

        // Produces the date text, a space, then a time such as 14:05.
        holder.getTimeView().setText(formattedDate + " " + hour + ":" + minutes);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.history_row, parent, false);
        Intrinsics.checkNotNull(view);
        return new RollHistoryAdapter.HistoryViewHolder(view);
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView totalView;
        private LinearLayout diceLayout;
        private TextView timeView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The three views are looked up once per holder; a missing id in history_row fails the
            // null check here.
            View view = itemView.findViewById(R.id.totalScoreTextView2);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.totalView = (TextView)view;
            view = itemView.findViewById(R.id.diceLayout);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.diceLayout = (LinearLayout)view;
            view = itemView.findViewById(R.id.time);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.timeView = (TextView)view;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final LinearLayout getDiceLayout() {
            return this.diceLayout;
        }

        public final TextView getTotalView() {
            return this.totalView;
        }
    }

}
