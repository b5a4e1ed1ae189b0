/*
 * Emits cached product guides from the "templateInfo" preferences as an RxJava source. The data
 * key joins productId, productType and templateKey, and the same key plus "_time" holds the save
 * time written by GuideCacheWriter. A ResponseModel success is emitted only when the cached JSON
 * is present, under a day old and non-empty, and at least one guide has help text. In every case
 * the source then completes without an error.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.model.ResponseModel;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GuideCacheReader implements ObservableOnSubscribe {
    public final GuideSourceHolder cacheHolder;
    public final int productId;
    public final String productType;
    public final String templateKey;

    public GuideCacheReader(GuideSourceHolder guideSourceHolder, int productId, String productType, String templateKey) {
        this.cacheHolder = guideSourceHolder;
        this.productId = productId;
        this.productType = productType;
        this.templateKey = templateKey;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        GuideSourceHolder guideSourceHolder = this.cacheHolder;
        int productId = this.productId;
        String productType = this.productType;
        String templateKey = this.templateKey;
        Objects.requireNonNull(guideSourceHolder);
        StringBuilder sb = new StringBuilder();
        sb.append(productId);
        sb.append(productType);
        sb.append(templateKey);
        // Keys are joined with no separator, e.g. productId 12, type "ab" and key "x" give
        // "12abx".
        String string = SPUtils.getInstance("templateInfo").getString(sb.toString(), null);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(productId);
        sb2.append(productType);
        sb2.append(templateKey);
        sb2.append("_time");
        // A missing timestamp defaults to the current time, so an entry with data but no saved
        // time counts as fresh.
        long savedAt = SPUtils.getInstance("templateInfo").getLong(sb2.toString(), System.currentTimeMillis());
        boolean hasHelpData = true;
        // 86400000 ms is 24 hours, so an entry saved 25 hours ago is skipped.
        boolean expired = System.currentTimeMillis() - savedAt > 86400000;
        // Cached guides are only emitted while less than a day old and when at least one has help text
        if (!TextUtils.isEmpty(string) && !expired) {
            try {
                // GuideListTypeToken supplies the generic list type that Gson needs; a parse error
                // is caught and logged below, and the source still completes.
                List list = (List) GsonUtils.fromJson(string, new GuideListTypeToken(guideSourceHolder).getType());
                if (list != null) {
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (!TextUtils.isEmpty(((ArgProductGuide) it.next()).getHelpDataString())) {
                                    hasHelpData = true;
                                    break;
                                }
                            } else {
                                // Reached only when no guide has help text, and such a cache is
                                // not emitted.
                                hasHelpData = false;
                                break;
                            }
                        }
                        if (hasHelpData) {
                            observableEmitter.onNext(ResponseModel.ofSuccess(list));
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e("fetchProductGuide", e);
            }
        }
        observableEmitter.onComplete();
    }
}
