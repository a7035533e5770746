/*
 * Binds FateHistoryItem entries into one of two item layouts, chosen by nowModule: the card layout
 * when it equals MODULE_PAGER, and the top layout for any other value. Taps call nothing directly
 * but post events on EventBus. A top entry posts its adapter position, a card posts a plain click
 * event, and a card's delete control posts the item itself. Each bind reads the list that was
 * passed in, so changes to it show once the adapter is notified.
 */
package com.bratetix.commonapp.module.fate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.module.fate.event.ClickBottomHistoryEvent;
import com.bratetix.commonapp.module.fate.event.ClickTopHistoryEvent;
import com.bratetix.commonapp.module.fate.event.FateDeleteHistoryEvent;
import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;
import com.bratetix.commonapp.util.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The fate history, as the top strip of avatars (the selected one marked) or, with module 79, as
 * the bottom pager of cards that each have a delete control.
 */
public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.Holder> {

    public static final int MODULE_PAGER = 79;

    private final Context context;
    private final ArrayList<FateHistoryItem> list;
    /**
     * Read both when holders are created and when they are bound; set it before the RecyclerView
     * first creates holders, because a holder keeps the layout it was inflated with.
     */
    private int nowModule;

    public HistoryListAdapter(Context context, ArrayList<FateHistoryItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the same layout for a given mode, so viewType is not consulted.
        int layout = nowModule == MODULE_PAGER ? R.layout.item_fate_history_card : R.layout.item_fate_history_top;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FateHistoryItem item = list.get(position);
        holder.tv_name.setText(item.user.nickname);
        ImageUtil.loadImage(context, holder.iv_avatar, ApiUrls.getImageUrl(item.user.avatar));
        // The item's selected flag drives the view's selected state, which marks the chosen entry.
        holder.itemView.setSelected(item.selected);
        if (nowModule == MODULE_PAGER) {
            // The delete event carries the item object captured at bind time, not its position.
            holder.iv_delete.setOnClickListener(v -> EventBus.getDefault().post(new FateDeleteHistoryEvent(item)));
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ClickBottomHistoryEvent()));
        } else {
            // getAdapterPosition is read at tap time, so it follows inserts and removals made
            // since the bind; it is NO_POSITION (-1) while the item is being removed.
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ClickTopHistoryEvent(holder.getAdapterPosition())));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv_avatar;
        final TextView tv_name;
        /**
         * Only touched in pager mode; findViewById gives null when the inflated layout has no view
         * with that id, and top mode never reads this field.
         */
        final View iv_delete;

        Holder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
