/*
 * Gson type token for List<ArgProductGuide>; the holder argument is accepted but ignored.
 */
package product.guide.source;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GuideListTypeToken extends TypeToken<List<ArgProductGuide>> {
    public GuideListTypeToken(GuideSourceHolder holder) {}
}
