/*
 * Binds country sections for the picker list. Header rows show the section letter, and item rows
 * show the country name. The row whose country code equals selectedCode uses the
 * country_selected_format string and is put in the selected state.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.R;

import android.text.TextUtils;
import android.widget.TextView;

import app.shared.core.account.ui.login.country.model.CountryInfo;
import app.core.main.account.ui.login.country.model.CountrySection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Akeeta_ChooseCountryAdapter extends BaseSectionQuickAdapter<CountrySection, BaseViewHolder> {

    /**
     * Compared with each CountryInfo's countryCode using TextUtils.equals, which also treats two
     * nulls as equal.
     */
    public String selectedCode;

    /**
     * Passes the item layout before the header layout to the library and hands it null as initial
     * data; the data argument is not forwarded.
     */
    public Akeeta_ChooseCountryAdapter(int headerResId, int layoutResId, List<CountrySection> data) {
        super(layoutResId, headerResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CountrySection item) {
        // The row's root view must be a TextView, and item.t must hold a CountryInfo, or these
        // casts throw.
        TextView tvCountryName = (TextView) helper.itemView;
        CountryInfo countryItem = (CountryInfo) item.t;
        String name = countryItem.name;

        if (TextUtils.equals(selectedCode, countryItem.countryCode)) {
            tvCountryName.setText(tvCountryName.getContext().getString(R.string.country_selected_format, name));
            // setSelected lets any state-based resources on the row reflect the match.
            tvCountryName.setSelected(true);
        } else {
            tvCountryName.setText(name);
            tvCountryName.setSelected(false);
        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, CountrySection item) {
        // Header rows also need a TextView root; item.header supplies the letter.
        TextView letter = (TextView) helper.itemView;
        letter.setText(item.header);
    }
}
