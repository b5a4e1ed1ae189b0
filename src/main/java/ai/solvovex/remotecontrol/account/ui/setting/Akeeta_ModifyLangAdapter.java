/*
 * RecyclerView adapter for language rows that marks one row, selectedPosition, as chosen: it
 * selects that row's title and summary and shows its icon. Row clicks go through
 * LangItemClickListener. setSelectedPosition moves the mark and tells the owning activity whether
 * the chosen locale differs from its current one.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;

import android.text.TextUtils;
import android.view.View;

import app.settings.handlers.LangAdapterListener;
import app.settings.handlers.LangItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

public class Akeeta_ModifyLangAdapter extends BaseQuickAdapter<Akeeta_LangModel, BaseViewHolder> {
    public int selectedPosition = 0;
    public SelectionListener listener;

    public Akeeta_ModifyLangAdapter() {
        super(R.layout.item_language, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Akeeta_LangModel langModel) {
        holder.setText(android.R.id.title, langModel.getName());
        holder.setText(android.R.id.summary, langModel.getSummary());
        final int position = holder.getLayoutPosition();
        // Selection is recomputed on every bind, so a recycled view never keeps an old row's
        // highlight.
        holder.getView(android.R.id.title).setSelected(position == selectedPosition);
        holder.getView(android.R.id.summary).setSelected(position == selectedPosition);
        holder.getView(android.R.id.icon).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new LangItemClickListener(this, position));
    }

    public boolean isSameLocale(Locale mLocale, Locale locale) {
        // Locales match only when both language and country agree: en-US and en-GB differ.
        boolean languageRight = TextUtils.equals(mLocale.getLanguage(), locale.getLanguage());
        boolean countryRight = TextUtils.equals(mLocale.getCountry(), locale.getCountry());

        return languageRight && countryRight;
    }

    public void setSelectedPosition(int position) {
        if (position != selectedPosition && position >= 0 && position < getItemCount()) {
            // Both the old and the new row are refreshed, so convert redraws one without the mark
            // and one with it.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            selectedPosition = position;
        }

        if (listener != null) {
            Akeeta_LangModel model = getData().get(position);
            // Treats the listener as a LangAdapterListener and reaches its activity to compare the
            // chosen locale with currentLocale.
            Akeeta_ModifyLangActivity owner = ((LangAdapterListener) listener).activity;
            boolean sameLocale = owner.langAdapter.isSameLocale(model.getLocale(), owner.currentLocale);
            owner.setOptionVisible(!sameLocale);
        }
    }

    public interface SelectionListener {
    }
}
