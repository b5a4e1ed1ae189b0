/*
 * Data source holding an ArgProductManager that GuideFetchSource creates on first use.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;

import com.dorrovo.argracesdk.product.ArgProductManager;

public class GuideDataSource extends BaseDataSource {

    public ArgProductManager productManager;
}
