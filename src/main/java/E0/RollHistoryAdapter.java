package E0;

import L0.j_2;

import M2.HistoryItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b1.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import i2.r_2;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import virtual.dicesimulator.diceroll.MainActivity;

public final class RollHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private MainActivity activity;
    private ArrayList<HistoryItem> items;

    public RollHistoryAdapter(Context mContext, MainActivity activity, ArrayList<HistoryItem> item) {
        r_2.e(mContext, "mContext");
        r_2.e(activity, "activity");
        r_2.e(item, "item");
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
        this.bindHistory((RollHistoryAdapter.HistoryViewHolder) holder, position);
    }

    public void bindHistory(HistoryViewHolder holder, int position) {
        r_2.e(holder, "holder");
        int total = 0;
        int index = 0;
        ArrayList diceValues = ((HistoryItem)this.items.get(position)).getDiceValues();
        r_2.b(diceValues);
        // The die count is taken once; the loop reads the same item's values for every index.
        int count = diceValues.size();

        // Sum the dice and show each die's image in the view tagged "dice1", "dice2", ...
        for (; index < count; ++index) {
            ArrayList values = ((HistoryItem)this.items.get(position)).getDiceValues();
            r_2.b(values);
            Object value = values.get(index);
            r_2.d(value, "get(...)");
            total += ((Number)value).intValue();
            RequestManager requestManager = Glide.with(this.context);
            MainActivity activity = this.activity;
            ArrayList drawableValues = ((HistoryItem)this.items.get(position)).getDiceValues();
            r_2.b(drawableValues);
            RequestBuilder request = requestManager.q(activity.getDrawableId("dice" + ((Number)drawableValues.get(index)).intValue())).D0(0.5F).format(J0.b_2.PREFER_RGB_565).f(j_2.e).a(new f_2().T(200, 200)).g();
            request.into((ImageView)holder.getDiceLayout().findViewWithTag("dice" + (index + 1)));
        }

        holder.getTotalView().setText(String.valueOf(total));
        String language = Locale.getDefault().getLanguage();
        r_2.d(language, "getLanguage(...)");
        // Rebuilds the locale from the lowercased default language and the default country. Style
        // 2 is DateFormat.MEDIUM.
        String languageCode = language.toLowerCase(Locale.ROOT);
        r_2.d(languageCode, "toLowerCase(...)");
        String countryCode = Locale.getDefault().getCountry();
        DateFormat df = DateFormat.getDateInstance(2, new Locale(languageCode, countryCode));
        r_2.d(df, "getDateInstance(...)");
        Long timestamp = ((HistoryItem)this.items.get(position)).getTimestamp();
        r_2.b(timestamp);
        // The timestamp is in milliseconds since the epoch. Date and Calendar both use the default
        // time zone.
        String formattedDate = df.format(new Date(timestamp));
        r_2.d(formattedDate, "format(...)");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Field 11 is HOUR_OF_DAY, so hours run 0 to 23 and are not padded.
        int hour = calendar.get(11);
        String minutes;

        int minuteRaw = calendar.get(12);
        // Only minutes get a leading zero: 9 h 7 min shows as "9:07", and 14 h 30 min as "14:30".
        if (minuteRaw >= 10) {
            minutes = Integer.toString(minuteRaw);
        } else {
            minutes = "0" + Integer.toString(minuteRaw);
        }

        // The result is the formatted date, a space, then the time.
        holder.getTimeView().setText(formattedDate + " " + hour + ":" + minutes);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        r_2.e(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(2131558451, parent, false);
        r_2.b(view);
        return new RollHistoryAdapter.HistoryViewHolder(view);
    }

    /**
     * Holds the total, dice row and time views, looked up once per holder.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView totalView;
        private LinearLayout diceLayout;
        private TextView timeView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            r_2.e(itemView, "itemView");
            View view = itemView.findViewById(2131362362);
            r_2.d(view, "findViewById(...)");
            this.totalView = (TextView)view;
            view = itemView.findViewById(2131361997);
            r_2.d(view, "findViewById(...)");
            this.diceLayout = (LinearLayout)view;
            view = itemView.findViewById(2131361975);
            r_2.d(view, "findViewById(...)");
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
