/*
 * Scrolls the country list to the first entry whose header matches the letter chosen on the slide
 * bar. Deselect events are ignored.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.data.model.AkeetaSectionEntity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;
import ai.solvovex.remotecontrol.widget.SlideBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * SlideBar 选中字母时，列表滑动至对应分组
 */


public final class CountrySlideListener
implements SlideBar.OnLetterSelectedListener {
	public final Akeeta_ChooseCountryActivity activity;

	public CountrySlideListener (Akeeta_ChooseCountryActivity akeeta_chooseCountryActivity) {
		this.activity = akeeta_chooseCountryActivity;
	}

	@Override
	public final void onLetterSelected (boolean isSelected, String letter) {
		Akeeta_ChooseCountryActivity activity = this.activity;
		if (isSelected) {
			BaseQuickAdapter adapter = activity.countryAdapter;
			if (adapter != null) {
				int size = adapter.getData().size();
				// Scans in list order, so the first matching header wins and headers are compared
				// ignoring case. For example, letter "b" matching header "B" at index 12 scrolls
				// to position 12 with zero offset. Entries with a null header never match, and if
				// nothing matches the list stays where it is.
				for (int i = 0; i < size; i++) {
					AkeetaSectionEntity entity = activity.countryAdapter.getData().get(i);
					if (entity != null && letter.equalsIgnoreCase(entity.header)) {
						activity.layoutManager.scrollToPositionWithOffset(i, 0);
						return;
					}
				}
			}
		}
	}
}
