/*
 * Country picker screen that lists countries in letter sections, marks the one matching the
 * incoming phone code, filters as the user types, and offers a side letter bar for jumping.
 * initData builds the adapter, a divider decoration and the layout manager. It then runs an
 * initial search with an empty key and relays the results to the view model through
 * CountryResultRelay. initView observes the view model's countries LiveData and pushes each
 * keystroke into the repository's search subject, which the view model debounces. Item clicks and
 * letter-bar touches are handled by listener classes built around this activity.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityChooseCountryBinding;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login2.CountryClickListener;
import app.account.login2.CountryObserver;
import app.account.login2.CountryResultRelay;
import app.account.login2.CountrySlideListener;

import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class Akeeta_ChooseCountryActivity extends
        BoneImmersiveMvvmActivity<Akeeta_ChooseCountryViewModel, ActivityChooseCountryBinding> implements
        View.OnClickListener {

    /**
     * Adapter position that never receives a top divider offset.
     */
    public static final int DEFAULT_POSITION = 0;

    public Akeeta_ChooseCountryAdapter countryAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Phone code of the current selection, read from the launch bundle; the adapter marks the
     * country with this code.
     */
    public String phoneCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void initData(Bundle bundle) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // The bundle must be non-null here; a missing extra leaves phoneCode null.
        phoneCode = bundle.getString("phoneCode", null);

        // Header layout comes first and item layout second, matching this adapter's constructor
        // order.
        countryAdapter = new Akeeta_ChooseCountryAdapter(R.layout.item_country_header, R.layout.item_country, null);

        binding.rlCountryList.addItemDecoration(new RecyclerView.ItemDecoration() {

            private Paint dividerPaint;
            // Assigned in getItemOffsets and read by onDraw, so it stays 0 until offsets have been
            // computed at least once.
            private int dividerHeight;

            {
                dividerPaint = new Paint();
                dividerPaint.setAntiAlias(true);
                dividerPaint.setColor(Color.parseColor("#D9D9D9"));
            }

            // Reserves a gap above each country row whose previous row is also a country row; view
            // type 1 marks letter headers. With a header at 4 and countries at 5 and 6, only 6
            // gets outRect.top.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if (position == DEFAULT_POSITION) {
                    return;
                }

                int dataType = parent.getAdapter().getItemViewType(position);
                if (dataType == 1) {
                    return;
                }

                // 字母标签的下方不需要分割线
                int prePosition = position - 1;
                dataType = parent.getAdapter().getItemViewType(prePosition);
                if (dataType == 1) {
                    return;
                }

                // 0.5 dp is converted to pixels, so the gap follows the device density.
                dividerHeight = SizeUtils.dp2px(0.5f);
                outRect.top = dividerHeight;
            }

            // Paints the divider into the gap reserved by getItemOffsets, inset 15 dp from the
            // child's left edge and running to its right edge.
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // Walks only the attached children, so dividers are drawn for rows currently laid
                // out, not for the whole adapter.
                for (int i = 0; i < parent.getChildCount(); ++i) {
                    if (i == DEFAULT_POSITION) {
                        continue;
                    }

                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    int dataType = parent.getAdapter().getItemViewType(position);
                    if (dataType == 1) {
                        continue;
                    }

                    // Repeats the header checks of getItemOffsets so a line is drawn where a gap
                    // was reserved.
                    int prePosition = position - 1;
                    dataType = parent.getAdapter().getItemViewType(prePosition);
                    if (dataType == 1) {
                        continue;
                    }

                    // The rectangle ends at the child's top, filling the dividerHeight-tall strip
                    // above it.
                    c.drawRect(child.getLeft() + SizeUtils.dp2px(15f), child.getTop() - dividerHeight,
                                    child.getRight(), child.getTop(), dividerPaint);

                }

            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.rlCountryList.setLayoutManager(layoutManager);
        binding.rlCountryList.setAdapter(countryAdapter);
        // Set after the adapter is attached, and followed by notifyDataSetChanged so any bound
        // rows recheck the selection.
        countryAdapter.selectedCode = phoneCode;
        countryAdapter.notifyDataSetChanged();
        binding.slidebar.setOnTouchLetterChangeListenner(new CountrySlideListener(this));
        // The subscription is added to the view model's disposables instead of being held by the
        // activity.
        Disposable disposable = viewModel.countryRepository.search("")
                .subscribe(new CountryResultRelay(viewModel));
        viewModel.disposables.add(disposable);
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Observed with the activity as lifecycle owner; rendering is left to CountryObserver.
        viewModel.countries.observe(this, new CountryObserver(this));
        binding.chooseCountryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including clearing the field, is pushed to the subject; the view
                // model's debounce turns a burst of keystrokes into one search.
                String key = charSequence.toString();
                PublishSubject<String> searchSubject = viewModel.countryRepository.searchSubject;
                if (searchSubject != null) {
                    searchSubject.onNext(key);
                }
                // The letter bar is visible only while the search field is empty.
                binding.slidebar.setVisibility(TextUtils.isEmpty(charSequence) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // do nothing
            }
        });
        countryAdapter.setOnItemClickListener(new CountryClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
