/*
 * Shows a form for creating a new family, with the country name displayed and a name field. The
 * toolbar's option action stays disabled until the name has non-blank text. Tapping it builds
 * HouseParams from the name and passes them to the view model, whose create result is handled by
 * NewFamilyObserver.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyAddBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.family.NewFamilyObserver;
import app.ui.util.AppDataUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrovo.argracesdk.family.entity.HouseParams;

import java.util.ArrayList;

@Route(path = "/family/create")
public class Akeeta_NewFamilyActivity extends BoneImmersiveMvvmActivity<Akeeta_NewFamilyViewModal, ActivityFamilyAddBinding> implements View.OnClickListener {
    public static final int defaultValue = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        binding.tvCountryName.setText(AppDataUtils.getCountryName());
    }

    @Override
    public void initView() {
        // The toolbar option is the only click source this class wires to onClick, and it starts
        // out disabled because the name field starts empty.
        setupToolbar(binding.tbToolbar, true, v -> finish());
        binding.tbToolbar.setOptionOnClickListener(this);
        binding.tbToolbar.disableOptions();
        binding.cetNewFamilyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace, such as three spaces, trims to empty and keeps the
                // option disabled.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
                    binding.tbToolbar.disableOptions();
                } else {
                    binding.tbToolbar.enableOptions();
                }
            }
        });
        viewModel.createResultLiveData.observe(this, new NewFamilyObserver(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
        ArrayList<String> params = new ArrayList<>();
        String[] params2 = new String[params.size()];
        HouseParams houseParams = new HouseParams(binding.cetNewFamilyName.getText().toString());
        houseParams.setProvince(null);
        houseParams.setCity(null);
        houseParams.setCounty(null);
        houseParams.setCityCode(null);
        String[] paramArray = params.toArray(params2);
        viewModel.createHouse(houseParams);
    }
}
