/*
 * RxJava source that fetches the guide for a product and template key through the data source's
 * ArgProductManager. The manager is created on the first subscription and reused after that. The
 * response reaches the emitter through a GuideResponseCallback wrapped in SimpleArgHttpCallback.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;

import com.dorrovo.argracesdk.product.ArgProductManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class GuideFetchSource implements ObservableOnSubscribe {
    public final GuideDataSource dataSource;
    public final int productId;
    public final String templateKey;

    public GuideFetchSource(GuideDataSource guideDataSource, int productId, String templateKey) {
        this.dataSource = guideDataSource;
        this.productId = productId;
        this.templateKey = templateKey;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        GuideDataSource guideDataSource = this.dataSource;
        int productId = this.productId;
        String templateKey = this.templateKey;
        // The manager is stored on the data source, so later fetches through the same source reuse
        // this instance.
        if (guideDataSource.productManager == null) {
            guideDataSource.productManager = new ArgProductManager();
        }
        guideDataSource.productManager.fetchProductGuide(productId, templateKey, new BaseDataSource.SimpleArgHttpCallback<>(new GuideResponseCallback(guideDataSource, observableEmitter)));
    }
}
