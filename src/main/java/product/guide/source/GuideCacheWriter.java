/*
 * RxJava mapper that prepares fetched product guides and caches them. Each guide's helpDataString
 * is built by joining the text of its help steps with newlines and trimming the result. The whole
 * list is then stored as JSON in "templateInfo" under the productId+productType+templateKey key,
 * with the current time under the same key plus "_time", which GuideCacheReader uses for its
 * one-day expiry. The list is returned wrapped in a ResponseModel success.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.model.ResponseModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.functions.Function;

import java.util.List;

public final class GuideCacheWriter implements Function {
    public final int productId;
    public final String productType;
    public final String templateKey;

    public GuideCacheWriter(int productId, String productType, String templateKey) {
        this.productId = productId;
        this.productType = productType;
        this.templateKey = templateKey;
    }

    @Override
    public final Object apply(Object obj) {
        int productId = this.productId;
        String productType = this.productType;
        String templateKey = this.templateKey;
        List list = (List) obj;
        for (int i2 = 0; i2 < list.size(); i2++) {
            ArgProductGuide argProductGuide = (ArgProductGuide) list.get(i2);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i3 = 0; i3 < argProductGuide.getHelpData().size(); i3++) {
                stringBuffer.append(argProductGuide.getHelpData().get(i3).getStepText());
                stringBuffer.append("\n");
            }
            // E.g. the steps "Power on" and "Press button" give "Power on\nPress button"; trim
            // drops the trailing newline, and a guide with no steps gets an empty string, which
            // the reader counts as having no help text.
            argProductGuide.setHelpDataString(stringBuffer.toString().trim());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(productId);
        sb.append(productType);
        sb.append(templateKey);
        SPUtils.getInstance("templateInfo").put(sb.toString(), GsonUtils.toJson(list));
        StringBuilder sb2 = new StringBuilder();
        sb2.append(productId);
        sb2.append(productType);
        sb2.append(templateKey);
        sb2.append("_time");
        SPUtils.getInstance("templateInfo").put(sb2.toString(), System.currentTimeMillis());
        return ResponseModel.ofSuccess(list);
    }
}
